/*
 * Wraps the item_coupon_layout layout, whose root is itself a CouponLeftView, so the binding has
 * no child lookups and bind cannot fail on a missing id. inflate builds the view and calls bind,
 * which only checks for null and casts.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;
import com.jd.mca.center.widget.CouponLeftView;

public final class ItemCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final CouponLeftView rootView;

  /**
   * The same object as rootView, since the root view is the CouponLeftView.
   */
  @NonNull
  public final CouponLeftView viewCouponLeft;

  private ItemCouponLayoutBinding(@NonNull CouponLeftView rootView,
      @NonNull CouponLeftView viewCouponLeft) {
    this.rootView = rootView;
    this.viewCouponLeft = viewCouponLeft;
  }

  @Override
  @NonNull
  public CouponLeftView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponLayoutBinding bind(@NonNull View rootView) {
    // A null view throws here with the message rootView; with no children to look up, this is the
    // only check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    CouponLeftView viewCouponLeft = (CouponLeftView) rootView;
    return new ItemCouponLayoutBinding((CouponLeftView) rootView, viewCouponLeft);
  }
}
