/*
 * Gives typed references to eight child views of the pickup_station_info_view layout plus its
 * root, so callers skip repeated lookups. Both inflate overloads build the layout and pass its
 * root to bind. bind finds each child below that root in a fixed order and throws at the first one
 * that is absent. An instance therefore exists only when all eight children were found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.pickup.PickupTimeView;

public final class PickupStationInfoViewBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickupStoreAddress;

  @NonNull
  public final ImageView pickupStoreAddressArrow;

  @NonNull
  public final ImageView pickupStoreAddressIcon;

  @NonNull
  public final LinearLayout pickupStoreAddressLayout;

  @NonNull
  public final TextView pickupStoreAddressTitle;

  @NonNull
  public final TextView pickupStoreName;

  /**
   * Custom widget; the assignment in bind casts the found view to this class, so a view of another
   * type under this ID fails there with ClassCastException.
   */
  @NonNull
  public final PickupTimeView pickupTimeView;

  @NonNull
  public final View tileDivider;

  private PickupStationInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pickupStoreAddress, @NonNull ImageView pickupStoreAddressArrow,
      @NonNull ImageView pickupStoreAddressIcon, @NonNull LinearLayout pickupStoreAddressLayout,
      @NonNull TextView pickupStoreAddressTitle, @NonNull TextView pickupStoreName,
      @NonNull PickupTimeView pickupTimeView, @NonNull View tileDivider) {
    this.rootView = rootView;
    this.pickupStoreAddress = pickupStoreAddress;
    this.pickupStoreAddressArrow = pickupStoreAddressArrow;
    this.pickupStoreAddressIcon = pickupStoreAddressIcon;
    this.pickupStoreAddressLayout = pickupStoreAddressLayout;
    this.pickupStoreAddressTitle = pickupStoreAddressTitle;
    this.pickupStoreName = pickupStoreName;
    this.pickupTimeView = pickupTimeView;
    this.tileDivider = tileDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupStationInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes from the XML
    // are not matched to any parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupStationInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for root;
    // attaching is always deferred to the step below.
    View root = inflater.inflate(R.layout.pickup_station_info_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupStationInfoViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the child last looked up, so after a break out of the labeled block it names
    // the one that was missing.
    int id;
    missingId: {
      id = R.id.pickup_store_address;
      TextView pickupStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreAddress == null) {
        break missingId;
      }

      id = R.id.pickup_store_address_arrow;
      ImageView pickupStoreAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreAddressArrow == null) {
        break missingId;
      }

      id = R.id.pickup_store_address_icon;
      ImageView pickupStoreAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreAddressIcon == null) {
        break missingId;
      }

      id = R.id.pickup_store_address_layout;
      LinearLayout pickupStoreAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreAddressLayout == null) {
        break missingId;
      }

      id = R.id.pickup_store_address_title;
      TextView pickupStoreAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreAddressTitle == null) {
        break missingId;
      }

      id = R.id.pickup_store_name;
      TextView pickupStoreName = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreName == null) {
        break missingId;
      }

      id = R.id.pickup_time_view;
      PickupTimeView pickupTimeView = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeView == null) {
        break missingId;
      }

      id = R.id.tile_divider;
      View tileDivider = ViewBindings.findChildViewById(rootView, id);
      if (tileDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new PickupStationInfoViewBinding((LinearLayout) rootView, pickupStoreAddress,
          pickupStoreAddressArrow, pickupStoreAddressIcon, pickupStoreAddressLayout,
          pickupStoreAddressTitle, pickupStoreName, pickupTimeView, tileDivider);
    }
    // Turns the numeric ID into its full resource name for the message, so the error shows which
    // child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
