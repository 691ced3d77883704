/*
 * Binds the item_center_order_items layout, a RelativeLayout root with one required SkuImageView
 * child, and throws naming that id when the child is absent.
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

public final class ItemCenterOrderItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkuImageView itemSkuImageView;

  private ItemCenterOrderItemsBinding(@NonNull RelativeLayout rootView,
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
  public static ItemCenterOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_center_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterOrderItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_sku_image_view;
      // A null result here means no descendant of the root has this id; a view with the id but of
      // another class instead fails with ClassCastException on this assignment.
      SkuImageView itemSkuImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuImageView == null) {
        break missingId;
      }

      // Only reached when the child was found; the root must be a RelativeLayout for this cast to
      // succeed.
      return new ItemCenterOrderItemsBinding((RelativeLayout) rootView, itemSkuImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
