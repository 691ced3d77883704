/*
 * Binds the item_voucher_claimed_unavailable_new layout, whose ConstraintLayout root holds eight
 * looked-up children: containers, image views, rule text views, a background view and a
 * CouponLeftViewNew. Each inflate path ends in bind, which resolves the children by id one after
 * another. bind builds the holder only when all of them are present, and the first absent id stops
 * the search and is reported by name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.center.widget.CouponLeftViewNew;

public final class ItemVoucherClaimedUnavailableNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several ids here, such as flUseRuleCheckContainer and tv_use_rule, are also bound by
   * ItemVoucherUnclaimedNewBinding, which declares fields of the same names and types.
   */
  @NonNull
  public final FrameLayout flUseRuleCheckContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llUseRuleCheck;

  @NonNull
  public final TextView tvUseRule;

  @NonNull
  public final TextView tvUseRuleCheck;

  /**
   * Typed as plain View, so a view of any class with id viewBackground satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final CouponLeftViewNew viewCouponLeftNew;

  private ItemVoucherClaimedUnavailableNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flUseRuleCheckContainer, @NonNull ImageView ivArrow,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llUseRuleCheck,
      @NonNull TextView tvUseRule, @NonNull TextView tvUseRuleCheck, @NonNull View viewBackground,
      @NonNull CouponLeftViewNew viewCouponLeftNew) {
    this.rootView = rootView;
    this.flUseRuleCheckContainer = flUseRuleCheckContainer;
    this.ivArrow = ivArrow;
    this.ivStatus = ivStatus;
    this.llUseRuleCheck = llUseRuleCheck;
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
  public static ItemVoucherClaimedUnavailableNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, which leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherClaimedUnavailableNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, so inflate returns the ConstraintLayout itself. parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_voucher_claimed_unavailable_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherClaimedUnavailableNewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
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

      // Ids switch from camel case to snake case here. The field tvUseRule comes from
      // R.id.tv_use_rule, so renaming that layout id requires changing this line too.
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
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewCouponLeftNew;
      CouponLeftViewNew viewCouponLeftNew = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponLeftNew == null) {
        break missingId;
      }

      // All eight lookups have passed by now, so every argument is non-null. Only the
      // ConstraintLayout cast of the root can still fail, with ClassCastException.
      return new ItemVoucherClaimedUnavailableNewBinding((ConstraintLayout) rootView,
          flUseRuleCheckContainer, ivArrow, ivStatus, llUseRuleCheck, tvUseRule, tvUseRuleCheck,
          viewBackground, viewCouponLeftNew);
    }
    // Runs only after a break. For example, if ivArrow is absent, id is R.id.ivArrow and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
