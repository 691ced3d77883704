/*
 * Provides typed fields for the order_pickup_station_list_view layout, whose root is a
 * LinearLayout. inflate creates the tree and passes its root to bind. bind finds six children by
 * id and takes pickupStationBody from the root itself rather than from a lookup. The binding is
 * built only when every lookup succeeds. Otherwise the first missing id is thrown by name in a
 * NullPointerException.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.JDTitleView;

public final class OrderPickupStationListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView pickupRecyclerView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout pickupStationBody;

  @NonNull
  public final JDTitleView selfPickupTitleBar;

  @NonNull
  public final TextView tvError;

  /**
   * Private; bind is the only caller, and it supplies views already found under one root.
   */
  private OrderPickupStationListViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull RelativeLayout layoutFilter,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView pickupRecyclerView,
      @NonNull LinearLayout pickupStationBody, @NonNull JDTitleView selfPickupTitleBar,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.layoutFilter = layoutFilter;
    this.llSearch = llSearch;
    this.pickupRecyclerView = pickupRecyclerView;
    this.pickupStationBody = pickupStationBody;
    this.selfPickupTitleBar = selfPickupTitleBar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPickupStationListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach stays false during inflation so that the layout root, not the parent, is returned.
   * Attaching is then done by hand. With attachToParent true and a null parent, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static OrderPickupStationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_pickup_station_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPickupStationListViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and falls to the throw with id set to the lookup that failed.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.pickup_recycler_view;
      RecyclerView pickupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickupRecyclerView == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups, because the child lookup searches below
      // the root rather than matching the root itself. A non-LinearLayout root throws
      // ClassCastException at this line, even if a later id is also missing.
      LinearLayout pickupStationBody = (LinearLayout) rootView;

      id = R.id.self_pickup_title_bar;
      JDTitleView selfPickupTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // pickupStationBody and the root are passed as the same view, so both fields refer to one
      // LinearLayout.
      return new OrderPickupStationListViewBinding((LinearLayout) rootView, editSearch,
          layoutFilter, llSearch, pickupRecyclerView, pickupStationBody, selfPickupTitleBar,
          tvError);
    }
    // The failing id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
