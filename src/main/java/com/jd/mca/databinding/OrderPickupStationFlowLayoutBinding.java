/*
 * Holds typed references to thirteen child views of order_pickup_station_flow_layout under a
 * FrameLayout root: a RecyclerView, several LinearLayout sections, three map tool controls, a drag
 * bar icon and three TextViews. The inflate overloads create the root and pass it to bind, which
 * looks up each id in turn. The binding exists only if all thirteen views are found; otherwise the
 * first absent id is reported in a NullPointerException. Fields are final and set once in the
 * private constructor, so a binding keeps the views it found even if the tree changes later.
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

public final class OrderPickupStationFlowLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its FrameLayout type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBackToCart;

  @NonNull
  public final LinearLayout llFreshPickupTip;

  /**
   * map_tool_location, map_tool_zoom_in and map_tool_zoom_out are also looked up by
   * OrderLockerLayoutBinding, but each bind searches only under its own root, so each binding gets
   * the views of its own inflated tree.
   */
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

  /**
   * tv_time_unavailable is also an id in OrderPickupPopTimeLayoutBinding; the lookup under this
   * root keeps the two apart.
   */
  @NonNull
  public final TextView tvTimeUnavailable;

  /**
   * Private, so bind is the only way to build an instance, and all thirteen non-null fields have
   * been checked before they are stored.
   */
  private OrderPickupStationFlowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBackToCart, @NonNull LinearLayout llFreshPickupTip,
      @NonNull ImageView mapToolLocation, @NonNull FrameLayout mapToolZoomIn,
      @NonNull FrameLayout mapToolZoomOut, @NonNull ImageView pickupDragBarIcon,
      @NonNull LinearLayout pickupMapToolBar, @NonNull RecyclerView pickupRecyclerView,
      @NonNull LinearLayout pickupStationBody, @NonNull LinearLayout switchList,
      @NonNull TextView tvError, @NonNull TextView tvFreshTip, @NonNull TextView tvTimeUnavailable) {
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPickupStationFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root stays unattached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPickupStationFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params; addView below
    // attaches the view when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.order_pickup_station_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPickupStationFlowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break leaves it on the first missing view. For
    // example, if pickup_recycler_view is absent, the five ids after it are never checked and the
    // message names pickup_recycler_view.
    missingId: {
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
      // The declared type is enforced by a cast at assignment, so a view with this id but another
      // class throws ClassCastException rather than being reported as missing.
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

      // Reached only when none of the thirteen checks broke out; the FrameLayout cast of the root
      // is unchecked.
      return new OrderPickupStationFlowLayoutBinding((FrameLayout) rootView, llBackToCart,
          llFreshPickupTip, mapToolLocation, mapToolZoomIn, mapToolZoomOut, pickupDragBarIcon,
          pickupMapToolBar, pickupRecyclerView, pickupStationBody, switchList, tvError, tvFreshTip,
          tvTimeUnavailable);
    }
    // Converts the saved id to its resource name; only the first missing view is reported, even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
