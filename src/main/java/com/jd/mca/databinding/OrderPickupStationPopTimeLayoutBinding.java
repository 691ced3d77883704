/*
 * Binds the five child views of the order_pickup_station_pop_time_layout layout, under a
 * RelativeLayout root, to typed fields. inflate builds the tree and passes its root to bind. bind
 * finds each child by id in order and builds the binding only when all five are present. A missing
 * id is reported by resource name through a NullPointerException.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jd.mca.R;
import com.jd.mca.settlement.widget.OrderItemsView;

public final class OrderPickupStationPopTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pickupSaveTextview;

  @NonNull
  public final OrderItemsView pickupWindowItems;

  @NonNull
  public final RecyclerView rvPeriod;

  @NonNull
  public final TabLayout tabLayoutDate;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so a binding always comes from bind with every view already found.
   */
  private OrderPickupStationPopTimeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pickupSaveTextview, @NonNull OrderItemsView pickupWindowItems,
      @NonNull RecyclerView rvPeriod, @NonNull TabLayout tabLayoutDate, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.pickupSaveTextview = pickupSaveTextview;
    this.pickupWindowItems = pickupWindowItems;
    this.rvPeriod = rvPeriod;
    this.tabLayoutDate = tabLayoutDate;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPickupStationPopTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false keeps the layout root as the result, so the optional attach
   * happens by hand. A null parent with attachToParent true makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static OrderPickupStationPopTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_pickup_station_pop_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPickupStationPopTimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the return and leaves id on the failed lookup for the throw below.
    missingId: {
      id = R.id.pickup_save_textview;
      TextView pickupSaveTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupSaveTextview == null) {
        break missingId;
      }

      id = R.id.pickup_window_items;
      OrderItemsView pickupWindowItems = ViewBindings.findChildViewById(rootView, id);
      if (pickupWindowItems == null) {
        break missingId;
      }

      id = R.id.rv_period;
      RecyclerView rvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvPeriod == null) {
        break missingId;
      }

      // The lookup's result type follows this local, so a view of another class under
      // tab_layout_date throws ClassCastException here.
      id = R.id.tab_layout_date;
      TabLayout tabLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDate == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every child is found, so a wrong root type
      // fails here rather than with the missing-view message.
      return new OrderPickupStationPopTimeLayoutBinding((RelativeLayout) rootView,
          pickupSaveTextview, pickupWindowItems, rvPeriod, tabLayoutDate, tvTips);
    }
    // Converts the failing id to its package:type/entry name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
