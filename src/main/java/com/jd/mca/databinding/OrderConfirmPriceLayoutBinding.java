/*
 * Exposes the views of the order_confirm_price_layout resource as typed public fields, so callers
 * can use them without looking each one up. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up sixteen child ids in a fixed order, and only when all are found does it
 * call the private constructor. The resulting object just holds references that are set once. It
 * keeps no other state and does not listen to the views. If an id is missing, or the root is not a
 * LinearLayout, bind throws instead of returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class OrderConfirmPriceLayoutBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and reached through getRoot. It is the view passed to
   * bind, cast to LinearLayout, not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and marked non-null. bind reaches the constructor only after
   * every lookup has returned a view, so none of these fields is null once an instance exists.
   */
  @NonNull
  public final JdFontTextView actualPriceView;

  @NonNull
  public final LinearLayout couponRepriceLayout;

  @NonNull
  public final JdFontTextView couponRepriceTextview;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final JdFontTextView pointCashTextview;

  @NonNull
  public final ImageView pointsQuestionTip;

  @NonNull
  public final LinearLayout redeemCodePriceLayout;

  @NonNull
  public final JdFontTextView redeemCodePriceTextview;

  @NonNull
  public final TextView subtotalCountTextview;

  @NonNull
  public final LinearLayout subtotalLayout;

  @NonNull
  public final JdFontTextView subtotalPriceTextview;

  @NonNull
  public final TextView tvCrossMsg;

  /**
   * Declared as a RecyclerView, so it shows no rows until a caller gives it a layout manager and
   * an adapter. This binding sets neither.
   */
  @NonNull
  public final RecyclerView tvExtraFeesLayout;

  @NonNull
  public final TextView tvPricePackingRemindMsg;

  @NonNull
  public final LinearLayout tvPromotionLayout;

  @NonNull
  public final JdFontTextView tvPromotionPrice;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked that every
   * argument exists. The constructor only stores the references.
   */
  private OrderConfirmPriceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull JdFontTextView actualPriceView, @NonNull LinearLayout couponRepriceLayout,
      @NonNull JdFontTextView couponRepriceTextview, @NonNull LinearLayout llPoints,
      @NonNull JdFontTextView pointCashTextview, @NonNull ImageView pointsQuestionTip,
      @NonNull LinearLayout redeemCodePriceLayout, @NonNull JdFontTextView redeemCodePriceTextview,
      @NonNull TextView subtotalCountTextview, @NonNull LinearLayout subtotalLayout,
      @NonNull JdFontTextView subtotalPriceTextview, @NonNull TextView tvCrossMsg,
      @NonNull RecyclerView tvExtraFeesLayout, @NonNull TextView tvPricePackingRemindMsg,
      @NonNull LinearLayout tvPromotionLayout, @NonNull JdFontTextView tvPromotionPrice) {
    this.rootView = rootView;
    this.actualPriceView = actualPriceView;
    this.couponRepriceLayout = couponRepriceLayout;
    this.couponRepriceTextview = couponRepriceTextview;
    this.llPoints = llPoints;
    this.pointCashTextview = pointCashTextview;
    this.pointsQuestionTip = pointsQuestionTip;
    this.redeemCodePriceLayout = redeemCodePriceLayout;
    this.redeemCodePriceTextview = redeemCodePriceTextview;
    this.subtotalCountTextview = subtotalCountTextview;
    this.subtotalLayout = subtotalLayout;
    this.subtotalPriceTextview = subtotalPriceTextview;
    this.tvCrossMsg = tvCrossMsg;
    this.tvExtraFeesLayout = tvExtraFeesLayout;
    this.tvPricePackingRemindMsg = tvPricePackingRemindMsg;
    this.tvPromotionLayout = tvPromotionLayout;
    this.tvPromotionPrice = tvPromotionPrice;
  }

  /**
   * Returns the same LinearLayout that bind received. Callers use it to show or attach the whole
   * price block, for example with setContentView or addView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add getRoot() to a view tree before it is shown.
   */
  @NonNull
  public static OrderConfirmPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static OrderConfirmPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout params be built for that
    // parent. The decision to attach is left to the flag check that follows.
    View root = inflater.inflate(R.layout.order_confirm_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails at the first child id that is not found and never returns a binding with a null field.
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and its
   * generic return is cast where it is assigned. So a view with the right id but the wrong class
   * throws ClassCastException at that line.
   */
  @NonNull
  public static OrderConfirmPriceLayoutBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. The block can end
    // normally only through its return, so no binding is built after a failure.
    missingId: {
      id = R.id.actual_price_view;
      JdFontTextView actualPriceView = ViewBindings.findChildViewById(rootView, id);
      if (actualPriceView == null) {
        break missingId;
      }

      id = R.id.coupon_reprice_layout;
      LinearLayout couponRepriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponRepriceLayout == null) {
        break missingId;
      }

      id = R.id.coupon_reprice_textview;
      JdFontTextView couponRepriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (couponRepriceTextview == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.point_cash_textview;
      JdFontTextView pointCashTextview = ViewBindings.findChildViewById(rootView, id);
      if (pointCashTextview == null) {
        break missingId;
      }

      id = R.id.points_question_tip;
      ImageView pointsQuestionTip = ViewBindings.findChildViewById(rootView, id);
      if (pointsQuestionTip == null) {
        break missingId;
      }

      id = R.id.redeem_code_price_layout;
      LinearLayout redeemCodePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodePriceLayout == null) {
        break missingId;
      }

      id = R.id.redeem_code_price_textview;
      JdFontTextView redeemCodePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodePriceTextview == null) {
        break missingId;
      }

      id = R.id.subtotal_count_textview;
      TextView subtotalCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtotalCountTextview == null) {
        break missingId;
      }

      id = R.id.subtotal_layout;
      LinearLayout subtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLayout == null) {
        break missingId;
      }

      id = R.id.subtotal_price_textview;
      JdFontTextView subtotalPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtotalPriceTextview == null) {
        break missingId;
      }

      id = R.id.tv_cross_msg;
      TextView tvCrossMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossMsg == null) {
        break missingId;
      }

      id = R.id.tv_extra_fees_layout;
      RecyclerView tvExtraFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraFeesLayout == null) {
        break missingId;
      }

      id = R.id.tv_price_packingRemindMsg;
      TextView tvPricePackingRemindMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePackingRemindMsg == null) {
        break missingId;
      }

      id = R.id.tv_promotion_layout;
      LinearLayout tvPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionLayout == null) {
        break missingId;
      }

      id = R.id.tv_promotion_price;
      JdFontTextView tvPromotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionPrice == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new OrderConfirmPriceLayoutBinding((LinearLayout) rootView, actualPriceView,
          couponRepriceLayout, couponRepriceTextview, llPoints, pointCashTextview,
          pointsQuestionTip, redeemCodePriceLayout, redeemCodePriceTextview, subtotalCountTextview,
          subtotalLayout, subtotalPriceTextview, tvCrossMsg, tvExtraFeesLayout,
          tvPricePackingRemindMsg, tvPromotionLayout, tvPromotionPrice);
    }
    // getResourceName turns the int id into its full package:type/entry name. The error names only
    // the first missing view in lookup order. For example, if coupon_reprice_layout and
    // tv_cross_msg are both absent, the message names coupon_reprice_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
