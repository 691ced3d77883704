/*
 * Binds a coupon list popup layout rooted in a LinearLayout and exposes twelve views. These are
 * the apply and redeem-code buttons, a code entry field with its container and an invalid-code
 * text, a divider row and its text, and a voucher title. It also exposes a redeemed coupon area
 * holding a CouponLeftView and a check box, and the RecyclerView for the voucher list. inflate
 * builds the tree from the layout resource and passes the root to bind, and bind can also be
 * called on a tree inflated elsewhere. Every field is final and non-null once bind returns,
 * because bind refuses to construct the binding while any lookup has failed.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.jd.mca.center.widget.CouponLeftView;

public final class CouponListPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCouponApply;

  @NonNull
  public final TextView btnRedeemCode;

  @NonNull
  public final RelativeLayout couponDividerLayout;

  @NonNull
  public final EditText editCouponCode;

  @NonNull
  public final LinearLayout editCouponCodeLayout;

  @NonNull
  public final LinearLayout redeemedCouponLayout;

  @NonNull
  public final TextView tvCouponDivider;

  @NonNull
  public final TextView tvInvalidCode;

  @NonNull
  public final TextView tvVoucherTitle;

  /**
   * Declared as CouponLeftView, and findChildViewById returns it through an unchecked generic
   * cast. A view of another class under this ID therefore fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final CouponLeftView viewRedeemedCoupon;

  @NonNull
  public final CheckBox viewRedeemedCouponCheckbox;

  @NonNull
  public final RecyclerView voucherListRecyclerview;

  private CouponListPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCouponApply, @NonNull TextView btnRedeemCode,
      @NonNull RelativeLayout couponDividerLayout, @NonNull EditText editCouponCode,
      @NonNull LinearLayout editCouponCodeLayout, @NonNull LinearLayout redeemedCouponLayout,
      @NonNull TextView tvCouponDivider, @NonNull TextView tvInvalidCode,
      @NonNull TextView tvVoucherTitle, @NonNull CouponLeftView viewRedeemedCoupon,
      @NonNull CheckBox viewRedeemedCouponCheckbox, @NonNull RecyclerView voucherListRecyclerview) {
    this.rootView = rootView;
    this.btnCouponApply = btnCouponApply;
    this.btnRedeemCode = btnRedeemCode;
    this.couponDividerLayout = couponDividerLayout;
    this.editCouponCode = editCouponCode;
    this.editCouponCodeLayout = editCouponCodeLayout;
    this.redeemedCouponLayout = redeemedCouponLayout;
    this.tvCouponDivider = tvCouponDivider;
    this.tvInvalidCode = tvInvalidCode;
    this.tvVoucherTitle = tvVoucherTitle;
    this.viewRedeemedCoupon = viewRedeemedCoupon;
    this.viewRedeemedCouponCheckbox = viewRedeemedCouponCheckbox;
    this.voucherListRecyclerview = voucherListRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params derived from a parent; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by addView below, so root is the inflated
    // LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.coupon_list_popup_window, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run top to bottom, each preceded by assigning id. For instance, if only
    // voucher_list_recyclerview is missing, eleven views are found, id ends as
    // R.id.voucher_list_recyclerview, and the exception names it.
    missingId: {
      id = R.id.btn_coupon_apply;
      TextView btnCouponApply = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponApply == null) {
        break missingId;
      }

      id = R.id.btn_redeem_code;
      TextView btnRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemCode == null) {
        break missingId;
      }

      id = R.id.coupon_divider_layout;
      RelativeLayout couponDividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponDividerLayout == null) {
        break missingId;
      }

      id = R.id.edit_coupon_code;
      EditText editCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (editCouponCode == null) {
        break missingId;
      }

      id = R.id.edit_coupon_code_layout;
      LinearLayout editCouponCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editCouponCodeLayout == null) {
        break missingId;
      }

      id = R.id.redeemed_coupon_layout;
      LinearLayout redeemedCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemedCouponLayout == null) {
        break missingId;
      }

      id = R.id.tv_coupon_divider;
      TextView tvCouponDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDivider == null) {
        break missingId;
      }

      id = R.id.tv_invalid_code;
      TextView tvInvalidCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidCode == null) {
        break missingId;
      }

      id = R.id.tv_voucher_title;
      TextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      id = R.id.view_redeemed_coupon;
      CouponLeftView viewRedeemedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewRedeemedCoupon == null) {
        break missingId;
      }

      id = R.id.view_redeemed_coupon_checkbox;
      CheckBox viewRedeemedCouponCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewRedeemedCouponCheckbox == null) {
        break missingId;
      }

      id = R.id.voucher_list_recyclerview;
      RecyclerView voucherListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (voucherListRecyclerview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; a different root type
      // would throw ClassCastException.
      return new CouponListPopupWindowBinding((LinearLayout) rootView, btnCouponApply, btnRedeemCode,
          couponDividerLayout, editCouponCode, editCouponCodeLayout, redeemedCouponLayout,
          tvCouponDivider, tvInvalidCode, tvVoucherTitle, viewRedeemedCoupon,
          viewRedeemedCouponCheckbox, voucherListRecyclerview);
    }
    // Reported as a NullPointerException carrying the missing view's resource name, so a layout
    // and a binding that disagree fail at bind time, not on the first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
