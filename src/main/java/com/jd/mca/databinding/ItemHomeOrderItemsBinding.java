/*
 * Binds the item_home_order_items layout, a RelativeLayout root with one required SkuImageView
 * child. The layout is either inflated here or an existing root is passed to bind, which finds the
 * child by id or throws, then casts the root.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;

public final class ItemHomeOrderItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkuImageView itemSkuImageView;

  /**
   * Private; bind is the only place that builds this.
   */
  private ItemHomeOrderItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull SkuImageView itemSkuImageView) {
    this.rootView = rootView;
    this.itemSkuImageView = itemSkuImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; when attachToParent is true, addView attaches the root
    // and parent must not be null.
    View root = inflater.inflate(R.layout.item_home_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOrderItemsBinding bind(@NonNull View rootView) {
    // There is only one lookup, so a miss throws directly instead of leaving a block; the message
    // carries the resource name of item_sku_image_view.
    int id = R.id.item_sku_image_view;
    SkuImageView itemSkuImageView = ViewBindings.findChildViewById(rootView, id);
    if (itemSkuImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new ItemHomeOrderItemsBinding((RelativeLayout) rootView, itemSkuImageView);
  }
}
