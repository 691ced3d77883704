/*
 * Inflates or wraps the order_detail_status_layout resource, whose root is a ConstraintLayout, and
 * holds references to its image view, row containers and text views. Both inflate overloads hand
 * the new root to bind. bind resolves each child by ID in field order and constructs the binding
 * only when every one is found. No field refers to the root, so getRoot is the only way to reach
 * it. A missing child yields a NullPointerException naming its resource ID.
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
import com.jd.mca.widget.textview.JdFontTextView;

public final class OrderDetailStatusLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot can return it without a cast. bind supplies it only
   * after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPackageStatus;

  @NonNull
  public final LinearLayout llPickupTime;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvPackageStatus;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvPriceKey;

  /**
   * tvPriceValue and tvRemainingValue are typed as JdFontTextView. The layout must therefore
   * declare that class, or a subclass, under these IDs, or bind fails with ClassCastException.
   */
  @NonNull
  public final JdFontTextView tvPriceValue;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRemainingKey;

  @NonNull
  public final JdFontTextView tvRemainingValue;

  private OrderDetailStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPackageStatus, @NonNull LinearLayout llPickupTime,
      @NonNull LinearLayout llPrice, @NonNull TextView tvCancelReason,
      @NonNull TextView tvPackageStatus, @NonNull TextView tvPickupTime,
      @NonNull TextView tvPriceKey, @NonNull JdFontTextView tvPriceValue, @NonNull TextView tvRefund,
      @NonNull TextView tvRemainingKey, @NonNull JdFontTextView tvRemainingValue) {
    this.rootView = rootView;
    this.ivPackageStatus = ivPackageStatus;
    this.llPickupTime = llPickupTime;
    this.llPrice = llPrice;
    this.tvCancelReason = tvCancelReason;
    this.tvPackageStatus = tvPackageStatus;
    this.tvPickupTime = tvPickupTime;
    this.tvPriceKey = tvPriceKey;
    this.tvPriceValue = tvPriceValue;
    this.tvRefund = tvRefund;
    this.tvRemainingKey = tvRemainingKey;
    this.tvRemainingValue = tvRemainingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root's layout_ attributes are not turned into layout parameters.
   * Prefer the three-argument overload when the container is known.
   */
  @NonNull
  public static OrderDetailStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters during inflation and, only when attachToParent is true,
   * as the target of addView, which then needs it non-null.
   */
  @NonNull
  public static OrderDetailStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailStatusLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_package_status;
      // Lookups run in the order the fields are declared. The first null result breaks out with id
      // still set to that lookup's ID, and the later IDs are left unchecked.
      ImageView ivPackageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageStatus == null) {
        break missingId;
      }

      id = R.id.ll_pickup_time;
      LinearLayout llPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (llPickupTime == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_package_status;
      TextView tvPackageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageStatus == null) {
        break missingId;
      }

      id = R.id.tv_pickup_time;
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_price_key;
      TextView tvPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceKey == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      JdFontTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_remaining_key;
      TextView tvRemainingKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingKey == null) {
        break missingId;
      }

      id = R.id.tv_remaining_value;
      JdFontTextView tvRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingValue == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups, so a root of the wrong type is
      // reported as ClassCastException only when no child is missing.
      return new OrderDetailStatusLayoutBinding((ConstraintLayout) rootView, ivPackageStatus,
          llPickupTime, llPrice, tvCancelReason, tvPackageStatus, tvPickupTime, tvPriceKey,
          tvPriceValue, tvRefund, tvRemainingKey, tvRemainingValue);
    }
    // Example: if only tv_refund is absent, eight lookups pass and the ninth breaks. The message
    // then names R.id.tv_refund in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
