/*
 * Binds the views of the join-member-info layout so callers get typed references instead of
 * repeated lookups. inflate adds the layout's views straight into a required parent and then runs
 * bind on that parent, so the parent becomes the root; bind can also wrap an existing view tree.
 * bind looks up twenty-two child views by id in a fixed order and builds the binding only if every
 * one is found. The first missing id aborts with a NullPointerException naming that resource, so
 * an instance never has a null field.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.account.widget.AccountInputView;

public final class LayoutJoinMemberInfoViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view bind received. It is typed as plain View
   * because it is the caller's container and no cast is applied.
   */
  @NonNull
  private final View rootView;

  /**
   * AccountInputView is a custom widget from the account package. Like every field below, it is
   * found by its own R.id under rootView and is non-null once bind succeeds.
   */
  @NonNull
  public final AccountInputView accountInputMobile;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final TextView emailInvalidTip;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout llRegisterContainer;

  /**
   * The email and mobile paths each have a matching row, send text, countdown text, bottom view
   * and invalid tip, declared as parallel fields.
   */
  @NonNull
  public final LinearLayout llSendCodeByEmail;

  @NonNull
  public final LinearLayout llSendCodeByMobile;

  @NonNull
  public final TextView mobileInvalidTip;

  @NonNull
  public final TextView pwdErrorTip;

  @NonNull
  public final TextView tvCountdownByEmail;

  @NonNull
  public final TextView tvCountdownByMobile;

  @NonNull
  public final TextView tvSendCodeByEmail;

  @NonNull
  public final TextView tvSendCodeByMobile;

  @NonNull
  public final TextView tvVerificationType;

  @NonNull
  public final View vCodeBottom;

  @NonNull
  public final View vEmailBottom;

  @NonNull
  public final View vMobileBottom;

  @NonNull
  public final View vPasswordBottom;

  @NonNull
  public final TextView verificationCodeInvalidTip;

  @NonNull
  public final TextView verificationTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * body just stores references.
   */
  private LayoutJoinMemberInfoViewBinding(@NonNull View rootView,
      @NonNull AccountInputView accountInputMobile, @NonNull CheckBox cbShowPassword,
      @NonNull TextView emailInvalidTip, @NonNull EditText etCode, @NonNull EditText etEmail,
      @NonNull EditText etPassword, @NonNull LinearLayout llRegisterContainer,
      @NonNull LinearLayout llSendCodeByEmail, @NonNull LinearLayout llSendCodeByMobile,
      @NonNull TextView mobileInvalidTip, @NonNull TextView pwdErrorTip,
      @NonNull TextView tvCountdownByEmail, @NonNull TextView tvCountdownByMobile,
      @NonNull TextView tvSendCodeByEmail, @NonNull TextView tvSendCodeByMobile,
      @NonNull TextView tvVerificationType, @NonNull View vCodeBottom, @NonNull View vEmailBottom,
      @NonNull View vMobileBottom, @NonNull View vPasswordBottom,
      @NonNull TextView verificationCodeInvalidTip, @NonNull TextView verificationTitle) {
    this.rootView = rootView;
    this.accountInputMobile = accountInputMobile;
    this.cbShowPassword = cbShowPassword;
    this.emailInvalidTip = emailInvalidTip;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.llRegisterContainer = llRegisterContainer;
    this.llSendCodeByEmail = llSendCodeByEmail;
    this.llSendCodeByMobile = llSendCodeByMobile;
    this.mobileInvalidTip = mobileInvalidTip;
    this.pwdErrorTip = pwdErrorTip;
    this.tvCountdownByEmail = tvCountdownByEmail;
    this.tvCountdownByMobile = tvCountdownByMobile;
    this.tvSendCodeByEmail = tvSendCodeByEmail;
    this.tvSendCodeByMobile = tvSendCodeByMobile;
    this.tvVerificationType = tvVerificationType;
    this.vCodeBottom = vCodeBottom;
    this.vEmailBottom = vEmailBottom;
    this.vMobileBottom = vMobileBottom;
    this.vPasswordBottom = vPasswordBottom;
    this.verificationCodeInvalidTip = verificationCodeInvalidTip;
    this.verificationTitle = verificationTitle;
  }

  /**
   * After inflate this returns the caller's parent, not a newly created view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attachToParent flag because the two-argument LayoutInflater.inflate always attaches
   * the inflated views to a non-null parent. bind then searches that parent.
   */
  @NonNull
  public static LayoutJoinMemberInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this turns a null into an immediate exception
    // named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because, with a non-null root, it is parent itself.
    inflater.inflate(R.layout.layout_join_member_info_view, parent);
    // Searches everything under parent, not only the views just added, so ids must be unique
    // within parent for the right views to be bound.
    return bind(parent);
  }

  @NonNull
  public static LayoutJoinMemberInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. When a lookup returns null, the break
    // leaves the block with id pointing at the missing view for the error message below.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both et_code and
      // et_email were absent, only et_code would be reported.
      id = R.id.account_input_mobile;
      // findChildViewById returns null rather than throwing when nothing under rootView has the
      // id, which each null check relies on.
      AccountInputView accountInputMobile = ViewBindings.findChildViewById(rootView, id);
      if (accountInputMobile == null) {
        break missingId;
      }

      id = R.id.cb_show_password;
      CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.email_invalid_tip;
      TextView emailInvalidTip = ViewBindings.findChildViewById(rootView, id);
      if (emailInvalidTip == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.llRegisterContainer;
      LinearLayout llRegisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterContainer == null) {
        break missingId;
      }

      id = R.id.ll_send_code_by_email;
      LinearLayout llSendCodeByEmail = ViewBindings.findChildViewById(rootView, id);
      if (llSendCodeByEmail == null) {
        break missingId;
      }

      id = R.id.ll_send_code_by_mobile;
      LinearLayout llSendCodeByMobile = ViewBindings.findChildViewById(rootView, id);
      if (llSendCodeByMobile == null) {
        break missingId;
      }

      id = R.id.mobile_invalid_tip;
      TextView mobileInvalidTip = ViewBindings.findChildViewById(rootView, id);
      if (mobileInvalidTip == null) {
        break missingId;
      }

      id = R.id.pwd_error_tip;
      TextView pwdErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (pwdErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_countdown_by_email;
      TextView tvCountdownByEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownByEmail == null) {
        break missingId;
      }

      id = R.id.tv_countdown_by_mobile;
      TextView tvCountdownByMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownByMobile == null) {
        break missingId;
      }

      id = R.id.tv_send_code_by_email;
      TextView tvSendCodeByEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeByEmail == null) {
        break missingId;
      }

      id = R.id.tv_send_code_by_mobile;
      TextView tvSendCodeByMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeByMobile == null) {
        break missingId;
      }

      id = R.id.tv_verification_type;
      TextView tvVerificationType = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationType == null) {
        break missingId;
      }

      id = R.id.v_code_bottom;
      View vCodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (vCodeBottom == null) {
        break missingId;
      }

      id = R.id.v_email_bottom;
      View vEmailBottom = ViewBindings.findChildViewById(rootView, id);
      if (vEmailBottom == null) {
        break missingId;
      }

      id = R.id.v_mobile_bottom;
      View vMobileBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMobileBottom == null) {
        break missingId;
      }

      id = R.id.v_password_bottom;
      View vPasswordBottom = ViewBindings.findChildViewById(rootView, id);
      if (vPasswordBottom == null) {
        break missingId;
      }

      id = R.id.verification_code_invalid_tip;
      TextView verificationCodeInvalidTip = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInvalidTip == null) {
        break missingId;
      }

      id = R.id.verification_title;
      TextView verificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The argument order must match the
      // constructor's parameters, and the compiler cannot catch a swap here because many
      // parameters share a type.
      return new LayoutJoinMemberInfoViewBinding(rootView, accountInputMobile, cbShowPassword,
          emailInvalidTip, etCode, etEmail, etPassword, llRegisterContainer, llSendCodeByEmail,
          llSendCodeByMobile, mobileInvalidTip, pwdErrorTip, tvCountdownByEmail,
          tvCountdownByMobile, tvSendCodeByEmail, tvSendCodeByMobile, tvVerificationType,
          vCodeBottom, vEmailBottom, vMobileBottom, vPasswordBottom, verificationCodeInvalidTip,
          verificationTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form; for example, a missing
    // et_password yields a name ending in id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here, at bind time, before any caller can touch a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
