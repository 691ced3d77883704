/*
 * Binds the item_cms_category_new layout, a CardView root holding an image, a RelativeLayout and a
 * TextView, to typed fields, exposing the root twice: through getRoot and as itemCmsCategoryNew.
 * bind takes the root by cast and then looks up the three children in order. It throws naming the
 * first id it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemCmsCategoryNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a separate child: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CardView itemCmsCategoryNew;

  @NonNull
  public final ImageView ivFirstCategory;

  @NonNull
  public final RelativeLayout layoutFirstCategory;

  @NonNull
  public final TextView tvFirstCategory;

  private ItemCmsCategoryNewBinding(@NonNull CardView rootView,
      @NonNull CardView itemCmsCategoryNew, @NonNull ImageView ivFirstCategory,
      @NonNull RelativeLayout layoutFirstCategory, @NonNull TextView tvFirstCategory) {
    this.rootView = rootView;
    this.itemCmsCategoryNew = itemCmsCategoryNew;
    this.ivFirstCategory = ivFirstCategory;
    this.layoutFirstCategory = layoutFirstCategory;
    this.tvFirstCategory = tvFirstCategory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmsCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cms_category_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsCategoryNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById checks only descendants, so the root cannot be found by its own id; it
      // is taken by cast instead and needs no null check, but a non-CardView root throws
      // ClassCastException here.
      CardView itemCmsCategoryNew = (CardView) rootView;

      id = R.id.iv_first_category;
      ImageView ivFirstCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstCategory == null) {
        break missingId;
      }

      id = R.id.layout_first_category;
      RelativeLayout layoutFirstCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstCategory == null) {
        break missingId;
      }

      id = R.id.tv_first_category;
      TextView tvFirstCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCategory == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemCmsCategoryNew, so both fields
      // refer to one view.
      return new ItemCmsCategoryNewBinding((CardView) rootView, itemCmsCategoryNew, ivFirstCategory,
          layoutFirstCategory, tvFirstCategory);
    }
    // getResourceName gives the full name of whichever of the three child ids failed, for the
    // exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
