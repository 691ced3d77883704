/*
 * Binds the first-level category card: a CardView root holding a RelativeLayout, an ImageView and
 * a TextView. Unlike the tips layouts, the RelativeLayout here is a separate child found by ID,
 * not the root. bind checks the image, the container and the title in that order and throws for
 * the first one that is absent.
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

public final class LayoutItemCategoryFirstBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, so callers get card-specific methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFirstCategory;

  @NonNull
  public final RelativeLayout layoutFirstCategory;

  @NonNull
  public final TextView tvFirstCategory;

  private LayoutItemCategoryFirstBinding(@NonNull CardView rootView,
      @NonNull ImageView ivFirstCategory, @NonNull RelativeLayout layoutFirstCategory,
      @NonNull TextView tvFirstCategory) {
    this.rootView = rootView;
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
  public static LayoutItemCategoryFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card is inflated without a container's layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCategoryFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the card itself. attachToParent true then calls addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_category_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCategoryFirstBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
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

      return new LayoutItemCategoryFirstBinding((CardView) rootView, ivFirstCategory,
          layoutFirstCategory, tvFirstCategory);
    }
    // Turns the failed ID into its resource name, so a tree lacking only the title reports
    // tv_first_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
