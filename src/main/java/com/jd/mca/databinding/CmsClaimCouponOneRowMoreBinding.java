/*
 * Holds typed references to the children of the cms_claim_coupon_one_row_more layout: a CardView
 * root with two ConstraintLayouts, a FrameLayout, an ImageView and eight TextViews. Both inflate
 * overloads end in bind, and callers with an already inflated root can call bind directly. bind
 * looks up all twelve child ids in a fixed order and calls the private constructor only after
 * every lookup succeeds. A layout missing any of them throws a NullPointerException naming the
 * first missing id, so a returned binding never holds a null field.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CmsClaimCouponOneRowMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvGoShopping;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvValidation;

  /**
   * Private, so bind is the only caller, and every argument has already been found and checked for
   * null.
   */
  private CmsClaimCouponOneRowMoreBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clStatus,
      @NonNull FrameLayout flBtn, @NonNull ImageView ivStatus, @NonNull TextView tvClaim,
      @NonNull TextView tvDescription, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvGoShopping, @NonNull TextView tvOff, @NonNull TextView tvOver,
      @NonNull TextView tvStatus, @NonNull TextView tvValidation) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clStatus = clStatus;
    this.flBtn = flBtn;
    this.ivStatus = ivStatus;
    this.tvClaim = tvClaim;
    this.tvDescription = tvDescription;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvGoShopping = tvGoShopping;
    this.tvOff = tvOff;
    this.tvOver = tvOver;
    this.tvStatus = tvStatus;
    this.tvValidation = tvValidation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to any view tree.
   */
  @NonNull
  public static CmsClaimCouponOneRowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsClaimCouponOneRowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent still supplies layout
    // params while the add happens separately below.
    View root = inflater.inflate(R.layout.cms_claim_coupon_one_row_more, parent, false);
    // Passing true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing child id throws only after the root is already
    // in the parent.
    return bind(root);
  }

  /**
   * rootView must be a CardView, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static CmsClaimCouponOneRowMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so on break id names the view not found; if fl_btn
    // is missing, the block exits with id equal to R.id.fl_btn and the nine later lookups never
    // run.
    missingId: {
      id = R.id.cl_container;
      // Searches the descendants of rootView, not rootView itself, and yields null when none has
      // this id.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.fl_btn;
      FrameLayout flBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_go_shopping;
      TextView tvGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvGoShopping == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_validation;
      TextView tvValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvValidation == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new CmsClaimCouponOneRowMoreBinding((CardView) rootView, clContainer, clStatus, flBtn,
          ivStatus, tvClaim, tvDescription, tvDiscountAmount, tvGoShopping, tvOff, tvOver, tvStatus,
          tvValidation);
    }
    // Turns the numeric id into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
