/*
 * Binds item_order_coupon_unavailable, whose root is a RelativeLayout containing two TextViews and
 * a CouponLeftView. inflate creates the root on its own, adds it to a parent only when asked, and
 * passes that root to bind. bind resolves the three children in field order, casts the root to
 * RelativeLayout and throws, naming the first missing id.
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
import com.jd.mca.center.widget.CouponLeftView;

public final class ItemOrderCouponUnavailableBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout, the type the root is cast to in bind, so getRoot needs no cast by
   * callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView unavailableCouponDescTextview;

  @NonNull
  public final TextView unavailableCouponDueTimeTextview;

  @NonNull
  public final CouponLeftView viewCouponUnavailableLeft;

  private ItemOrderCouponUnavailableBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView unavailableCouponDescTextview,
      @NonNull TextView unavailableCouponDueTimeTextview,
      @NonNull CouponLeftView viewCouponUnavailableLeft) {
    this.rootView = rootView;
    this.unavailableCouponDescTextview = unavailableCouponDescTextview;
    this.unavailableCouponDueTimeTextview = unavailableCouponDueTimeTextview;
    this.viewCouponUnavailableLeft = viewCouponUnavailableLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCouponUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container; the caller must add the returned root
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCouponUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent's layout params apply to the root while
    // still returning the root itself for binding.
    View root = inflater.inflate(R.layout.item_order_coupon_unavailable, parent, false);
    // attachToParent true with a null parent makes addView throw, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCouponUnavailableBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when one fails the exception below names that specific
    // child.
    int id;
    missingId: {
      id = R.id.unavailable_coupon_desc_textview;
      TextView unavailableCouponDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (unavailableCouponDescTextview == null) {
        break missingId;
      }

      id = R.id.unavailable_coupon_due_time_textview;
      TextView unavailableCouponDueTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (unavailableCouponDueTimeTextview == null) {
        break missingId;
      }

      id = R.id.view_coupon_unavailable_left;
      CouponLeftView viewCouponUnavailableLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponUnavailableLeft == null) {
        break missingId;
      }

      // Reached only with all three children found; the cast requires the root to be a
      // RelativeLayout.
      return new ItemOrderCouponUnavailableBinding((RelativeLayout) rootView,
          unavailableCouponDescTextview, unavailableCouponDueTimeTextview,
          viewCouponUnavailableLeft);
    }
    // getResourceName gives the readable name for the missing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
