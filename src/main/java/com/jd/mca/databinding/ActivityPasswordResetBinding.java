/*
 * Gives typed, non-null access to the ten child views of the activity_password_reset layout, with
 * a LinearLayout as root. The inflate overloads create the view tree and pass it to bind, and bind
 * can also wrap a tree inflated elsewhere. bind checks each id in turn and either returns a
 * complete binding or throws naming the first id it could not find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.account.widget.AccountInputView;

/**
 * Built only through bind, because the constructor is private; the fields are final and are never
 * reassigned after construction.
 */
public final class ActivityPasswordResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AccountInputView, so a view with this id of any other class makes bind throw
   * ClassCastException instead of returning.
   */
  @NonNull
  public final AccountInputView accountInputView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final CheckBox cbPassword1;

  @NonNull
  public final CheckBox cbPassword2;

  @NonNull
  public final EditText codeEdittext;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final EditText passwordEdittext1;

  @NonNull
  public final EditText passwordEdittext2;

  @NonNull
  public final TextView resetTextview;

  @NonNull
  public final TextView sendCodeTextview;

  private ActivityPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull AccountInputView accountInputView, @NonNull ImageView backImageview,
      @NonNull CheckBox cbPassword1, @NonNull CheckBox cbPassword2,
      @NonNull EditText codeEdittext, @NonNull ImageView ivCustomerService,
      @NonNull EditText passwordEdittext1, @NonNull EditText passwordEdittext2,
      @NonNull TextView resetTextview, @NonNull TextView sendCodeTextview) {
    this.rootView = rootView;
    this.accountInputView = accountInputView;
    this.backImageview = backImageview;
    this.cbPassword1 = cbPassword1;
    this.cbPassword2 = cbPassword2;
    this.codeEdittext = codeEdittext;
    this.ivCustomerService = ivCustomerService;
    this.passwordEdittext1 = passwordEdittext1;
    this.passwordEdittext2 = passwordEdittext2;
    this.resetTextview = resetTextview;
    this.sendCodeTextview = sendCodeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent, when given, only provides layout
    // parameters, and addView below attaches the root only if asked.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are looked up in a fixed order, and the root cast to LinearLayout happens only once
   * all ten are found.
   */
  @NonNull
  public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup leaves the block early, with id still naming that view, and
    // control reaches the exception below.
    missingId: {
      id = R.id.accountInputView;
      AccountInputView accountInputView = ViewBindings.findChildViewById(rootView, id);
      if (accountInputView == null) {
        break missingId;
      }

      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.cb_password1;
      CheckBox cbPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (cbPassword1 == null) {
        break missingId;
      }

      id = R.id.cb_password2;
      CheckBox cbPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (cbPassword2 == null) {
        break missingId;
      }

      id = R.id.code_edittext;
      EditText codeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (codeEdittext == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.password_edittext1;
      EditText passwordEdittext1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext1 == null) {
        break missingId;
      }

      id = R.id.password_edittext2;
      EditText passwordEdittext2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext2 == null) {
        break missingId;
      }

      id = R.id.reset_textview;
      TextView resetTextview = ViewBindings.findChildViewById(rootView, id);
      if (resetTextview == null) {
        break missingId;
      }

      id = R.id.send_code_textview;
      TextView sendCodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeTextview == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups returned null.
      return new ActivityPasswordResetBinding((LinearLayout) rootView, accountInputView, backImageview,
          cbPassword1, cbPassword2, codeEdittext, ivCustomerService, passwordEdittext1,
          passwordEdittext2, resetTextview, sendCodeTextview);
    }
    // Example: with cb_password2 missing, id holds R.id.cb_password2 at the break, and the message
    // reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
