/*
 * Binds the item_coupon_center_new layout, a LinearLayout root, to typed fields for a dashed-line
 * View, three TextViews and the root itself as itemCouponOuterBorder. inflate builds the tree and
 * passes its root to bind, which checks each child id in turn and throws with the name of the
 * first missing one.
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

public final class ItemCouponCenterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemCouponDashedLine;

  /**
   * The same LinearLayout as rootView; bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout itemCouponOuterBorder;

  @NonNull
  public final TextView tvCouponQuota;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvStartEndTime;

  private ItemCouponCenterNewBinding(@NonNull LinearLayout rootView,
      @NonNull View itemCouponDashedLine, @NonNull LinearLayout itemCouponOuterBorder,
      @NonNull TextView tvCouponQuota, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvStartEndTime) {
    this.rootView = rootView;
    this.itemCouponDashedLine = itemCouponDashedLine;
    this.itemCouponOuterBorder = itemCouponOuterBorder;
    this.tvCouponQuota = tvCouponQuota;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvStartEndTime = tvStartEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_center_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponCenterNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_coupon_dashed_line;
      View itemCouponDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponDashedLine == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing item_coupon_dashed_line is therefore reported
      // before the root type is checked, and a root that is not a LinearLayout throws
      // ClassCastException only after the dashed line was found.
      LinearLayout itemCouponOuterBorder = (LinearLayout) rootView;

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

      id = R.id.tv_start_end_time;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      // rootView and itemCouponOuterBorder are passed as the same object, so getRoot and the field
      // refer to one view.
      return new ItemCouponCenterNewBinding((LinearLayout) rootView, itemCouponDashedLine,
          itemCouponOuterBorder, tvCouponQuota, tvDiscountAmount, tvStartEndTime);
    }
    // Example: if tv_coupon_quota and tv_discount_amount are found but tv_start_end_time is not,
    // id is R.id.tv_start_end_time and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
