/*
 * Binds the item_home_category_entry layout, a LinearLayout with a category name and a product
 * image, to two typed fields. inflate builds the tree, and bind finds each child by id or throws
 * naming the first one absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;

public final class ItemHomeCategoryEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameTextview;

  /**
   * Typed as SkuImageView; the view under sku_image_view must be that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final SkuImageView skuImageView;

  private ItemHomeCategoryEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameTextview, @NonNull SkuImageView skuImageView) {
    this.rootView = rootView;
    this.categoryNameTextview = categoryNameTextview;
    this.skuImageView = skuImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_category_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryEntryBinding bind(@NonNull View rootView) {
    int id;
    // category_name_textview is looked up first; if it is not found, sku_image_view is never
    // searched and the error names category_name_textview.
    missingId: {
      id = R.id.category_name_textview;
      TextView categoryNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextview == null) {
        break missingId;
      }

      id = R.id.sku_image_view;
      SkuImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      return new ItemHomeCategoryEntryBinding((LinearLayout) rootView, categoryNameTextview,
          skuImageView);
    }
    // The stored id becomes its full resource name, and the message is "Missing required view with
    // ID: " followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
