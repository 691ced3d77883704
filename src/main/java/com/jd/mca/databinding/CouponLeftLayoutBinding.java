/*
 * Binds a coupon card layout made of thirteen views: get and use text buttons, an ImageView named
 * btnShowCouponDescription, a dashed line, and the discount info, inner border and rule
 * description containers. It also holds a status icon and text views for quota, discount amount,
 * expiry date, rule text and start-end time. Unlike the other bindings here, inflate adds the
 * layout's views straight into the supplied parent and binds that parent, so getRoot returns the
 * caller's own ViewGroup. bind then resolves all thirteen children by ID in a fixed order and
 * throws on the first one it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CouponLeftLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whichever parent was passed to inflate, or whichever view
   * was passed to bind; no cast to a fixed layout type is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnCouponGet;

  @NonNull
  public final TextView btnCouponUse;

  @NonNull
  public final ImageView btnShowCouponDescription;

  @NonNull
  public final View itemCouponDashedLine;

  @NonNull
  public final RelativeLayout itemCouponDiscountInfo;

  @NonNull
  public final LinearLayout itemCouponInnerBorder;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout ruleDescriptionLayout;

  @NonNull
  public final TextView tvCouponQuota;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvRuleDescription;

  @NonNull
  public final TextView tvStartEndTime;

  private CouponLeftLayoutBinding(@NonNull View rootView, @NonNull TextView btnCouponGet,
      @NonNull TextView btnCouponUse, @NonNull ImageView btnShowCouponDescription,
      @NonNull View itemCouponDashedLine, @NonNull RelativeLayout itemCouponDiscountInfo,
      @NonNull LinearLayout itemCouponInnerBorder, @NonNull ImageView ivStatus,
      @NonNull LinearLayout ruleDescriptionLayout, @NonNull TextView tvCouponQuota,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvRuleDescription, @NonNull TextView tvStartEndTime) {
    this.rootView = rootView;
    this.btnCouponGet = btnCouponGet;
    this.btnCouponUse = btnCouponUse;
    this.btnShowCouponDescription = btnShowCouponDescription;
    this.itemCouponDashedLine = itemCouponDashedLine;
    this.itemCouponDiscountInfo = itemCouponDiscountInfo;
    this.itemCouponInnerBorder = itemCouponInnerBorder;
    this.ivStatus = ivStatus;
    this.ruleDescriptionLayout = ruleDescriptionLayout;
    this.tvCouponQuota = tvCouponQuota;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvExpirationDate = tvExpirationDate;
    this.tvRuleDescription = tvRuleDescription;
    this.tvStartEndTime = tvStartEndTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload because inflation always goes into an existing container, so
   * parent is required here, not optional.
   */
  @NonNull
  public static CouponLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // with a clear message before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so after this call the
    // coupon views are children of parent alongside any views parent already had.
    inflater.inflate(R.layout.coupon_left_layout, parent);
    // parent itself becomes the binding's root, and every lookup in bind searches beneath it.
    return bind(parent);
  }

  @NonNull
  public static CouponLeftLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_coupon_get;
      TextView btnCouponGet = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponGet == null) {
        break missingId;
      }

      id = R.id.btn_coupon_use;
      TextView btnCouponUse = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponUse == null) {
        break missingId;
      }

      id = R.id.btn_show_coupon_description;
      ImageView btnShowCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCouponDescription == null) {
        break missingId;
      }

      id = R.id.item_coupon_dashed_line;
      View itemCouponDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponDashedLine == null) {
        break missingId;
      }

      id = R.id.item_coupon_discount_info;
      RelativeLayout itemCouponDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponDiscountInfo == null) {
        break missingId;
      }

      id = R.id.item_coupon_inner_border;
      LinearLayout itemCouponInnerBorder = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponInnerBorder == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rule_description_layout;
      LinearLayout ruleDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.tv_coupon_quota;
      TextView tvCouponQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponQuota == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_rule_description;
      TextView tvRuleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDescription == null) {
        break missingId;
      }

      id = R.id.tv_start_end_time;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type works as the root as long as all thirteen
      // IDs are found beneath it.
      return new CouponLeftLayoutBinding(rootView, btnCouponGet, btnCouponUse,
          btnShowCouponDescription, itemCouponDashedLine, itemCouponDiscountInfo,
          itemCouponInnerBorder, ivStatus, ruleDescriptionLayout, tvCouponQuota, tvDiscountAmount,
          tvExpirationDate, tvRuleDescription, tvStartEndTime);
    }
    // id is the ID of the first view that was not found, since each lookup overwrites it just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
