/*
 * Binds the activity_coupon_list layout, a LinearLayout root, to typed fields for its JDTitleView,
 * SmartTabLayout and ViewPager. inflate produces the tree and delegates to bind, which resolves
 * the three views in order and throws, naming the first one absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jd.mca.R;
import com.jd.mca.widget.JDTitleView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JDTitleView titleLayout;

  @NonNull
  public final SmartTabLayout voucherTablayout;

  @NonNull
  public final ViewPager voucherViewpager;

  /**
   * Private; only bind calls it, after all three lookups succeed.
   */
  private ActivityCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull JDTitleView titleLayout, @NonNull SmartTabLayout voucherTablayout,
      @NonNull ViewPager voucherViewpager) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.voucherTablayout = voucherTablayout;
    this.voucherViewpager = voucherViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The root is added below only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.titleLayout;
      JDTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The found view is assigned to a SmartTabLayout variable, so a view of another class under
      // this id throws ClassCastException here rather than returning null.
      id = R.id.voucher_tablayout;
      SmartTabLayout voucherTablayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherTablayout == null) {
        break missingId;
      }

      id = R.id.voucher_viewpager;
      ViewPager voucherViewpager = ViewBindings.findChildViewById(rootView, id);
      if (voucherViewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityCouponListBinding((LinearLayout) rootView, titleLayout, voucherTablayout,
          voucherViewpager);
    }
    // For example, a layout without voucher_viewpager leaves id at R.id.voucher_viewpager, whose
    // resource name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
