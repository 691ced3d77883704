/*
 * Binds the two text views of order_coupon_layout, which is inflated straight into a caller's
 * parent. The binding's root is therefore that parent, not a view of its own.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView couponDescTextview;

  @NonNull
  public final TextView couponEmptyTextview;

  private OrderCouponLayoutBinding(@NonNull View rootView, @NonNull TextView couponDescTextview,
      @NonNull TextView couponEmptyTextview) {
    this.rootView = rootView;
    this.couponDescTextview = couponDescTextview;
    this.couponEmptyTextview = couponEmptyTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag: the inflated content always joins
   * parent.
   */
  @NonNull
  public static OrderCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" instead of failing later inside the inflater or the
    // lookups.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a root is given and no attach flag is passed, the inflater adds the content to
    // parent immediately.
    inflater.inflate(R.layout.order_coupon_layout, parent);
    // Binds against parent, so getRoot returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static OrderCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coupon_desc_textview;
      TextView couponDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (couponDescTextview == null) {
        break missingId;
      }

      id = R.id.coupon_empty_textview;
      TextView couponEmptyTextview = ViewBindings.findChildViewById(rootView, id);
      if (couponEmptyTextview == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is needed and any parent type is accepted.
      return new OrderCouponLayoutBinding(rootView, couponDescTextview, couponEmptyTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
