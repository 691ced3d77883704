/*
 * Holds typed references to ten child views of order_locker_layout under a RelativeLayout root,
 * among them a FragmentContainerView, a RecyclerView, a CardView and several FrameLayout and
 * ImageView controls. Both inflate overloads inflate the layout without attaching it and then call
 * bind. bind checks the ten ids in a fixed order and throws on the first one that is absent, so a
 * binding is only built when every field can be filled.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderLockerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivAddressMapMark;

  /**
   * Only the container view is held; this class places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView lockerMapLayout;

  @NonNull
  public final ImageView mapToolLocation;

  @NonNull
  public final FrameLayout mapToolZoomIn;

  @NonNull
  public final FrameLayout mapToolZoomOut;

  @NonNull
  public final LinearLayout pointMapToolBar;

  @NonNull
  public final RecyclerView rvLocker;

  @NonNull
  public final TextView tvMapUnavailable;

  /**
   * Private, so bind is the only path to an instance and every one of the ten fields has been
   * checked for null.
   */
  private OrderLockerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvBack,
      @NonNull FrameLayout flMap, @NonNull ImageView ivAddressMapMark,
      @NonNull FragmentContainerView lockerMapLayout, @NonNull ImageView mapToolLocation,
      @NonNull FrameLayout mapToolZoomIn, @NonNull FrameLayout mapToolZoomOut,
      @NonNull LinearLayout pointMapToolBar, @NonNull RecyclerView rvLocker,
      @NonNull TextView tvMapUnavailable) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.flMap = flMap;
    this.ivAddressMapMark = ivAddressMapMark;
    this.lockerMapLayout = lockerMapLayout;
    this.mapToolLocation = mapToolLocation;
    this.mapToolZoomIn = mapToolZoomIn;
    this.mapToolZoomOut = mapToolZoomOut;
    this.pointMapToolBar = pointMapToolBar;
    this.rvLocker = rvLocker;
    this.tvMapUnavailable = tvMapUnavailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLockerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is left unattached and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLockerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes layout params, and
    // addView below does the attaching, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.order_locker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLockerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup. If map_tool_zoom_out is missing, the break leaves id as
    // R.id.map_tool_zoom_out, the five later ids go unchecked, and the code after the block
    // reports that id.
    missingId: {
      id = R.id.cv_back;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.iv_address_map_mark;
      ImageView ivAddressMapMark = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressMapMark == null) {
        break missingId;
      }

      id = R.id.locker_map_layout;
      // The generic lookup is cast to the declared type at assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-id path.
      FragmentContainerView lockerMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockerMapLayout == null) {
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

      id = R.id.point_map_tool_bar;
      LinearLayout pointMapToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pointMapToolBar == null) {
        break missingId;
      }

      id = R.id.rv_locker;
      RecyclerView rvLocker = ViewBindings.findChildViewById(rootView, id);
      if (rvLocker == null) {
        break missingId;
      }

      id = R.id.tv_map_unavailable;
      TextView tvMapUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvMapUnavailable == null) {
        break missingId;
      }

      // Reached only when none of the ten checks broke out; the cast of the root to RelativeLayout
      // is unchecked.
      return new OrderLockerLayoutBinding((RelativeLayout) rootView, cvBack, flMap, ivAddressMapMark,
          lockerMapLayout, mapToolLocation, mapToolZoomIn, mapToolZoomOut, pointMapToolBar,
          rvLocker, tvMapUnavailable);
    }
    // Resolves the saved id to its resource name so the exception names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
