/*
 * Binds a layout whose children are inflated straight into a caller-supplied container, and
 * exposes its coupon RecyclerView. The parent itself becomes the binding root, so getRoot returns
 * the caller's ViewGroup, not a new view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CenterCouponLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView couponRecyclerview;

  private CenterCouponLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView couponRecyclerview) {
    this.rootView = rootView;
    this.couponRecyclerview = couponRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the name of the argument, before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why parent, not
    // the return value, is then bound.
    inflater.inflate(R.layout.center_coupon_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CenterCouponLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.coupon_recyclerview;
      RecyclerView couponRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerview == null) {
        break missingId;
      }

      // Reached only if the coupon list was found under rootView.
      return new CenterCouponLayoutBinding(rootView, couponRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
