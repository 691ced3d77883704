/*
 * Gives typed access to the order_detail_pickup_station_layout layout: an icon, a route container,
 * address and name TextViews, a copy ImageView, and the root itself. inflate builds the tree and
 * passes its root to bind. bind looks up five children by id, takes the sixth field straight from
 * the root, and then calls the private constructor. As a result, orderConsigneeLayout and
 * getRoot() return the same LinearLayout.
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

public final class OrderDetailPickupStationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStationIcon;

  @NonNull
  public final LinearLayout llStationRoute;

  /**
   * This is the same object as rootView; bind sets it from the root, not through an id lookup.
   */
  @NonNull
  public final LinearLayout orderConsigneeLayout;

  @NonNull
  public final TextView tvStationAddress;

  /**
   * Typed as ImageView, so the view with id tv_station_address_copy must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView tvStationAddressCopy;

  @NonNull
  public final TextView tvStationName;

  private OrderDetailPickupStationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStationIcon, @NonNull LinearLayout llStationRoute,
      @NonNull LinearLayout orderConsigneeLayout, @NonNull TextView tvStationAddress,
      @NonNull ImageView tvStationAddressCopy, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.ivStationIcon = ivStationIcon;
    this.llStationRoute = llStationRoute;
    this.orderConsigneeLayout = orderConsigneeLayout;
    this.tvStationAddress = tvStationAddress;
    this.tvStationAddressCopy = tvStationAddressCopy;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPickupStationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailPickupStationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root for bind; a requested attach
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_pickup_station_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailPickupStationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_station_icon;
      ImageView ivStationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStationIcon == null) {
        break missingId;
      }

      id = R.id.ll_station_route;
      LinearLayout llStationRoute = ViewBindings.findChildViewById(rootView, id);
      if (llStationRoute == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no null check or missing-id case applies.
      // The cast throws ClassCastException if the root is not a LinearLayout, and it does so
      // before the remaining lookups run.
      LinearLayout orderConsigneeLayout = (LinearLayout) rootView;

      id = R.id.tv_station_address;
      TextView tvStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tv_station_address_copy;
      ImageView tvStationAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvStationAddressCopy == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      // All five looked-up views are non-null here, and the root is passed twice: once as rootView
      // and once as orderConsigneeLayout.
      return new OrderDetailPickupStationLayoutBinding((LinearLayout) rootView, ivStationIcon,
          llStationRoute, orderConsigneeLayout, tvStationAddress, tvStationAddressCopy,
          tvStationName);
    }
    // id is the first failed lookup among iv_station_icon, ll_station_route, tv_station_address,
    // tv_station_address_copy and tv_station_name. The root-derived field can never be the one
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
