/*
 * Binds item_order_coupon_available_new, whose root is a LinearLayout holding a CheckBox, a
 * start/end-time TextView and a CouponLeftViewNew. Unlike the bindings that merge into a parent,
 * inflate creates a standalone root, optionally adds it to a parent, then binds against that root.
 * bind casts the root to LinearLayout, so it must be given a view of that type, and it throws,
 * naming the first missing child id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.center.widget.CouponLeftViewNew;

public final class ItemOrderCouponAvailableNewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it without a cast by the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox availableCouponCheckbox;

  @NonNull
  public final TextView tvStartEndTime;

  @NonNull
  public final CouponLeftViewNew viewCouponLeft;

  private ItemOrderCouponAvailableNewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox availableCouponCheckbox, @NonNull TextView tvStartEndTime,
      @NonNull CouponLeftViewNew viewCouponLeft) {
    this.rootView = rootView;
    this.availableCouponCheckbox = availableCouponCheckbox;
    this.tvStartEndTime = tvStartEndTime;
    this.viewCouponLeft = viewCouponLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCouponAvailableNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCouponAvailableNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies layout params, and
    // attaching is done by hand below so the inflated root, not the parent, is what gets returned
    // and bound.
    View root = inflater.inflate(R.layout.item_order_coupon_available_new, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCouponAvailableNewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a break reports the first of the three that is
    // absent.
    int id;
    missingId: {
      id = R.id.available_coupon_checkbox;
      CheckBox availableCouponCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (availableCouponCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_start_end_time;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      id = R.id.view_coupon_left;
      CouponLeftViewNew viewCouponLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponLeft == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ItemOrderCouponAvailableNewBinding((LinearLayout) rootView, availableCouponCheckbox,
          tvStartEndTime, viewCouponLeft);
    }
    // Builds the error from the resource name of the missing id, so a missing tv_start_end_time is
    // reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
