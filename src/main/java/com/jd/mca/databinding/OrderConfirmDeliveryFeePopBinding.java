/*
 * Binds the delivery fee popup, a LinearLayout root holding fee and over-weight texts with their
 * titles, a shipping rules text, a shipping rate container, a divider and a confirm text. Callers
 * either inflate the layout or pass an inflated root to bind, and both routes go through bind.
 * bind looks up all thirteen required children one after another and stops at the first absent
 * one. The result exposes each child as a final field, so callers set fee values without searching
 * the tree again.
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

public final class OrderConfirmDeliveryFeePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View deliveryFeePopDivider;

  @NonNull
  public final TextView tvBaseFee;

  @NonNull
  public final TextView tvBaseFeeTitle;

  @NonNull
  public final TextView tvDeliveryFeeConfirm;

  @NonNull
  public final TextView tvOverWeight;

  @NonNull
  public final TextView tvOverWeightFee;

  @NonNull
  public final TextView tvOverWeightOverFeeTitle;

  @NonNull
  public final TextView tvOverWeightTotalWeight;

  @NonNull
  public final TextView tvOverWeightTotalWeightTitle;

  @NonNull
  public final TextView tvShippingFeeRules;

  @NonNull
  public final TextView tvShippingFeeRulesTitle;

  /**
   * Despite the tv prefix, this field holds a ConstraintLayout, so TextView methods are not
   * available on it.
   */
  @NonNull
  public final ConstraintLayout tvShippingRate;

  @NonNull
  public final TextView tvShippingRateTitle;

  /**
   * Private and reached only from bind, which supplies the fourteen views in the order the fields
   * are declared.
   */
  private OrderConfirmDeliveryFeePopBinding(@NonNull LinearLayout rootView,
      @NonNull View deliveryFeePopDivider, @NonNull TextView tvBaseFee,
      @NonNull TextView tvBaseFeeTitle, @NonNull TextView tvDeliveryFeeConfirm,
      @NonNull TextView tvOverWeight, @NonNull TextView tvOverWeightFee,
      @NonNull TextView tvOverWeightOverFeeTitle, @NonNull TextView tvOverWeightTotalWeight,
      @NonNull TextView tvOverWeightTotalWeightTitle, @NonNull TextView tvShippingFeeRules,
      @NonNull TextView tvShippingFeeRulesTitle, @NonNull ConstraintLayout tvShippingRate,
      @NonNull TextView tvShippingRateTitle) {
    this.rootView = rootView;
    this.deliveryFeePopDivider = deliveryFeePopDivider;
    this.tvBaseFee = tvBaseFee;
    this.tvBaseFeeTitle = tvBaseFeeTitle;
    this.tvDeliveryFeeConfirm = tvDeliveryFeeConfirm;
    this.tvOverWeight = tvOverWeight;
    this.tvOverWeightFee = tvOverWeightFee;
    this.tvOverWeightOverFeeTitle = tvOverWeightOverFeeTitle;
    this.tvOverWeightTotalWeight = tvOverWeightTotalWeight;
    this.tvOverWeightTotalWeightTitle = tvOverWeightTotalWeightTitle;
    this.tvShippingFeeRules = tvShippingFeeRules;
    this.tvShippingFeeRulesTitle = tvShippingFeeRulesTitle;
    this.tvShippingRate = tvShippingRate;
    this.tvShippingRateTitle = tvShippingRateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmDeliveryFeePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmDeliveryFeePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent makes the inflater return the layout root
    // itself, which bind requires, with layout params taken from the parent.
    View root = inflater.inflate(R.layout.order_confirm_delivery_fee_pop, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmDeliveryFeePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every search, so at any break it names the lookup that just
      // failed.
      id = R.id.delivery_fee_pop_divider;
      View deliveryFeePopDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeePopDivider == null) {
        break missingId;
      }

      id = R.id.tv_base_fee;
      TextView tvBaseFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFee == null) {
        break missingId;
      }

      id = R.id.tv_base_fee_title;
      TextView tvBaseFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFeeTitle == null) {
        break missingId;
      }

      // The confirm text is resolved fourth, so if it and a later view are both missing, only
      // tv_delivery_fee_confirm appears in the error.
      id = R.id.tv_delivery_fee_confirm;
      TextView tvDeliveryFeeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_over_weight;
      TextView tvOverWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvOverWeight == null) {
        break missingId;
      }

      id = R.id.tv_over_weight_fee;
      TextView tvOverWeightFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOverWeightFee == null) {
        break missingId;
      }

      id = R.id.tv_over_weight_over_fee_title;
      TextView tvOverWeightOverFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverWeightOverFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_over_weight_total_weight;
      TextView tvOverWeightTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvOverWeightTotalWeight == null) {
        break missingId;
      }

      id = R.id.tv_over_weight_total_weight_title;
      TextView tvOverWeightTotalWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverWeightTotalWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee_rules;
      TextView tvShippingFeeRules = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFeeRules == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee_rules_title;
      TextView tvShippingFeeRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFeeRulesTitle == null) {
        break missingId;
      }

      // The lookup is typed as ConstraintLayout, and the assignment relies on the found view
      // having that class. Any other widget class under this ID fails with ClassCastException.
      id = R.id.tv_shipping_rate;
      ConstraintLayout tvShippingRate = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingRate == null) {
        break missingId;
      }

      // This is the last of the thirteen checks, so reaching the return below means all thirteen
      // views were found.
      id = R.id.tv_shipping_rate_title;
      TextView tvShippingRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingRateTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, even after all
      // children were found.
      return new OrderConfirmDeliveryFeePopBinding((LinearLayout) rootView, deliveryFeePopDivider,
          tvBaseFee, tvBaseFeeTitle, tvDeliveryFeeConfirm, tvOverWeight, tvOverWeightFee,
          tvOverWeightOverFeeTitle, tvOverWeightTotalWeight, tvOverWeightTotalWeightTitle,
          tvShippingFeeRules, tvShippingFeeRulesTitle, tvShippingRate, tvShippingRateTitle);
    }
    // For example, with tv_over_weight_fee absent, the search ends at that step and the exception
    // message ends with its resource name, id/tv_over_weight_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
