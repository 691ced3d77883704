/*
 * Wraps an inflated coupon_left_layout_new view tree and exposes its twelve child views, plus the
 * root, as typed final fields. Callers get an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or by calling bind directly on a tree that
 * already exists. bind resolves the children by ID in a fixed order and either builds the object
 * in one step or throws, naming the first ID it could not find, so a constructed binding never
 * holds a null field. The root must be a LinearLayout, and it is exposed twice: as rootView
 * through getRoot and as clLeft.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class CouponLeftLayoutNewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAmount;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout clLeft;

  @NonNull
  public final ConstraintLayout couponAmountLayout;

  @NonNull
  public final JdFontTextView couponAmountTextview;

  @NonNull
  public final ConstraintLayout couponDiscountLayout;

  @NonNull
  public final JdFontTextView couponDiscountTextview;

  @NonNull
  public final TextView couponNameTextview;

  @NonNull
  public final TextView couponQuotaTextview;

  @NonNull
  public final TextView couponStartEndDate;

  @NonNull
  public final JdFontTextView tvCurrencyIcon;

  @NonNull
  public final JdFontTextView tvOff;

  @NonNull
  public final JdFontTextView tvOffDiscount;

  @NonNull
  public final JdFontTextView tvPercentSign;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CouponLeftLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAmount, @NonNull LinearLayout clLeft,
      @NonNull ConstraintLayout couponAmountLayout, @NonNull JdFontTextView couponAmountTextview,
      @NonNull ConstraintLayout couponDiscountLayout,
      @NonNull JdFontTextView couponDiscountTextview, @NonNull TextView couponNameTextview,
      @NonNull TextView couponQuotaTextview, @NonNull TextView couponStartEndDate,
      @NonNull JdFontTextView tvCurrencyIcon, @NonNull JdFontTextView tvOff,
      @NonNull JdFontTextView tvOffDiscount, @NonNull JdFontTextView tvPercentSign) {
    this.rootView = rootView;
    this.clAmount = clAmount;
    this.clLeft = clLeft;
    this.couponAmountLayout = couponAmountLayout;
    this.couponAmountTextview = couponAmountTextview;
    this.couponDiscountLayout = couponDiscountLayout;
    this.couponDiscountTextview = couponDiscountTextview;
    this.couponNameTextview = couponNameTextview;
    this.couponQuotaTextview = couponQuotaTextview;
    this.couponStartEndDate = couponStartEndDate;
    this.tvCurrencyIcon = tvCurrencyIcon;
    this.tvOff = tvOff;
    this.tvOffDiscount = tvOffDiscount;
    this.tvPercentSign = tvPercentSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponLeftLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root element's layout_ attributes have no parent
    // to apply against; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponLeftLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so parent still supplies the root's layout
    // params but the call returns the inflated root, not parent, which is what bind needs.
    // Attaching is then done by hand, and a true attachToParent requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.coupon_left_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponLeftLayoutNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup and breaks out of this block on null, so the
    // code after the block always sees the ID that failed; the block ends normally only through
    // the return.
    missingId: {
      id = R.id.cl_amount;
      ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, not rootView itself, so the root is taken by
      // cast here, which throws ClassCastException if it is not a LinearLayout. id is left
      // unchanged because no lookup happens.
      LinearLayout clLeft = (LinearLayout) rootView;

      id = R.id.couponAmount_layout;
      ConstraintLayout couponAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountLayout == null) {
        break missingId;
      }

      id = R.id.couponAmount_textview;
      JdFontTextView couponAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountTextview == null) {
        break missingId;
      }

      id = R.id.couponDiscount_layout;
      ConstraintLayout couponDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountLayout == null) {
        break missingId;
      }

      id = R.id.couponDiscount_textview;
      JdFontTextView couponDiscountTextview = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountTextview == null) {
        break missingId;
      }

      id = R.id.coupon_name_textview;
      TextView couponNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTextview == null) {
        break missingId;
      }

      id = R.id.coupon_quota_textview;
      TextView couponQuotaTextview = ViewBindings.findChildViewById(rootView, id);
      if (couponQuotaTextview == null) {
        break missingId;
      }

      id = R.id.coupon_start_end_date;
      TextView couponStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (couponStartEndDate == null) {
        break missingId;
      }

      id = R.id.tv_currency_icon;
      JdFontTextView tvCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.tv_off;
      JdFontTextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_off_discount;
      JdFontTextView tvOffDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOffDiscount == null) {
        break missingId;
      }

      id = R.id.tv_percent_sign;
      JdFontTextView tvPercentSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentSign == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new CouponLeftLayoutNewBinding((LinearLayout) rootView, clAmount, clLeft,
          couponAmountLayout, couponAmountTextview, couponDiscountLayout, couponDiscountTextview,
          couponNameTextview, couponQuotaTextview, couponStartEndDate, tvCurrencyIcon, tvOff,
          tvOffDiscount, tvPercentSign);
    }
    // Turns the failing ID into its full resource name for the message. For example, if
    // couponDiscount_layout is absent, four lookups pass and the fifth breaks with id still
    // holding R.id.couponDiscount_layout, so the message ends with that entry in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
