/*
 * Wraps the item_order_ums_layout layout and exposes fourteen views, all stored beside the
 * LinearLayout root. They are text views, four LinearLayouts, the ImageView currentView and the
 * FrameLayout umsNodeLine. Callers either inflate a new tree or pass an existing one to bind. Both
 * paths end in bind, which checks all fourteen ids in sequence and builds the binding only when
 * each is found. The fields are final and set once in the constructor, so the same views stay
 * bound for the life of the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemOrderUmsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout because bind
   * already cast it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPickupCode;

  @NonNull
  public final TextView btnViewDetail;

  @NonNull
  public final ImageView currentView;

  @NonNull
  public final LinearLayout llPickupTime;

  @NonNull
  public final LinearLayout llPin;

  @NonNull
  public final LinearLayout llTrackingNumber;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final TextView trackingNumberCopy;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTrackingNumber;

  @NonNull
  public final LinearLayout umsNodeContentLayout;

  @NonNull
  public final FrameLayout umsNodeLine;

  private ItemOrderUmsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPickupCode, @NonNull TextView btnViewDetail,
      @NonNull ImageView currentView, @NonNull LinearLayout llPickupTime,
      @NonNull LinearLayout llPin, @NonNull LinearLayout llTrackingNumber,
      @NonNull TextView titleTextview, @NonNull TextView trackingNumberCopy,
      @NonNull TextView tvPickupTime, @NonNull TextView tvPin, @NonNull TextView tvTips,
      @NonNull TextView tvTrackingNumber, @NonNull LinearLayout umsNodeContentLayout,
      @NonNull FrameLayout umsNodeLine) {
    this.rootView = rootView;
    this.btnPickupCode = btnPickupCode;
    this.btnViewDetail = btnViewDetail;
    this.currentView = currentView;
    this.llPickupTime = llPickupTime;
    this.llPin = llPin;
    this.llTrackingNumber = llTrackingNumber;
    this.titleTextview = titleTextview;
    this.trackingNumberCopy = trackingNumberCopy;
    this.tvPickupTime = tvPickupTime;
    this.tvPin = tvPin;
    this.tvTips = tvTips;
    this.tvTrackingNumber = tvTrackingNumber;
    this.umsNodeContentLayout = umsNodeContentLayout;
    this.umsNodeLine = umsNodeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderUmsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderUmsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root LayoutParams from that parent,
    // yet keeps the returned view as the layout root. The flag then decides the addView below.
    View root = inflater.inflate(R.layout.item_order_ums_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderUmsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, and id is reassigned right before each one. When a lookup
    // yields null, the break leaves id on that view. For example, if tv_pin and ums_node_line are
    // both absent, the message names tv_pin, the earlier check.
    missingId: {
      id = R.id.btn_pickup_code;
      TextView btnPickupCode = ViewBindings.findChildViewById(rootView, id);
      if (btnPickupCode == null) {
        break missingId;
      }

      id = R.id.btn_view_detail;
      TextView btnViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetail == null) {
        break missingId;
      }

      id = R.id.current_view;
      ImageView currentView = ViewBindings.findChildViewById(rootView, id);
      if (currentView == null) {
        break missingId;
      }

      // These containers are looked up as LinearLayout. The cast fails with ClassCastException if
      // the layout declares these ids on another view class.
      id = R.id.ll_pickup_time;
      LinearLayout llPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (llPickupTime == null) {
        break missingId;
      }

      id = R.id.ll_pin;
      LinearLayout llPin = ViewBindings.findChildViewById(rootView, id);
      if (llPin == null) {
        break missingId;
      }

      id = R.id.ll_tracking_number;
      LinearLayout llTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (llTrackingNumber == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.tracking_number_copy;
      TextView trackingNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberCopy == null) {
        break missingId;
      }

      id = R.id.tv_pickup_time;
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tracking_number;
      TextView tvTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingNumber == null) {
        break missingId;
      }

      id = R.id.ums_node_content_layout;
      LinearLayout umsNodeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (umsNodeContentLayout == null) {
        break missingId;
      }

      // umsNodeLine is the only FrameLayout here and the last required view checked.
      id = R.id.ums_node_line;
      FrameLayout umsNodeLine = ViewBindings.findChildViewById(rootView, id);
      if (umsNodeLine == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a view of any other
      // class.
      return new ItemOrderUmsLayoutBinding((LinearLayout) rootView, btnPickupCode, btnViewDetail,
          currentView, llPickupTime, llPin, llTrackingNumber, titleTextview, trackingNumberCopy,
          tvPickupTime, tvPin, tvTips, tvTrackingNumber, umsNodeContentLayout, umsNodeLine);
    }
    // Only a break reaches here. getResourceName maps the int id back to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
