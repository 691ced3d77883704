/*
 * Binds a ConstraintLayout block made of a nested ConstraintLayout, two image views, five text
 * views and one JdFontTextView. The two-argument inflate creates the tree, optionally adds it to a
 * parent, and passes the root to bind. bind looks up all nine children in a fixed order and
 * returns a binding holding them with the cast root. It throws on the first id it cannot find, and
 * later ids are not checked.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class IncludeDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookups in bind search every level beneath the root, so any listed view that sits inside
   * this container is still reachable as its own field.
   */
  @NonNull
  public final ConstraintLayout clDeliveryFee;

  @NonNull
  public final ImageView ivDeliveryFeeTips;

  @NonNull
  public final ImageView ivDeliveryTips;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDeliveryTime;

  /**
   * Declared as the project widget JdFontTextView rather than TextView. The view at tv_fee_value
   * must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JdFontTextView tvFeeValue;

  @NonNull
  public final TextView tvFirstOrderTips;

  @NonNull
  public final TextView tvFree;

  /**
   * Private, so instances are built only by bind once all nine lookups have succeeded.
   */
  private IncludeDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeliveryFee, @NonNull ImageView ivDeliveryFeeTips,
      @NonNull ImageView ivDeliveryTips, @NonNull TextView tvDelivery, @NonNull TextView tvDeliveryFee,
      @NonNull TextView tvDeliveryTime, @NonNull JdFontTextView tvFeeValue,
      @NonNull TextView tvFirstOrderTips, @NonNull TextView tvFree) {
    this.rootView = rootView;
    this.clDeliveryFee = clDeliveryFee;
    this.ivDeliveryFeeTips = ivDeliveryFeeTips;
    this.ivDeliveryTips = ivDeliveryTips;
    this.tvDelivery = tvDelivery;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvFeeValue = tvFeeValue;
    this.tvFirstOrderTips = tvFirstOrderTips;
    this.tvFree = tvFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching while still letting parent shape layout parameters. The manual
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it on the missing view. With all views
    // present except tv_free, the error names tv_free after eight successful lookups.
    missingId: {
      id = R.id.cl_delivery_fee;
      ConstraintLayout clDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryFee == null) {
        break missingId;
      }

      id = R.id.iv_delivery_fee_tips;
      ImageView ivDeliveryFeeTips = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryFeeTips == null) {
        break missingId;
      }

      id = R.id.iv_delivery_tips;
      ImageView ivDeliveryTips = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryTips == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_fee_value;
      JdFontTextView tvFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_first_order_tips;
      TextView tvFirstOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOrderTips == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot; any other root class throws
      // ClassCastException.
      return new IncludeDeliveryBinding((ConstraintLayout) rootView, clDeliveryFee,
          ivDeliveryFeeTips, ivDeliveryTips, tvDelivery, tvDeliveryFee, tvDeliveryTime, tvFeeValue,
          tvFirstOrderTips, tvFree);
    }
    // getResourceName turns the id from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
