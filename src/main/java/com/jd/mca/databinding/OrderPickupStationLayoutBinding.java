/*
 * Binds the order_pickup_station_layout view tree, whose root is a ConstraintLayout, to typed
 * fields. These include two project layout classes, a FragmentContainerView and a RecyclerView.
 * inflate builds the tree and passes its root to bind. bind looks up thirteen children by id in a
 * fixed order and only then builds the binding through the private constructor. The first missing
 * id ends the search and is thrown as a NullPointerException carrying its resource name. The
 * binding only holds references: it sets no listeners, adapters or fragments on the views it
 * exposes.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.settlement.pickup.OrderPickupStationFlowLayout;
import com.jd.mca.settlement.pickup.OrderPickupStationListLayout;

public final class OrderPickupStationLayoutBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the tree, exposed through getRoot. The child fields below
   * are all descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPickupSearch;

  @NonNull
  public final View flowBlankView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout layoutPickupResult;

  @NonNull
  public final LinearLayout llNation;

  @NonNull
  public final ImageView nationLogo;

  @NonNull
  public final TextView nationName;

  @NonNull
  public final ImageView pickupBack;

  /**
   * Typed as the project's own layout class. If the view under this id is a different class,
   * assigning the lookup result throws ClassCastException in bind.
   */
  @NonNull
  public final OrderPickupStationFlowLayout pickupStationFlowLayout;

  @NonNull
  public final OrderPickupStationListLayout pickupStationListLayout;

  /**
   * Only the container view is held here. Nothing in this class places a fragment into it.
   */
  @NonNull
  public final FragmentContainerView pickupStationMapLayout;

  @NonNull
  public final LinearLayout pickupTitleBar;

  @NonNull
  public final RecyclerView rvPickupResult;

  /**
   * Private, so callers obtain an instance only through bind, where every argument has already
   * been found.
   */
  private OrderPickupStationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPickupSearch, @NonNull View flowBlankView, @NonNull ImageView ivSearch,
      @NonNull FrameLayout layoutPickupResult, @NonNull LinearLayout llNation,
      @NonNull ImageView nationLogo, @NonNull TextView nationName, @NonNull ImageView pickupBack,
      @NonNull OrderPickupStationFlowLayout pickupStationFlowLayout,
      @NonNull OrderPickupStationListLayout pickupStationListLayout,
      @NonNull FragmentContainerView pickupStationMapLayout, @NonNull LinearLayout pickupTitleBar,
      @NonNull RecyclerView rvPickupResult) {
    this.rootView = rootView;
    this.etPickupSearch = etPickupSearch;
    this.flowBlankView = flowBlankView;
    this.ivSearch = ivSearch;
    this.layoutPickupResult = layoutPickupResult;
    this.llNation = llNation;
    this.nationLogo = nationLogo;
    this.nationName = nationName;
    this.pickupBack = pickupBack;
    this.pickupStationFlowLayout = pickupStationFlowLayout;
    this.pickupStationListLayout = pickupStationListLayout;
    this.pickupStationMapLayout = pickupStationMapLayout;
    this.pickupTitleBar = pickupTitleBar;
    this.rvPickupResult = rvPickupResult;
  }

  /**
   * Returns the stored root unchanged on each call. With the single-argument inflate it has no
   * parent until the caller adds it to one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached tree with no parent to provide layout params for the root.
   */
  @NonNull
  public static OrderPickupStationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPickupStationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false because inflating with true would return the parent, not the layout
    // root that bind expects. Passing the parent still lets the inflater build layout params for
    // it.
    View root = inflater.inflate(R.layout.order_pickup_station_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static OrderPickupStationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break exits this labeled block early, skipping the return. id then still holds the
    // lookup that failed, which the throw below uses.
    missingId: {
      // findChildViewById returns whatever type the local expects. A view of the wrong class under
      // one of these ids therefore fails with ClassCastException at its assignment, not with the
      // missing-view message.
      id = R.id.et_pickup_search;
      EditText etPickupSearch = ViewBindings.findChildViewById(rootView, id);
      if (etPickupSearch == null) {
        break missingId;
      }

      id = R.id.flow_blank_view;
      View flowBlankView = ViewBindings.findChildViewById(rootView, id);
      if (flowBlankView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_pickup_result;
      FrameLayout layoutPickupResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickupResult == null) {
        break missingId;
      }

      id = R.id.ll_nation;
      LinearLayout llNation = ViewBindings.findChildViewById(rootView, id);
      if (llNation == null) {
        break missingId;
      }

      id = R.id.nation_logo;
      ImageView nationLogo = ViewBindings.findChildViewById(rootView, id);
      if (nationLogo == null) {
        break missingId;
      }

      id = R.id.nation_name;
      TextView nationName = ViewBindings.findChildViewById(rootView, id);
      if (nationName == null) {
        break missingId;
      }

      id = R.id.pickup_back;
      ImageView pickupBack = ViewBindings.findChildViewById(rootView, id);
      if (pickupBack == null) {
        break missingId;
      }

      id = R.id.pickup_station_flow_layout;
      // This id is checked before the list layout, so if both project layouts are absent, only
      // pickup_station_flow_layout is named.
      OrderPickupStationFlowLayout pickupStationFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupStationFlowLayout == null) {
        break missingId;
      }

      id = R.id.pickup_station_list_layout;
      OrderPickupStationListLayout pickupStationListLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupStationListLayout == null) {
        break missingId;
      }

      id = R.id.pickup_station_map_layout;
      FragmentContainerView pickupStationMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupStationMapLayout == null) {
        break missingId;
      }

      id = R.id.pickup_title_bar;
      LinearLayout pickupTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_pickup_result;
      RecyclerView rvPickupResult = ViewBindings.findChildViewById(rootView, id);
      if (rvPickupResult == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen lookups pass. A different
      // root type throws ClassCastException here.
      return new OrderPickupStationLayoutBinding((ConstraintLayout) rootView, etPickupSearch,
          flowBlankView, ivSearch, layoutPickupResult, llNation, nationLogo, nationName, pickupBack,
          pickupStationFlowLayout, pickupStationListLayout, pickupStationMapLayout, pickupTitleBar,
          rvPickupResult);
    }
    // Converts the failing numeric id to its package:type/entry name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
