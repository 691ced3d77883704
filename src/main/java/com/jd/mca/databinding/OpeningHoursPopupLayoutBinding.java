/*
 * Holds direct, typed references to the views of the opening-hours popup layout so that callers
 * need no repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds every required child by ID, throws if one is absent, and otherwise hands all of them
 * to the private constructor.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OpeningHoursPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clServicePointInfo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final TextView tvLockerAddress;

  @NonNull
  public final TextView tvLockerName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider1;

  /**
   * Private, so bind is the only route to an instance, which guarantees every field was found and
   * is non-null.
   */
  private OpeningHoursPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clServicePointInfo, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvDate, @NonNull TextView tvLockerAddress,
      @NonNull TextView tvLockerName, @NonNull TextView tvOk, @NonNull View vDivider,
      @NonNull View vDivider1) {
    this.rootView = rootView;
    this.clServicePointInfo = clServicePointInfo;
    this.ivIcon = ivIcon;
    this.rvDate = rvDate;
    this.tvLockerAddress = tvLockerAddress;
    this.tvLockerName = tvLockerName;
    this.tvOk = tvOk;
    this.vDivider = vDivider;
    this.vDivider1 = vDivider1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpeningHoursPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpeningHoursPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false on purpose: with true, LayoutInflater would return the parent
    // instead of the inflated root, and bind needs the root. Passing the parent still gives the
    // root layout params suited to it, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.opening_hours_popup_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpeningHoursPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the first
    // view not found, and later views are never looked up.
    missingId: {
      id = R.id.cl_service_point_info;
      RelativeLayout clServicePointInfo = ViewBindings.findChildViewById(rootView, id);
      if (clServicePointInfo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tv_locker_address;
      TextView tvLockerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLockerAddress == null) {
        break missingId;
      }

      id = R.id.tv_locker_name;
      TextView tvLockerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockerName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      return new OpeningHoursPopupLayoutBinding((RelativeLayout) rootView, clServicePointInfo,
          ivIcon, rvDate, tvLockerAddress, tvLockerName, tvOk, vDivider, vDivider1);
    }
    // Example: if rv_date is absent, id still holds R.id.rv_date, and getResourceName yields a
    // full name ending in id/rv_date, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
