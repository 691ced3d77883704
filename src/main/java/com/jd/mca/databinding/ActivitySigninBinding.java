/*
 * Binds the activity_signin layout: a ConstraintLayout root with twelve required children. The
 * children are two AccountInputView fields, a CheckBox, two ImageViews, a plain View and six
 * TextViews. Both inflate overloads delegate to bind, which looks the twelve ids up in a fixed
 * order and returns a binding only when every one resolves. The first missing id aborts the call
 * with a NullPointerException that names it. The fields are final, so a binding always refers to
 * the views of the tree it was built from.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.account.widget.AccountInputView;

public final class ActivitySigninBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, so callers get the concrete root type without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accountInputView and passwordInputView share the type AccountInputView, so only their ids tell
   * them apart. If the layout swapped the two ids, binding would still succeed with the fields
   * reversed.
   */
  @NonNull
  public final AccountInputView accountInputView;

  @NonNull
  public final TextView customTextview;

  /**
   * Typed as TextView, so a Button or any other TextView subclass under fb_login_button binds
   * here.
   */
  @NonNull
  public final TextView fbLoginButton;

  @NonNull
  public final TextView forgotPasswordTextview;

  @NonNull
  public final TextView googleLoginButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoginLogo;

  /**
   * Plain View, so any widget under password_bottom_line satisfies the lookup.
   */
  @NonNull
  public final View passwordBottomLine;

  @NonNull
  public final AccountInputView passwordInputView;

  /**
   * Typed CheckBox; a plain TextView under show_password_checkbox would fail the generic cast with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CheckBox showPasswordCheckbox;

  @NonNull
  public final TextView signinTextview;

  @NonNull
  public final TextView signupTextview;

  /**
   * Private: only bind creates instances, after checking each of the twelve views against null.
   */
  private ActivitySigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountInputView accountInputView, @NonNull TextView customTextview,
      @NonNull TextView fbLoginButton, @NonNull TextView forgotPasswordTextview,
      @NonNull TextView googleLoginButton, @NonNull ImageView ivClose,
      @NonNull ImageView ivLoginLogo, @NonNull View passwordBottomLine,
      @NonNull AccountInputView passwordInputView, @NonNull CheckBox showPasswordCheckbox,
      @NonNull TextView signinTextview, @NonNull TextView signupTextview) {
    this.rootView = rootView;
    this.accountInputView = accountInputView;
    this.customTextview = customTextview;
    this.fbLoginButton = fbLoginButton;
    this.forgotPasswordTextview = forgotPasswordTextview;
    this.googleLoginButton = googleLoginButton;
    this.ivClose = ivClose;
    this.ivLoginLogo = ivLoginLogo;
    this.passwordBottomLine = passwordBottomLine;
    this.passwordInputView = passwordInputView;
    this.showPasswordCheckbox = showPasswordCheckbox;
    this.signinTextview = signinTextview;
    this.signupTextview = signupTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached to any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    missingId: {
      // Order decides the error: if both accountInputView and signup_textview are missing, the
      // message names accountInputView, and the remaining eleven ids are not checked.
      id = R.id.accountInputView;
      AccountInputView accountInputView = ViewBindings.findChildViewById(rootView, id);
      if (accountInputView == null) {
        break missingId;
      }

      id = R.id.custom_textview;
      TextView customTextview = ViewBindings.findChildViewById(rootView, id);
      if (customTextview == null) {
        break missingId;
      }

      id = R.id.fb_login_button;
      TextView fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_textview;
      TextView forgotPasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextview == null) {
        break missingId;
      }

      id = R.id.google_login_button;
      TextView googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLoginLogo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.password_bottom_line;
      View passwordBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordBottomLine == null) {
        break missingId;
      }

      id = R.id.passwordInputView;
      AccountInputView passwordInputView = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputView == null) {
        break missingId;
      }

      // The cast to CheckBox happens at this assignment, so a wrong widget type here throws before
      // the null check is reached.
      id = R.id.show_password_checkbox;
      CheckBox showPasswordCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordCheckbox == null) {
        break missingId;
      }

      id = R.id.signin_textview;
      TextView signinTextview = ViewBindings.findChildViewById(rootView, id);
      if (signinTextview == null) {
        break missingId;
      }

      id = R.id.signup_textview;
      TextView signupTextview = ViewBindings.findChildViewById(rootView, id);
      if (signupTextview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; a layout root that is not a
      // ConstraintLayout fails this cast.
      return new ActivitySigninBinding((ConstraintLayout) rootView, accountInputView,
          customTextview, fbLoginButton, forgotPasswordTextview, googleLoginButton, ivClose,
          ivLoginLogo, passwordBottomLine, passwordInputView, showPasswordCheckbox, signinTextview,
          signupTextview);
    }
    // id still holds the view whose lookup failed; getResourceName gives its full resource name
    // for the message and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
