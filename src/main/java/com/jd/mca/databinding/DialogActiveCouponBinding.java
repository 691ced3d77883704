/*
 * Binds the dialog_active_coupon layout, whose root is a ConstraintLayout, to five named child
 * views. These are one ImageView, one LinearLayout and three text views. Both inflate methods
 * build the tree and defer to bind. bind resolves each child by id in a fixed order before
 * constructing the binding, so an instance exists only when all five were found. A missing child
 * ends bind with an exception carrying that child's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class DialogActiveCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdClose;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final TextView tvCouponOff;

  @NonNull
  public final TextView tvCouponThreshold;

  private DialogActiveCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdClose, @NonNull LinearLayout couponLayout,
      @NonNull TextView tvCouponDate, @NonNull TextView tvCouponOff,
      @NonNull TextView tvCouponThreshold) {
    this.rootView = rootView;
    this.btnAdClose = btnAdClose;
    this.couponLayout = couponLayout;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponOff = tvCouponOff;
    this.tvCouponThreshold = tvCouponThreshold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attachToRoot false. When attachToParent is
    // true, the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_active_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the first check. If btn_ad_close is missing, it is reported even when other ids
      // are missing too.
      ImageView btnAdClose = ViewBindings.findChildViewById(rootView, R.id.btn_ad_close);
      if (btnAdClose == null) {
        id = R.id.btn_ad_close;
        break missingId;
      }

      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, R.id.coupon_layout);
      if (couponLayout == null) {
        id = R.id.coupon_layout;
        break missingId;
      }

      // The three text view lookups run date, off, threshold. A tree lacking only tv_coupon_off
      // fails after tv_coupon_date is found.
      TextView tvCouponDate = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_date);
      if (tvCouponDate == null) {
        id = R.id.tv_coupon_date;
        break missingId;
      }

      TextView tvCouponOff = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_off);
      if (tvCouponOff == null) {
        id = R.id.tv_coupon_off;
        break missingId;
      }

      TextView tvCouponThreshold = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_threshold);
      if (tvCouponThreshold == null) {
        id = R.id.tv_coupon_threshold;
        break missingId;
      }

      // Reached only with all five views found. A root of any type other than ConstraintLayout
      // throws ClassCastException at this cast.
      return new DialogActiveCouponBinding((ConstraintLayout) rootView, btnAdClose, couponLayout,
          tvCouponDate, tvCouponOff, tvCouponThreshold);
    }
    // Only a break lands here, with id set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
