/*
 * Gives typed, non-null access to the four child views of the activity_pay_loading layout, with a
 * LinearLayout as root. The inflate overloads inflate the layout and hand it to bind. bind
 * collects the views in a fixed order and throws with the first missing id's name if any lookup
 * fails.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evil.rlayout.RoundTextView;
import com.jd.mca.R;

public final class ActivityPayLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actPayLoadingErroLayout;

  @NonNull
  public final TextView actPayLoadingErroTxt;

  @NonNull
  public final ImageView backImageview;

  /**
   * Declared as RoundTextView, so bind throws ClassCastException if the view found under this id
   * has a different class.
   */
  @NonNull
  public final RoundTextView jdIdCouponCenterMyCouponEmptyBtn;

  private ActivityPayLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actPayLoadingErroLayout, @NonNull TextView actPayLoadingErroTxt,
      @NonNull ImageView backImageview, @NonNull RoundTextView jdIdCouponCenterMyCouponEmptyBtn) {
    this.rootView = rootView;
    this.actPayLoadingErroLayout = actPayLoadingErroLayout;
    this.actPayLoadingErroTxt = actPayLoadingErroTxt;
    this.backImageview = backImageview;
    this.jdIdCouponCenterMyCouponEmptyBtn = jdIdCouponCenterMyCouponEmptyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the inflated root is added to it before
   * bind runs.
   */
  @NonNull
  public static ActivityPayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only after all four lookups succeed; a root that is not a LinearLayout fails
   * the cast in the constructor call.
   */
  @NonNull
  public static ActivityPayLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the exception, with id left at the failing
    // lookup.
    missingId: {
      id = R.id.act_pay_loading_erro_layout;
      LinearLayout actPayLoadingErroLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPayLoadingErroLayout == null) {
        break missingId;
      }

      id = R.id.act_pay_loading_erro_txt;
      TextView actPayLoadingErroTxt = ViewBindings.findChildViewById(rootView, id);
      if (actPayLoadingErroTxt == null) {
        break missingId;
      }

      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.jd_id_coupon_center_my_coupon_empty_btn;
      RoundTextView jdIdCouponCenterMyCouponEmptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (jdIdCouponCenterMyCouponEmptyBtn == null) {
        break missingId;
      }

      return new ActivityPayLoadingBinding((LinearLayout) rootView, actPayLoadingErroLayout,
          actPayLoadingErroTxt, backImageview, jdIdCouponCenterMyCouponEmptyBtn);
    }
    // Example: if back_imageview is absent, the third lookup breaks with id set to
    // R.id.back_imageview, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
