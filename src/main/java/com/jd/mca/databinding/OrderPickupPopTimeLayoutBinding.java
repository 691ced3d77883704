/*
 * Holds typed references to the views of order_pickup_pop_time_layout under a RelativeLayout root:
 * a TabLayout, a RecyclerView, two TextViews and a header wrapped as ItemPickupTimeHeaderBinding.
 * Each inflate overload inflates the layout and hands the root to bind. bind fills the fields in a
 * fixed order and builds the binding only after every lookup succeeds.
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

public final class OrderPickupPopTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; the header's own views are reached through its fields.
   */
  @NonNull
  public final ItemPickupTimeHeaderBinding itemStore;

  @NonNull
  public final TextView pickupSaveTextview;

  @NonNull
  public final RecyclerView rvPeriod;

  @NonNull
  public final TabLayout tabLayoutDate;

  @NonNull
  public final TextView tvTimeUnavailable;

  /**
   * Private, so each instance has passed every check in bind, including the nested header bind.
   */
  private OrderPickupPopTimeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemPickupTimeHeaderBinding itemStore, @NonNull TextView pickupSaveTextview,
      @NonNull RecyclerView rvPeriod, @NonNull TabLayout tabLayoutDate,
      @NonNull TextView tvTimeUnavailable) {
    this.rootView = rootView;
    this.itemStore = itemStore;
    this.pickupSaveTextview = pickupSaveTextview;
    this.rvPeriod = rvPeriod;
    this.tabLayoutDate = tabLayoutDate;
    this.tvTimeUnavailable = tvTimeUnavailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPickupPopTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPickupPopTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_pickup_pop_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPickupPopTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_store;
      // The header is bound first. ItemPickupTimeHeaderBinding.bind checks its own children, so a
      // fault inside the header throws from there and the four lookups after it are never reached.
      View itemStore = ViewBindings.findChildViewById(rootView, id);
      if (itemStore == null) {
        break missingId;
      }
      ItemPickupTimeHeaderBinding binding_itemStore = ItemPickupTimeHeaderBinding.bind(itemStore);

      id = R.id.pickup_save_textview;
      TextView pickupSaveTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupSaveTextview == null) {
        break missingId;
      }

      id = R.id.rv_period;
      RecyclerView rvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvPeriod == null) {
        break missingId;
      }

      id = R.id.tab_layout_date;
      TabLayout tabLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDate == null) {
        break missingId;
      }

      id = R.id.tv_time_unavailable;
      TextView tvTimeUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnavailable == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check; a root of another type throws
      // ClassCastException here.
      return new OrderPickupPopTimeLayoutBinding((RelativeLayout) rootView, binding_itemStore,
          pickupSaveTextview, rvPeriod, tabLayoutDate, tvTimeUnavailable);
    }
    // If tab_layout_date is missing, id still holds R.id.tab_layout_date from the step that broke
    // out, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
