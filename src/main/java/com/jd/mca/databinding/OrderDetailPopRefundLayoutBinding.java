/*
 * Binds order_detail_pop_refund_layout, a ConstraintLayout whose text views show refund
 * information together with titled account and amount rows. inflate builds the tree and passes its
 * root to bind. bind resolves five child ids in a fixed order and constructs the binding only
 * after each one is found. The first missing id ends the lookups and raises an exception that
 * names it. clRefund is the root layout itself, so it and getRoot return the same
 * ConstraintLayout.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderDetailPopRefundLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clRefund;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRefundAccount;

  @NonNull
  public final TextView tvRefundAccountTitle;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundAmountTitle;

  /**
   * Private, so instances exist only after bind has confirmed that all five text views are
   * present.
   */
  private OrderDetailPopRefundLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRefund, @NonNull TextView tvRefund,
      @NonNull TextView tvRefundAccount, @NonNull TextView tvRefundAccountTitle,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvRefundAmountTitle) {
    this.rootView = rootView;
    this.clRefund = clRefund;
    this.tvRefund = tvRefund;
    this.tvRefundAccount = tvRefundAccount;
    this.tvRefundAccountTitle = tvRefundAccountTitle;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountTitle = tvRefundAmountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPopRefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailPopRefundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_detail_pop_refund_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailPopRefundLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child id exists.
      ConstraintLayout clRefund = (ConstraintLayout) rootView;

      // Each title and value text view has its own id, so a layout that drops one of them fails
      // here instead of binding partially.
      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_account;
      TextView tvRefundAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAccount == null) {
        break missingId;
      }

      id = R.id.tv_refund_account_title;
      TextView tvRefundAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_title;
      TextView tvRefundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmountTitle == null) {
        break missingId;
      }

      return new OrderDetailPopRefundLayoutBinding((ConstraintLayout) rootView, clRefund, tvRefund,
          tvRefundAccount, tvRefundAccountTitle, tvRefundAmount, tvRefundAmountTitle);
    }
    // Example: if the first four lookups succeed but tv_refund_amount_title is missing, id still
    // holds R.id.tv_refund_amount_title, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
