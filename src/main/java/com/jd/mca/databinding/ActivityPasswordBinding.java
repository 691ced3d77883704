/*
 * Gives typed, non-null access to the views of the activity_password layout so callers skip
 * repeated lookups. Callers either inflate the layout through an inflate overload, which ends in
 * bind, or pass an already inflated root straight to bind. bind looks up seventeen child views by
 * id in a fixed order and builds the object only when every one is found; otherwise it throws with
 * the resource name of the first missing id. An instance holds only final view references, and
 * getRoot returns the top-level LinearLayout.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

/**
 * The constructor is private and bind is its only caller, so any existing instance has every field
 * set to a view that bind found.
 */
public final class ActivityPasswordBinding implements ViewBinding {
  /**
   * Holds exactly the view bind was given, cast to LinearLayout; getRoot returns this reference
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivPasswordRule1;

  @NonNull
  public final ImageView ivPasswordRule2;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPasswordRules;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final CheckBox showPasswordCheckbox;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvContinueLogin;

  @NonNull
  public final TextView tvContinueRegister;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvPasswordRule1;

  @NonNull
  public final TextView tvPasswordRule2;

  @NonNull
  public final TextView tvTitle;

  private ActivityPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImageview,
      @NonNull EditText etPassword, @NonNull ImageView ivCustomerService,
      @NonNull ImageView ivPasswordRule1, @NonNull ImageView ivPasswordRule2,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llPasswordRules,
      @NonNull RelativeLayout rlTitle, @NonNull CheckBox showPasswordCheckbox,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvContinueLogin, @NonNull TextView tvContinueRegister,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvPasswordRule1,
      @NonNull TextView tvPasswordRule2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.etPassword = etPassword;
    this.ivCustomerService = ivCustomerService;
    this.ivPasswordRule1 = ivPasswordRule1;
    this.ivPasswordRule2 = ivPasswordRule2;
    this.llPassword = llPassword;
    this.llPasswordRules = llPasswordRules;
    this.rlTitle = rlTitle;
    this.showPasswordCheckbox = showPasswordCheckbox;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvContinueLogin = tvContinueLogin;
    this.tvContinueRegister = tvContinueRegister;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPasswordRule1 = tvPasswordRule1;
    this.tvPasswordRule2 = tvPasswordRule2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout parameters from a container, and
   * the caller must add it somewhere, for example as the content view.
   */
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is handed to its
   * addView.
   */
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so parent only supplies layout parameters here;
    // attaching happens as a separate step below.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the final constructor call throws
   * ClassCastException after all seventeen lookups have passed.
   */
  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the return and falls through
    // to the exception below, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.back_imageview;
      // If a view has this id but is not an ImageView, the assignment throws ClassCastException
      // before the null check is reached.
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_password_rule_1;
      ImageView ivPasswordRule1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordRule1 == null) {
        break missingId;
      }

      id = R.id.iv_password_rule_2;
      ImageView ivPasswordRule2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordRule2 == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_password_rules;
      LinearLayout llPasswordRules = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordRules == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.show_password_checkbox;
      CheckBox showPasswordCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_continue_login;
      TextView tvContinueLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLogin == null) {
        break missingId;
      }

      id = R.id.tv_continue_register;
      TextView tvContinueRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueRegister == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_rule_1;
      TextView tvPasswordRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRule1 == null) {
        break missingId;
      }

      id = R.id.tv_password_rule_2;
      TextView tvPasswordRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRule2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPasswordBinding((LinearLayout) rootView, backImageview, etPassword,
          ivCustomerService, ivPasswordRule1, ivPasswordRule2, llPassword, llPasswordRules,
          rlTitle, showPasswordCheckbox, tvAccount, tvAccountTitle, tvContinueLogin,
          tvContinueRegister, tvForgotPassword, tvPasswordRule1, tvPasswordRule2, tvTitle);
    }
    // Example: with et_password absent, the break happens while id equals R.id.et_password, so the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
