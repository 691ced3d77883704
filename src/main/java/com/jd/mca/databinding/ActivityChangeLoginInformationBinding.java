/*
 * Binds the activity_change_login_information layout, rooted in a LinearLayout, to typed
 * references for its four SettingItemView rows and its JDTitleView title bar. Both inflate
 * overloads end in bind. bind looks up every view before building anything, so a binding is either
 * complete, with every field non-null, or not created at all.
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
import com.jd.mca.widget.JDTitleView;
import com.jd.mca.widget.SettingItemView;

public final class ActivityChangeLoginInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemView sivChangeEmail;

  @NonNull
  public final SettingItemView sivChangeLoginPassword;

  @NonNull
  public final SettingItemView sivChangePhoneNumber;

  @NonNull
  public final SettingItemView sivDeleteAccount;

  @NonNull
  public final JDTitleView titleLayoutBar;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityChangeLoginInformationBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView sivChangeEmail, @NonNull SettingItemView sivChangeLoginPassword,
      @NonNull SettingItemView sivChangePhoneNumber, @NonNull SettingItemView sivDeleteAccount,
      @NonNull JDTitleView titleLayoutBar) {
    this.rootView = rootView;
    this.sivChangeEmail = sivChangeEmail;
    this.sivChangeLoginPassword = sivChangeLoginPassword;
    this.sivChangePhoneNumber = sivChangePhoneNumber;
    this.sivDeleteAccount = sivDeleteAccount;
    this.titleLayoutBar = titleLayoutBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLoginInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLoginInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false, so parent supplies only layout params. Attaching happens in the
    // addView below, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_change_login_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLoginInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the constructor, with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.siv_change_email;
      SettingItemView sivChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (sivChangeEmail == null) {
        break missingId;
      }

      id = R.id.siv_change_login_password;
      SettingItemView sivChangeLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (sivChangeLoginPassword == null) {
        break missingId;
      }

      id = R.id.siv_change_phone_number;
      SettingItemView sivChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (sivChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.sivDeleteAccount;
      SettingItemView sivDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (sivDeleteAccount == null) {
        break missingId;
      }

      id = R.id.titleLayoutBar;
      JDTitleView titleLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBar == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root; any other root type
      // throws ClassCastException.
      return new ActivityChangeLoginInformationBinding((LinearLayout) rootView, sivChangeEmail,
          sivChangeLoginPassword, sivChangePhoneNumber, sivDeleteAccount, titleLayoutBar);
    }
    // getResourceName maps the int to its full resource name. For example, if the email row is
    // found but siv_change_login_password is not, that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
