/*
 * Binds pickup_station_guide_item_view, whose root is a CardView, to ten typed children: a
 * LinearLayout, an ImageView, seven TextViews and a plain View. Callers get an instance either by
 * inflating through one of the two inflate overloads or by passing an existing tree to bind. Both
 * routes end in bind, which looks up each child in declaration order and throws on the first one
 * missing. The binding holds only final references, so each instance reflects the single tree it
 * was bound to.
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

public final class PickupStationGuideItemViewBinding implements ViewBinding {
  /**
   * A CardView from the androidx cardview library, returned with that type by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The LinearLayout with ID container, a descendant found by lookup and distinct from the
   * CardView root returned by getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivPickupStationIcon;

  @NonNull
  public final TextView pickupStationAddress;

  @NonNull
  public final TextView pickupStationDistance;

  @NonNull
  public final TextView pickupStationFlag;

  @NonNull
  public final TextView pickupStationInvalidTips;

  @NonNull
  public final TextView pickupStationOpenTips;

  @NonNull
  public final TextView tvPickupStationFreezer;

  @NonNull
  public final TextView tvPickupStationName;

  /**
   * Typed as a plain View, so any view class under view_bottom_blank satisfies bind without a
   * class mismatch.
   */
  @NonNull
  public final View viewBottomBlank;

  private PickupStationGuideItemViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivPickupStationIcon,
      @NonNull TextView pickupStationAddress, @NonNull TextView pickupStationDistance,
      @NonNull TextView pickupStationFlag, @NonNull TextView pickupStationInvalidTips,
      @NonNull TextView pickupStationOpenTips, @NonNull TextView tvPickupStationFreezer,
      @NonNull TextView tvPickupStationName, @NonNull View viewBottomBlank) {
    this.rootView = rootView;
    this.container = container;
    this.ivPickupStationIcon = ivPickupStationIcon;
    this.pickupStationAddress = pickupStationAddress;
    this.pickupStationDistance = pickupStationDistance;
    this.pickupStationFlag = pickupStationFlag;
    this.pickupStationInvalidTips = pickupStationInvalidTips;
    this.pickupStationOpenTips = pickupStationOpenTips;
    this.tvPickupStationFreezer = tvPickupStationFreezer;
    this.tvPickupStationName = tvPickupStationName;
    this.viewBottomBlank = viewBottomBlank;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupStationGuideItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout_* attributes have nothing to resolve against until the
    // caller adds it somewhere with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupStationGuideItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always sees the CardView root rather than a parent such as
    // a list container.
    View root = inflater.inflate(R.layout.pickup_station_guide_item_view, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupStationGuideItemViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.container;
      // Lookups follow the field order; the first absent ID ends the search and the views after it
      // are not looked up.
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

      id = R.id.pickup_station_flag;
      TextView pickupStationFlag = ViewBindings.findChildViewById(rootView, id);
      if (pickupStationFlag == null) {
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
      // Only presence is checked for this last child, since a plain View type accepts any view
      // class.
      View viewBottomBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBlank == null) {
        break missingId;
      }

      // Reached after all ten children are found; the cast throws ClassCastException if the layout
      // root is not a CardView.
      return new PickupStationGuideItemViewBinding((CardView) rootView, container,
          ivPickupStationIcon, pickupStationAddress, pickupStationDistance, pickupStationFlag,
          pickupStationInvalidTips, pickupStationOpenTips, tvPickupStationFreezer,
          tvPickupStationName, viewBottomBlank);
    }
    // Example: if every lookup through pickup_station_flag succeeds but
    // pickup_station_invalid_tips fails, id is R.id.pickup_station_invalid_tips and the message
    // reports its package:type/entry name; views after it were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
