/*
 * Gives typed access to the views of product_detail_extra_popup_window_layout: a share divider and
 * three LinearLayout rows for share, customer service and info-incorrect. Inflation creates the
 * tree, then bind looks up the four children by id in a fixed order. It stops at the first missing
 * one and throws a NullPointerException that names it. getRoot returns the root, held as a
 * LinearLayout.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ProductDetailExtraPopupWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only the base View API is available through this field.
   */
  @NonNull
  public final View ivShareDivider;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llInfoIncorrect;

  @NonNull
  public final LinearLayout llShare;

  private ProductDetailExtraPopupWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View ivShareDivider, @NonNull LinearLayout llCustomerService,
      @NonNull LinearLayout llInfoIncorrect, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.ivShareDivider = ivShareDivider;
    this.llCustomerService = llCustomerService;
    this.llInfoIncorrect = llInfoIncorrect;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailExtraPopupWindowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailExtraPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below; requesting it with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.product_detail_extra_popup_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailExtraPopupWindowLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_share_divider, ll_customer_service, ll_info_incorrect, ll_share.
    // If several are missing, only the first in that order is reported.
    missingId: {
      id = R.id.iv_share_divider;
      View ivShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDivider == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_info_incorrect;
      LinearLayout llInfoIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (llInfoIncorrect == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, or a ClassCastException
      // follows.
      return new ProductDetailExtraPopupWindowLayoutBinding((LinearLayout) rootView, ivShareDivider,
          llCustomerService, llInfoIncorrect, llShare);
    }
    // id still holds the one whose lookup returned null, which becomes the readable name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
