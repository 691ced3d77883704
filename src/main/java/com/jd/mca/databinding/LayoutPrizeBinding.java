/*
 * Binds the prize layout: a FrameLayout root with a close image, a coupon wrapper, three Lottie
 * animation views, a RecyclerView and a plain view. inflate always creates a new root, adds it to
 * parent only when attachToParent is true, and hands it to bind. bind finds the seven children by
 * id in a fixed order and casts the root to FrameLayout. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jd.mca.R;

public final class LayoutPrizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutCouponWrap;

  /**
   * Three LottieAnimationView fields share one type, so mixing up their ids or constructor
   * arguments would still compile. lottie_view_back1, lottie_view_back2 and lottie_view_spin map
   * to them in that order.
   */
  @NonNull
  public final LottieAnimationView lottieViewBack1;

  @NonNull
  public final LottieAnimationView lottieViewBack2;

  @NonNull
  public final LottieAnimationView lottieViewSpin;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final View viewMask;

  private LayoutPrizeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout layoutCouponWrap, @NonNull LottieAnimationView lottieViewBack1,
      @NonNull LottieAnimationView lottieViewBack2, @NonNull LottieAnimationView lottieViewSpin,
      @NonNull RecyclerView rvCoupon, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutCouponWrap = layoutCouponWrap;
    this.lottieViewBack1 = lottieViewBack1;
    this.lottieViewBack2 = lottieViewBack2;
    this.lottieViewSpin = lottieViewSpin;
    this.rvCoupon = rvCoupon;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the inflated root itself, not parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_prize, parent, false);
    // parent is @Nullable, so callers passing true must also pass a parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, after a break, it names the missing view. For
    // example, if rv_coupon is absent, the six lookups before it succeed and the message ends in
    // id/rv_coupon.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_coupon_wrap;
      FrameLayout layoutCouponWrap = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponWrap == null) {
        break missingId;
      }

      id = R.id.lottie_view_back1;
      LottieAnimationView lottieViewBack1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewBack1 == null) {
        break missingId;
      }

      id = R.id.lottie_view_back2;
      LottieAnimationView lottieViewBack2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewBack2 == null) {
        break missingId;
      }

      id = R.id.lottie_view_spin;
      LottieAnimationView lottieViewSpin = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewSpin == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step that can fail. A root of another type throws
      // ClassCastException even when all seven children were found.
      return new LayoutPrizeBinding((FrameLayout) rootView, ivClose, layoutCouponWrap,
          lottieViewBack1, lottieViewBack2, lottieViewSpin, rvCoupon, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
