/*
 * Binds the item_voucher_unclaimed_new layout, a ConstraintLayout root with twelve children. Eight
 * are shared with ItemVoucherClaimedUnavailableNewBinding; the rest are a CheckBox, a second
 * LinearLayout and two more TextViews. inflate builds or attaches the tree and defers to bind,
 * which checks each id in order and constructs the final-field holder only if none is missing. Any
 * absent child ends the search with a NullPointerException naming that resource, so the layout and
 * this class must list the same ids.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.center.widget.CouponLeftViewNew;

public final class ItemVoucherUnclaimedNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking several ids reports coupon_checkbox before any
   * other.
   */
  @NonNull
  public final CheckBox couponCheckbox;

  @NonNull
  public final FrameLayout flUseRuleCheckContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llUseRuleCheck;

  /**
   * A second LinearLayout besides llUseRuleCheck. The two share a type, so mixing up their
   * constructor positions would compile yet bind the wrong view.
   */
  @NonNull
  public final LinearLayout llVouchersInfoUnclaimed;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvRemainingDays;

  @NonNull
  public final TextView tvUseRule;

  @NonNull
  public final TextView tvUseRuleCheck;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final CouponLeftViewNew viewCouponLeftNew;

  /**
   * Thirteen parameters: the root first, then the children in lookup order. Several runs share a
   * type (two ImageViews, two LinearLayouts, four TextViews), so argument order is the only guard
   * against crossed fields.
   */
  private ItemVoucherUnclaimedNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox couponCheckbox, @NonNull FrameLayout flUseRuleCheckContainer,
      @NonNull ImageView ivArrow, @NonNull ImageView ivStatus, @NonNull LinearLayout llUseRuleCheck,
      @NonNull LinearLayout llVouchersInfoUnclaimed, @NonNull TextView tvAction,
      @NonNull TextView tvRemainingDays, @NonNull TextView tvUseRule,
      @NonNull TextView tvUseRuleCheck, @NonNull View viewBackground,
      @NonNull CouponLeftViewNew viewCouponLeftNew) {
    this.rootView = rootView;
    this.couponCheckbox = couponCheckbox;
    this.flUseRuleCheckContainer = flUseRuleCheckContainer;
    this.ivArrow = ivArrow;
    this.ivStatus = ivStatus;
    this.llUseRuleCheck = llUseRuleCheck;
    this.llVouchersInfoUnclaimed = llVouchersInfoUnclaimed;
    this.tvAction = tvAction;
    this.tvRemainingDays = tvRemainingDays;
    this.tvUseRule = tvUseRule;
    this.tvUseRuleCheck = tvUseRuleCheck;
    this.viewBackground = viewBackground;
    this.viewCouponLeftNew = viewCouponLeftNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherUnclaimedNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root is created detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherUnclaimedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root rather than parent. The attach
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_voucher_unclaimed_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherUnclaimedNewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.coupon_checkbox;
      CheckBox couponCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (couponCheckbox == null) {
        break missingId;
      }

      id = R.id.flUseRuleCheckContainer;
      FrameLayout flUseRuleCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (flUseRuleCheckContainer == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llUseRuleCheck;
      LinearLayout llUseRuleCheck = ViewBindings.findChildViewById(rootView, id);
      if (llUseRuleCheck == null) {
        break missingId;
      }

      // Unlike ItemVoucherClaimedUnavailableNewBinding, this binding also requires
      // llVouchersInfoUnclaimed, tvAction and tvRemainingDays. Binding that other layout here
      // would therefore fail at this lookup.
      id = R.id.llVouchersInfoUnclaimed;
      LinearLayout llVouchersInfoUnclaimed = ViewBindings.findChildViewById(rootView, id);
      if (llVouchersInfoUnclaimed == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvRemainingDays;
      TextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      id = R.id.tv_use_rule;
      TextView tvUseRule = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRule == null) {
        break missingId;
      }

      id = R.id.tv_use_rule_check;
      TextView tvUseRuleCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRuleCheck == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      // viewBackground is typed View, so no subclass cast can fail on this assignment.
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewCouponLeftNew;
      CouponLeftViewNew viewCouponLeftNew = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponLeftNew == null) {
        break missingId;
      }

      // Every break skips this line, so reaching it means all twelve children were found. The root
      // is then cast to ConstraintLayout, which throws ClassCastException if the root is another
      // type.
      return new ItemVoucherUnclaimedNewBinding((ConstraintLayout) rootView, couponCheckbox,
          flUseRuleCheckContainer, ivArrow, ivStatus, llUseRuleCheck, llVouchersInfoUnclaimed,
          tvAction, tvRemainingDays, tvUseRule, tvUseRuleCheck, viewBackground, viewCouponLeftNew);
    }
    // For example, if coupon_checkbox through tvRemainingDays are present but tv_use_rule is
    // absent, the ninth lookup breaks with id equal to R.id.tv_use_rule. That resource name then
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
