/*
 * Exposes the coupon popup layout as typed fields. It has an available section and an unavailable
 * section, each a LinearLayout wrapping a RecyclerView, plus a divider and a confirm text view.
 * inflate builds the tree, and bind looks up all six child ids in order before the private
 * constructor stores them. If any id is missing or the root is not a LinearLayout, bind throws, so
 * a binding exists only when the whole popup was found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderCouponPopLayoutBinding implements ViewBinding {
  /**
   * Private top LinearLayout of the popup, returned by getRoot. It is the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout availableCouponLayout;

  @NonNull
  public final RecyclerView availableCouponRecyclerview;

  @NonNull
  public final TextView couponConfirmTextview;

  /**
   * Kept as a plain View, so bind accepts any view class for this id and no type mismatch can fail
   * here.
   */
  @NonNull
  public final View couponLayoutDivider;

  @NonNull
  public final LinearLayout unavailableCouponLayout;

  /**
   * Like availableCouponRecyclerview, it stays empty until the caller gives it an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView unavailableCouponRecyclerview;

  /**
   * Only bind calls this, after confirming that every view exists. The constructor copies the
   * references into the final fields and nothing else.
   */
  private OrderCouponPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout availableCouponLayout, @NonNull RecyclerView availableCouponRecyclerview,
      @NonNull TextView couponConfirmTextview, @NonNull View couponLayoutDivider,
      @NonNull LinearLayout unavailableCouponLayout,
      @NonNull RecyclerView unavailableCouponRecyclerview) {
    this.rootView = rootView;
    this.availableCouponLayout = availableCouponLayout;
    this.availableCouponRecyclerview = availableCouponRecyclerview;
    this.couponConfirmTextview = couponConfirmTextview;
    this.couponLayoutDivider = couponLayoutDivider;
    this.unavailableCouponLayout = unavailableCouponLayout;
    this.unavailableCouponRecyclerview = unavailableCouponRecyclerview;
  }

  /**
   * Returns the LinearLayout from bind, for use as the popup's content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root is not attached and gets no parent-specific layout
   * params.
   */
  @NonNull
  public static OrderCouponPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static OrderCouponPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the root's layout params. The flag below
    // decides whether the root is added.
    View root = inflater.inflate(R.layout.order_coupon_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches below rootView. The
   * first id not found ends the block and leads to the throw.
   */
  @NonNull
  public static OrderCouponPopLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.available_coupon_layout;
      LinearLayout availableCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableCouponLayout == null) {
        break missingId;
      }

      id = R.id.available_coupon_recyclerview;
      RecyclerView availableCouponRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (availableCouponRecyclerview == null) {
        break missingId;
      }

      id = R.id.coupon_confirm_textview;
      TextView couponConfirmTextview = ViewBindings.findChildViewById(rootView, id);
      if (couponConfirmTextview == null) {
        break missingId;
      }

      id = R.id.coupon_layout_divider;
      View couponLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (couponLayoutDivider == null) {
        break missingId;
      }

      id = R.id.unavailable_coupon_layout;
      LinearLayout unavailableCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (unavailableCouponLayout == null) {
        break missingId;
      }

      id = R.id.unavailable_coupon_recyclerview;
      RecyclerView unavailableCouponRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (unavailableCouponRecyclerview == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other root type throws ClassCastException here, even
      // after all six lookups succeed.
      return new OrderCouponPopLayoutBinding((LinearLayout) rootView, availableCouponLayout,
          availableCouponRecyclerview, couponConfirmTextview, couponLayoutDivider,
          unavailableCouponLayout, unavailableCouponRecyclerview);
    }
    // The message gives the resource name of the first missing id in lookup order. For example, it
    // names available_coupon_recyclerview when that view is absent, even if
    // unavailable_coupon_layout is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
