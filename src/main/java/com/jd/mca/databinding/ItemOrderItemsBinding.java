/*
 * Holds typed references to the three id-bearing child views of R.layout.item_order_items, under a
 * RelativeLayout root. bind checks gift_imageview, item_product_layout and item_sku_image_view in
 * that order. It stops at the first absent one and throws a NullPointerException with its resource
 * name. The inflate overloads create the view tree and hand it to bind.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;

public final class ItemOrderItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView despite its name; the view under this id must be a TextView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView giftImageview;

  @NonNull
  public final CardView itemProductLayout;

  @NonNull
  public final SkuImageView itemSkuImageView;

  private ItemOrderItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView giftImageview, @NonNull CardView itemProductLayout,
      @NonNull SkuImageView itemSkuImageView) {
    this.rootView = rootView;
    this.giftImageview = giftImageview;
    this.itemProductLayout = itemProductLayout;
    this.itemSkuImageView = itemSkuImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderItemsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.gift_imageview;
      TextView giftImageview = ViewBindings.findChildViewById(rootView, id);
      if (giftImageview == null) {
        break missingId;
      }

      id = R.id.item_product_layout;
      // The lookup is generic, so the CardView type is checked only by the cast on assignment.
      CardView itemProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductLayout == null) {
        break missingId;
      }

      id = R.id.item_sku_image_view;
      SkuImageView itemSkuImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuImageView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the return type of getRoot, or this cast
      // throws.
      return new ItemOrderItemsBinding((RelativeLayout) rootView, giftImageview, itemProductLayout,
          itemSkuImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
