/*
 * Binds the two text views of home_coupon_notification_layout and exposes the root as a
 * RelativeLayout. Unlike the bindings that merge into a parent, inflate builds a standalone tree
 * and attaches it to parent only when asked. It then passes that tree's own root to bind.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class HomeCouponNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHomeCoupon;

  @NonNull
  public final TextView tvHomeCouponApply;

  private HomeCouponNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvHomeCoupon, @NonNull TextView tvHomeCouponApply) {
    this.rootView = rootView;
    this.tvHomeCoupon = tvHomeCoupon;
    this.tvHomeCouponApply = tvHomeCouponApply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCouponNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root's layout
    // attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCouponNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_coupon_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCouponNotificationLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.tv_home_coupon;
      TextView tvHomeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCoupon == null) {
        break missingId;
      }

      id = R.id.tv_home_coupon_apply;
      TextView tvHomeCouponApply = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCouponApply == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found, so a missing child
      // is reported before a wrong root type would be.
      return new HomeCouponNotificationLayoutBinding((RelativeLayout) rootView, tvHomeCoupon,
          tvHomeCouponApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
