/*
 * Binds the views of the cms_coupon_view layout to typed, final fields so callers avoid repeated
 * lookups. inflate builds the view tree, optionally adds it to the parent, and hands the root to
 * bind. bind resolves each child by ID in a fixed order and either builds the holder or throws,
 * naming the first ID it could not find. couponBackground is the root FrameLayout itself, so it
 * and getRoot return the same view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class CmsCouponViewBinding implements ViewBinding {
  /**
   * Holds the same object as couponBackground, since bind passes the cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCouponGet;

  @NonNull
  public final Button btnCouponUse;

  @NonNull
  public final FrameLayout couponBackground;

  @NonNull
  public final ConstraintLayout couponInfoLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final JdFontTextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponOff;

  @NonNull
  public final TextView tvCouponQuota;

  private CmsCouponViewBinding(@NonNull FrameLayout rootView, @NonNull Button btnCouponGet,
      @NonNull Button btnCouponUse, @NonNull FrameLayout couponBackground,
      @NonNull ConstraintLayout couponInfoLayout, @NonNull LinearLayout couponLayout,
      @NonNull JdFontTextView tvCouponAmount, @NonNull TextView tvCouponOff,
      @NonNull TextView tvCouponQuota) {
    this.rootView = rootView;
    this.btnCouponGet = btnCouponGet;
    this.btnCouponUse = btnCouponUse;
    this.couponBackground = couponBackground;
    this.couponInfoLayout = couponInfoLayout;
    this.couponLayout = couponLayout;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponOff = tvCouponOff;
    this.tvCouponQuota = tvCouponQuota;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that inflate returns the layout's own root
    // rather than the parent; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.cms_coupon_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCouponViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any break leaves this labeled block for the error path below, with id still holding the ID
    // whose lookup failed.
    missingId: {
      id = R.id.btn_coupon_get;
      Button btnCouponGet = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponGet == null) {
        break missingId;
      }

      id = R.id.btn_coupon_use;
      Button btnCouponUse = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponUse == null) {
        break missingId;
      }

      // The root is cast rather than searched, so bind throws ClassCastException if the root is
      // not a FrameLayout.
      FrameLayout couponBackground = (FrameLayout) rootView;

      id = R.id.coupon_info_layout;
      ConstraintLayout couponInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoLayout == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      JdFontTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_Off;
      TextView tvCouponOff = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponOff == null) {
        break missingId;
      }

      id = R.id.tv_coupon_quota;
      TextView tvCouponQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponQuota == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned non-null views.
      return new CmsCouponViewBinding((FrameLayout) rootView, btnCouponGet, btnCouponUse,
          couponBackground, couponInfoLayout, couponLayout, tvCouponAmount, tvCouponOff,
          tvCouponQuota);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
