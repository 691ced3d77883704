/*
 * Holds typed references to the root FrameLayout of pickup_store_item_view and its four child
 * views. The inflate overloads build the layout and pass the root to bind. bind looks up each
 * child below that root in turn and throws NullPointerException naming the first missing ID, so a
 * returned instance always has every field set.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class PickupStoreItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout pickupAddressLayout;

  @NonNull
  public final TextView pickupPointAddress;

  @NonNull
  public final CheckBox pickupPointCheckbox;

  @NonNull
  public final TextView pickupPointName;

  private PickupStoreItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout pickupAddressLayout, @NonNull TextView pickupPointAddress,
      @NonNull CheckBox pickupPointCheckbox, @NonNull TextView pickupPointName) {
    this.rootView = rootView;
    this.pickupAddressLayout = pickupAddressLayout;
    this.pickupPointAddress = pickupPointAddress;
    this.pickupPointCheckbox = pickupPointCheckbox;
    this.pickupPointName = pickupPointName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupStoreItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupStoreItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout params fit the parent; the addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.pickup_store_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupStoreItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.pickup_address_layout;
      RelativeLayout pickupAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressLayout == null) {
        break missingId;
      }

      id = R.id.pickup_point_address;
      TextView pickupPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointAddress == null) {
        break missingId;
      }

      id = R.id.pickup_point_checkbox;
      // The assignment casts the found view to CheckBox; a view of another class under this ID
      // throws ClassCastException here.
      CheckBox pickupPointCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointCheckbox == null) {
        break missingId;
      }

      id = R.id.pickup_point_name;
      TextView pickupPointName = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointName == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a FrameLayout.
      return new PickupStoreItemViewBinding((FrameLayout) rootView, pickupAddressLayout,
          pickupPointAddress, pickupPointCheckbox, pickupPointName);
    }
    // Converts the ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
