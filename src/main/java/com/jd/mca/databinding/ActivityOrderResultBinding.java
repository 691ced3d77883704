/*
 * Gives typed access to the thirteen required child views of R.layout.activity_order_result.
 * inflate builds the layout and calls bind. bind checks each ID in a fixed order and builds the
 * instance through the private constructor only when every one is found. Otherwise it throws
 * NullPointerException with the resource name of the first missing ID. The root is a LinearLayout,
 * which bind casts to and getRoot returns.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

/**
 * The private constructor means instances are made only by bind, after every required view has
 * been found.
 */
public final class ActivityOrderResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final ImageView customerServiceImageview;

  @NonNull
  public final ImageView ivBackToTop;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llUpdateAccount;

  @NonNull
  public final RecyclerView orderResultRecyclerview;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvGoOrderList;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultTips;

  /**
   * Only assigns fields; null checks happen in bind before this is called.
   */
  private ActivityOrderResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull ImageView customerServiceImageview,
      @NonNull ImageView ivBackToTop, @NonNull ImageView ivResult,
      @NonNull LinearLayout llUpdateAccount, @NonNull RecyclerView orderResultRecyclerview,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvEmail, @NonNull TextView tvGoHome,
      @NonNull TextView tvGoOrderList, @NonNull TextView tvMobile, @NonNull TextView tvResult,
      @NonNull TextView tvResultTips) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.customerServiceImageview = customerServiceImageview;
    this.ivBackToTop = ivBackToTop;
    this.ivResult = ivResult;
    this.llUpdateAccount = llUpdateAccount;
    this.orderResultRecyclerview = orderResultRecyclerview;
    this.titleLayout = titleLayout;
    this.tvEmail = tvEmail;
    this.tvGoHome = tvGoHome;
    this.tvGoOrderList = tvGoOrderList;
    this.tvMobile = tvMobile;
    this.tvResult = tvResult;
    this.tvResultTips = tvResultTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root gets no parent-generated LayoutParams and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout's own root, which bind needs, while
    // parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_order_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a true flag with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderResultBinding bind(@NonNull View rootView) {
    // Example: if iv_result is missing, id equals R.id.iv_result when the break runs, so the
    // message names iv_result even though the three image views checked earlier were found.
    int id;
    // A break anywhere in this block skips the remaining lookups and the return, landing on the
    // throw.
    missingId: {
      id = R.id.back_imageview;
      // Lookups search the root's descendants, so the root's own ID is never matched.
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.customer_service_imageview;
      ImageView customerServiceImageview = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceImageview == null) {
        break missingId;
      }

      id = R.id.iv_back_to_top;
      ImageView ivBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToTop == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_update_account;
      LinearLayout llUpdateAccount = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateAccount == null) {
        break missingId;
      }

      id = R.id.order_result_recyclerview;
      RecyclerView orderResultRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderResultRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_go_home;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_go_order_list;
      TextView tvGoOrderList = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOrderList == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_tips;
      TextView tvResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTips == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all thirteen lookups succeed; any other root type
      // fails here with ClassCastException.
      return new ActivityOrderResultBinding((LinearLayout) rootView, backImageview,
          customerServiceImageview, ivBackToTop, ivResult, llUpdateAccount, orderResultRecyclerview,
          titleLayout, tvEmail, tvGoHome, tvGoOrderList, tvMobile, tvResult, tvResultTips);
    }
    // getResourceName yields the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
