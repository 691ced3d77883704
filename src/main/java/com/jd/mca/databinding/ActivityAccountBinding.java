/*
 * View binding for activity_account. It holds eight child views of a LinearLayout root: the back
 * image, the AccountInputView, the benefit and customer-service images, two login rows, and the
 * agreement and continue texts. Callers obtain it through inflate, which always goes through bind,
 * or through bind directly on an existing view. bind fails fast on the first child id it cannot
 * find.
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
import com.jd.mca.R;
import com.jd.mca.account.widget.AccountInputView;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final AccountInputView etAccount;

  @NonNull
  public final ImageView ivBenefit;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final LinearLayout llLoginFacebook;

  @NonNull
  public final LinearLayout llLoginGoogle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContinue;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImageview, @NonNull AccountInputView etAccount, @NonNull ImageView ivBenefit, @NonNull ImageView ivCustomerService, @NonNull LinearLayout llLoginFacebook, @NonNull LinearLayout llLoginGoogle, @NonNull TextView tvAgreement, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.etAccount = etAccount;
    this.ivBenefit = ivBenefit;
    this.ivCustomerService = ivCustomerService;
    this.llLoginFacebook = llLoginFacebook;
    this.llLoginGoogle = llLoginGoogle;
    this.tvAgreement = tvAgreement;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an activity content view with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. addView then runs only for attachToParent, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // After a break, id names the first absent view. Example: if ll_login_google is missing, the
    // views from back_imageview through ll_login_facebook were found, and the message names
    // ll_login_google.
    int id;
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.et_account;
      // The generic lookup casts to the declared type. A view with this id but another class fails
      // with ClassCastException, not the missing-id error.
      AccountInputView etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.iv_benefit;
      ImageView ivBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_login_facebook;
      LinearLayout llLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llLoginFacebook == null) {
        break missingId;
      }

      id = R.id.ll_login_google;
      LinearLayout llLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llLoginGoogle == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level view must be one.
      return new ActivityAccountBinding((LinearLayout) rootView, backImageview, etAccount, ivBenefit, ivCustomerService, llLoginFacebook, llLoginGoogle, tvAgreement, tvContinue);
    }
    // getResourceName yields the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
