/*
 * Wraps the item_pickup_time_header layout under a FrameLayout root, binding two ImageViews, three
 * TextViews and a plain View named itemLine. inflate produces the tree, and bind looks up each
 * required child in a fixed order. The binding is built only when all six are found; otherwise
 * bind throws with the first missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemPickupTimeHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icDistance;

  /**
   * Typed as plain View, so this lookup accepts any view class under item_line and cannot fail on
   * a cast.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView ivPickupStore;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPickupPopAddress;

  @NonNull
  public final TextView tvPickupPopStore;

  private ItemPickupTimeHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView icDistance,
      @NonNull View itemLine, @NonNull ImageView ivPickupStore, @NonNull TextView tvDistance,
      @NonNull TextView tvPickupPopAddress, @NonNull TextView tvPickupPopStore) {
    this.rootView = rootView;
    this.icDistance = icDistance;
    this.itemLine = itemLine;
    this.ivPickupStore = ivPickupStore;
    this.tvDistance = tvDistance;
    this.tvPickupPopAddress = tvPickupPopAddress;
    this.tvPickupPopStore = tvPickupPopStore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. Because the inflater never attaches, root is the
    // FrameLayout, which bind requires.
    View root = inflater.inflate(R.layout.item_pickup_time_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupTimeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // On each break, id still holds the id just looked up. For example, with ic_distance present
    // but item_line missing, the message names item_line.
    missingId: {
      id = R.id.ic_distance;
      ImageView icDistance = ViewBindings.findChildViewById(rootView, id);
      if (icDistance == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.iv_pickup_store;
      ImageView ivPickupStore = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupStore == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_pickup_pop_address;
      TextView tvPickupPopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupPopAddress == null) {
        break missingId;
      }

      id = R.id.tv_pickup_pop_store;
      TextView tvPickupPopStore = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupPopStore == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root given to bind is a FrameLayout.
      return new ItemPickupTimeHeaderBinding((FrameLayout) rootView, icDistance, itemLine,
          ivPickupStore, tvDistance, tvPickupPopAddress, tvPickupPopStore);
    }
    // Only a break reaches here. getResourceName gives the readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
