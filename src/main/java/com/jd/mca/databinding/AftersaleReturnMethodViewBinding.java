/*
 * Binds ten views inside R.layout.aftersale_return_method_view, whose own root is a LinearLayout,
 * including custom DeliveryAddressView, PickupStationView, PickupTimeView and TileView instances.
 * inflate always creates a detached root, optionally adds it to a parent itself, and then passes
 * that root to bind. bind searches beneath the root for each ID in turn and throws on the first
 * one absent; only then does it cast the root to LinearLayout and build the binding.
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
import com.jd.mca.address.widget.DeliveryAddressView;
import com.jd.mca.widget.pickup.PickupStationView;
import com.jd.mca.widget.pickup.PickupTimeView;
import com.jd.mca.widget.tile.TileView;

public final class AftersaleReturnMethodViewBinding implements ViewBinding {
  /**
   * The layout's own top-level view, which getRoot returns with its LinearLayout type so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryAddressTitle;

  @NonNull
  public final DeliveryAddressView deliveryAddressView;

  @NonNull
  public final PickupStationView pickupByStore;

  @NonNull
  public final TileView returnByDelivery;

  @NonNull
  public final LinearLayout returnByShippedLayout;

  @NonNull
  public final TileView returnByStore;

  @NonNull
  public final LinearLayout returnInStoreLayout;

  @NonNull
  public final LinearLayout returnShippedDetailLayout;

  @NonNull
  public final LinearLayout shipDeliveryLayout;

  @NonNull
  public final PickupTimeView shippedTimeView;

  private AftersaleReturnMethodViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryAddressTitle, @NonNull DeliveryAddressView deliveryAddressView,
      @NonNull PickupStationView pickupByStore, @NonNull TileView returnByDelivery,
      @NonNull LinearLayout returnByShippedLayout, @NonNull TileView returnByStore,
      @NonNull LinearLayout returnInStoreLayout, @NonNull LinearLayout returnShippedDetailLayout,
      @NonNull LinearLayout shipDeliveryLayout, @NonNull PickupTimeView shippedTimeView) {
    this.rootView = rootView;
    this.deliveryAddressTitle = deliveryAddressTitle;
    this.deliveryAddressView = deliveryAddressView;
    this.pickupByStore = pickupByStore;
    this.returnByDelivery = returnByDelivery;
    this.returnByShippedLayout = returnByShippedLayout;
    this.returnByStore = returnByStore;
    this.returnInStoreLayout = returnInStoreLayout;
    this.returnShippedDetailLayout = returnShippedDetailLayout;
    this.shipDeliveryLayout = shipDeliveryLayout;
    this.shippedTimeView = shippedTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleReturnMethodViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes are not turned into LayoutParams
    // and the root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftersaleReturnMethodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false because inflating with attach true would return parent instead of the
    // new root; parent, when given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.aftersale_return_method_view, parent, false);
    // attachToParent true requires a non-null parent; the one-argument overload passes false and
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftersaleReturnMethodViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups writes id first, so a null result breaks out with id naming that
    // view; if pickup_by_store were missing, the first two lookups succeed and the third breaks
    // with id equal to R.id.pickup_by_store.
    missingId: {
      id = R.id.delivery_address_title;
      TextView deliveryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTitle == null) {
        break missingId;
      }

      id = R.id.delivery_address_view;
      // The custom type is enforced by the cast on findChildViewById's result, so a plain View
      // under this ID throws ClassCastException.
      DeliveryAddressView deliveryAddressView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressView == null) {
        break missingId;
      }

      id = R.id.pickup_by_store;
      PickupStationView pickupByStore = ViewBindings.findChildViewById(rootView, id);
      if (pickupByStore == null) {
        break missingId;
      }

      id = R.id.return_by_delivery;
      TileView returnByDelivery = ViewBindings.findChildViewById(rootView, id);
      if (returnByDelivery == null) {
        break missingId;
      }

      id = R.id.return_by_shipped_layout;
      LinearLayout returnByShippedLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnByShippedLayout == null) {
        break missingId;
      }

      id = R.id.return_by_store;
      TileView returnByStore = ViewBindings.findChildViewById(rootView, id);
      if (returnByStore == null) {
        break missingId;
      }

      id = R.id.return_in_store_layout;
      LinearLayout returnInStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnInStoreLayout == null) {
        break missingId;
      }

      id = R.id.return_shipped_detail_layout;
      LinearLayout returnShippedDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnShippedDetailLayout == null) {
        break missingId;
      }

      id = R.id.ship_delivery_layout;
      LinearLayout shipDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.shipped_time_view;
      PickupTimeView shippedTimeView = ViewBindings.findChildViewById(rootView, id);
      if (shippedTimeView == null) {
        break missingId;
      }

      // The cast happens only after all ten views are found; a root that is not a LinearLayout
      // then fails with ClassCastException.
      return new AftersaleReturnMethodViewBinding((LinearLayout) rootView, deliveryAddressTitle,
          deliveryAddressView, pickupByStore, returnByDelivery, returnByShippedLayout,
          returnByStore, returnInStoreLayout, returnShippedDetailLayout, shipDeliveryLayout,
          shippedTimeView);
    }
    // getResourceName makes the exception message show the resource name of the first missing ID
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
