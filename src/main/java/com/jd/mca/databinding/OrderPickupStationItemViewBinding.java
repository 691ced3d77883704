/*
 * Gives typed access to the views of the order_pickup_station_item_view layout, whose root is a
 * CardView. inflate creates the tree and hands its root to bind. bind looks up the eleven child
 * views by id in order and builds the binding only if all of them are found. A missing id stops
 * the search and is reported by resource name through a NullPointerException. Every field is final
 * and non-null once construction returns, so a binding always refers to one complete tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderPickupStationItemViewBinding implements ViewBinding {
  /**
   * The CardView root, reachable only through getRoot. A caller shows the item by adding this view
   * to a parent, not any of the child fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivPickupStationIcon;

  @NonNull
  public final TextView pickupStationAddress;

  @NonNull
  public final TextView pickupStationDistance;

  @NonNull
  public final TextView pickupStationInvalidTips;

  @NonNull
  public final TextView pickupStationOpenTips;

  @NonNull
  public final TextView pickupStationSelectTime;

  @NonNull
  public final LinearLayout pickupStationTodayTips;

  @NonNull
  public final TextView tvPickupStationFreezer;

  @NonNull
  public final TextView tvPickupStationName;

  /**
   * Typed only as View, so the lookup accepts any widget under this id. Callers get no subclass
   * methods from it without a cast.
   */
  @NonNull
  public final View viewBottomBlank;

  /**
   * Private, so instances come only from bind, after each argument has been found under the same
   * root.
   */
  private OrderPickupStationItemViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivPickupStationIcon,
      @NonNull TextView pickupStationAddress, @NonNull TextView pickupStationDistance,
      @NonNull TextView pickupStationInvalidTips, @NonNull TextView pickupStationOpenTips,
      @NonNull TextView pickupStationSelectTime, @NonNull LinearLayout pickupStationTodayTips,
      @NonNull TextView tvPickupStationFreezer, @NonNull TextView tvPickupStationName,
      @NonNull View viewBottomBlank) {
    this.rootView = rootView;
    this.container = container;
    this.ivPickupStationIcon = ivPickupStationIcon;
    this.pickupStationAddress = pickupStationAddress;
    this.pickupStationDistance = pickupStationDistance;
    this.pickupStationInvalidTips = pickupStationInvalidTips;
    this.pickupStationOpenTips = pickupStationOpenTips;
    this.pickupStationSelectTime = pickupStationSelectTime;
    this.pickupStationTodayTips = pickupStationTodayTips;
    this.tvPickupStationFreezer = tvPickupStationFreezer;
    this.tvPickupStationName = tvPickupStationName;
    this.viewBottomBlank = viewBottomBlank;
  }

  /**
   * Same object on every call. After the single-argument inflate this view has no parent until the
   * caller adds one.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the result is a detached tree with no
   * parent-supplied layout params.
   */
  @NonNull
  public static OrderPickupStationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPickupStationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs. Attaching with true would return the parent instead. The parent argument still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.order_pickup_station_item_view, parent, false);
    // If true is passed with a null parent, addView throws a NullPointerException. Callers that
    // want attaching must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child is detected only here, after the root may already have been added to parent,
    // so a failed bind can leave it attached.
    return bind(root);
  }

  @NonNull
  public static OrderPickupStationItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw below, with id still set to the lookup that
    // failed.
    missingId: {
      // The order of these lookups decides which id is named when several are absent. If container
      // and view_bottom_blank were both missing, only container would be reported.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_pickup_station_icon;
      ImageView ivPickupStationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupStationIcon == null) {
        break missingId;
      }

      id = R.id.pickup_station_address;
      TextView pickupStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupStationAddress == null) {
        break missingId;
      }

      id = R.id.pickup_station_distance;
      TextView pickupStationDistance = ViewBindings.findChildViewById(rootView, id);
      if (pickupStationDistance == null) {
        break missingId;
      }

      id = R.id.pickup_station_invalid_tips;
      TextView pickupStationInvalidTips = ViewBindings.findChildViewById(rootView, id);
      if (pickupStationInvalidTips == null) {
        break missingId;
      }

      id = R.id.pickup_station_open_tips;
      TextView pickupStationOpenTips = ViewBindings.findChildViewById(rootView, id);
      if (pickupStationOpenTips == null) {
        break missingId;
      }

      id = R.id.pickup_station_select_time;
      TextView pickupStationSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupStationSelectTime == null) {
        break missingId;
      }

      id = R.id.pickup_station_today_tips;
      LinearLayout pickupStationTodayTips = ViewBindings.findChildViewById(rootView, id);
      if (pickupStationTodayTips == null) {
        break missingId;
      }

      id = R.id.tv_pickup_station_freezer;
      TextView tvPickupStationFreezer = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupStationFreezer == null) {
        break missingId;
      }

      id = R.id.tv_pickup_station_name;
      TextView tvPickupStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupStationName == null) {
        break missingId;
      }

      id = R.id.view_bottom_blank;
      View viewBottomBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBlank == null) {
        break missingId;
      }

      // The CardView cast runs only once every child is found. A root of another type fails here
      // with ClassCastException rather than the missing-view message.
      return new OrderPickupStationItemViewBinding((CardView) rootView, container,
          ivPickupStationIcon, pickupStationAddress, pickupStationDistance, pickupStationInvalidTips,
          pickupStationOpenTips, pickupStationSelectTime, pickupStationTodayTips, tvPickupStationFreezer,
          tvPickupStationName, viewBottomBlank);
    }
    // The numeric id is converted back to its package:type/entry name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
