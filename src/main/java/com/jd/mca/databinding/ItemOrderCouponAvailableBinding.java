/*
 * Binds the item_order_coupon_available layout, a LinearLayout root with a CheckBox and a
 * CouponLeftView, into a holder. inflate produces the root and calls bind, which finds both ids in
 * order and throws a NullPointerException naming the first missing one.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.center.widget.CouponLeftView;

public final class ItemOrderCouponAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox viewCouponCheckbox;

  /**
   * Typed as CouponLeftView, so the element with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CouponLeftView viewCouponLeft;

  private ItemOrderCouponAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox viewCouponCheckbox, @NonNull CouponLeftView viewCouponLeft) {
    this.rootView = rootView;
    this.viewCouponCheckbox = viewCouponCheckbox;
    this.viewCouponLeft = viewCouponLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCouponAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCouponAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the item root, not the parent, so bind searches the right
    // tree; attaching is done after.
    View root = inflater.inflate(R.layout.item_order_coupon_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCouponAvailableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks view_coupon_checkbox before view_coupon_left; with both missing, the message names
    // view_coupon_checkbox.
    missingId: {
      id = R.id.view_coupon_checkbox;
      CheckBox viewCouponCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponCheckbox == null) {
        break missingId;
      }

      id = R.id.view_coupon_left;
      CouponLeftView viewCouponLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponLeft == null) {
        break missingId;
      }

      // Only reached when both views were found; the root must be a LinearLayout for the cast to
      // succeed.
      return new ItemOrderCouponAvailableBinding((LinearLayout) rootView, viewCouponCheckbox,
          viewCouponLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
