/*
 * Binds the item_home_coupon layout: a LinearLayout root with two required text children, one of
 * them a JdFontTextView. inflate creates the root and passes it to bind, which finds both children
 * by id and throws a NullPointerException naming the first one that is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemHomeCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JdFontTextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponQuota;

  /**
   * Private; bind is the only caller, and it calls only after both views were found.
   */
  private ItemHomeCouponBinding(@NonNull LinearLayout rootView,
      @NonNull JdFontTextView tvCouponAmount, @NonNull TextView tvCouponQuota) {
    this.rootView = rootView;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponQuota = tvCouponQuota;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params; if attaching
    // was asked for, addView then does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_coupon_amount;
      JdFontTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      // Checked second: if only tv_coupon_quota is absent, id holds R.id.tv_coupon_quota when the
      // block is left, and the message names that id.
      id = R.id.tv_coupon_quota;
      TextView tvCouponQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponQuota == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemHomeCouponBinding((LinearLayout) rootView, tvCouponAmount, tvCouponQuota);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
