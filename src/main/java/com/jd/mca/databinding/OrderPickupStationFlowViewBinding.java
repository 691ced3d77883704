/*
 * Binds the views of the order_pickup_station_flow_view layout to typed final fields so callers
 * can use them without doing their own lookups. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. bind finds the thirteen child views by id in a fixed
 * order, then passes them, with the root cast to FrameLayout, to the private constructor. A
 * binding exists only when every lookup succeeds. The first empty lookup ends the search and is
 * reported by resource name in a NullPointerException.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderPickupStationFlowViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot with its concrete
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBackToCart;

  @NonNull
  public final LinearLayout llFreshPickupTip;

  @NonNull
  public final ImageView mapToolLocation;

  @NonNull
  public final FrameLayout mapToolZoomIn;

  @NonNull
  public final FrameLayout mapToolZoomOut;

  @NonNull
  public final ImageView pickupDragBarIcon;

  @NonNull
  public final LinearLayout pickupMapToolBar;

  @NonNull
  public final RecyclerView pickupRecyclerView;

  @NonNull
  public final LinearLayout pickupStationBody;

  @NonNull
  public final LinearLayout switchList;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFreshTip;

  @NonNull
  public final TextView tvTimeUnavailable;

  /**
   * Private, so the only way to get an instance is bind, which passes a view it has already
   * checked for every argument.
   */
  private OrderPickupStationFlowViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBackToCart, @NonNull LinearLayout llFreshPickupTip,
      @NonNull ImageView mapToolLocation, @NonNull FrameLayout mapToolZoomIn,
      @NonNull FrameLayout mapToolZoomOut, @NonNull ImageView pickupDragBarIcon,
      @NonNull LinearLayout pickupMapToolBar, @NonNull RecyclerView pickupRecyclerView,
      @NonNull LinearLayout pickupStationBody, @NonNull LinearLayout switchList,
      @NonNull TextView tvError, @NonNull TextView tvFreshTip,
      @NonNull TextView tvTimeUnavailable) {
    this.rootView = rootView;
    this.llBackToCart = llBackToCart;
    this.llFreshPickupTip = llFreshPickupTip;
    this.mapToolLocation = mapToolLocation;
    this.mapToolZoomIn = mapToolZoomIn;
    this.mapToolZoomOut = mapToolZoomOut;
    this.pickupDragBarIcon = pickupDragBarIcon;
    this.pickupMapToolBar = pickupMapToolBar;
    this.pickupRecyclerView = pickupRecyclerView;
    this.pickupStationBody = pickupStationBody;
    this.switchList = switchList;
    this.tvError = tvError;
    this.tvFreshTip = tvFreshTip;
    this.tvTimeUnavailable = tvTimeUnavailable;
  }

  /**
   * Returns the same root object on every call; after the one-argument inflate, nothing has
   * attached it, so the caller must add it to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the tree stays detached, and the root element's layout_ attributes get no
   * parent to turn them into layout params.
   */
  @NonNull
  public static OrderPickupStationFlowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPickupStationFlowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here because inflating with attach set to true returns the parent rather
    // than the layout's root, and bind needs the root. The parent is still passed so that matching
    // layout params can be built.
    View root = inflater.inflate(R.layout.order_pickup_station_flow_view, parent, false);
    // Asking to attach with a null parent makes addView throw a NullPointerException, so callers
    // that pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing, the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static OrderPickupStationFlowViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block with id still holding the failed lookup, skips the
    // return and falls through to the throw below. Reaching the return means every lookup passed.
    missingId: {
      // Lookups stop at the first miss, so only one id is ever reported. If both tv_error and
      // tv_fresh_tip were absent, the message would name tv_error because it is checked earlier.
      id = R.id.ll_back_to_cart;
      LinearLayout llBackToCart = ViewBindings.findChildViewById(rootView, id);
      if (llBackToCart == null) {
        break missingId;
      }

      id = R.id.ll_fresh_pickup_tip;
      LinearLayout llFreshPickupTip = ViewBindings.findChildViewById(rootView, id);
      if (llFreshPickupTip == null) {
        break missingId;
      }

      id = R.id.map_tool_location;
      ImageView mapToolLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapToolLocation == null) {
        break missingId;
      }

      id = R.id.map_tool_zoom_in;
      FrameLayout mapToolZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (mapToolZoomIn == null) {
        break missingId;
      }

      id = R.id.map_tool_zoom_out;
      FrameLayout mapToolZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (mapToolZoomOut == null) {
        break missingId;
      }

      id = R.id.pickup_drag_bar_icon;
      ImageView pickupDragBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupDragBarIcon == null) {
        break missingId;
      }

      id = R.id.pickup_map_tool_bar;
      LinearLayout pickupMapToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pickupMapToolBar == null) {
        break missingId;
      }

      id = R.id.pickup_recycler_view;
      RecyclerView pickupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickupRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickup_station_body;
      LinearLayout pickupStationBody = ViewBindings.findChildViewById(rootView, id);
      if (pickupStationBody == null) {
        break missingId;
      }

      id = R.id.switch_list;
      LinearLayout switchList = ViewBindings.findChildViewById(rootView, id);
      if (switchList == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_fresh_tip;
      TextView tvFreshTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFreshTip == null) {
        break missingId;
      }

      id = R.id.tv_time_unavailable;
      TextView tvTimeUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnavailable == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root of another type therefore throws
      // ClassCastException here instead of the missing-view error.
      return new OrderPickupStationFlowViewBinding((FrameLayout) rootView, llBackToCart,
          llFreshPickupTip, mapToolLocation, mapToolZoomIn, mapToolZoomOut, pickupDragBarIcon,
          pickupMapToolBar, pickupRecyclerView, pickupStationBody, switchList, tvError, tvFreshTip,
          tvTimeUnavailable);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
