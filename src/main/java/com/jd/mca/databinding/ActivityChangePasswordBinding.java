/*
 * Binds the activity_change_password layout, rooted in a ConstraintLayout, to typed references for
 * three EditText fields, three CheckBoxes, a LinearLayout, three plain Views, a JDTitleView and a
 * submit TextView. inflate inflates the tree and optionally attaches it, then delegates to bind.
 * bind resolves all twelve child views in a fixed order before calling the private constructor. A
 * layout missing any one id yields a NullPointerException naming it, never a binding with a null
 * field.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.JDTitleView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPassword1;

  @NonNull
  public final CheckBox cbPassword2;

  @NonNull
  public final CheckBox cbPassword3;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etPassword3;

  @NonNull
  public final LinearLayout llSecurity;

  @NonNull
  public final JDTitleView titleLayoutBar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Declared as a plain View, like vPasswordStrong and vPasswordWeak, so only View methods such as
   * visibility or background are available without a cast.
   */
  @NonNull
  public final View vPasswordSecure;

  @NonNull
  public final View vPasswordStrong;

  @NonNull
  public final View vPasswordWeak;

  /**
   * Private: the only caller is bind, after each of the twelve lookups has returned non-null.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPassword1, @NonNull CheckBox cbPassword2, @NonNull CheckBox cbPassword3,
      @NonNull EditText etPassword1, @NonNull EditText etPassword2, @NonNull EditText etPassword3,
      @NonNull LinearLayout llSecurity, @NonNull JDTitleView titleLayoutBar,
      @NonNull TextView tvSubmit, @NonNull View vPasswordSecure, @NonNull View vPasswordStrong,
      @NonNull View vPasswordWeak) {
    this.rootView = rootView;
    this.cbPassword1 = cbPassword1;
    this.cbPassword2 = cbPassword2;
    this.cbPassword3 = cbPassword3;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etPassword3 = etPassword3;
    this.llSecurity = llSecurity;
    this.titleLayoutBar = titleLayoutBar;
    this.tvSubmit = tvSubmit;
    this.vPasswordSecure = vPasswordSecure;
    this.vPasswordStrong = vPasswordStrong;
    this.vPasswordWeak = vPasswordWeak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here because attaching is done by hand below; parent still supplies layout params when
    // non-null. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order and the first null breaks out, so only the earliest missing id is
    // reported. For example, if et_password2 and tv_submit were both gone, the message names
    // et_password2.
    missingId: {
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

      id = R.id.cb_password3;
      CheckBox cbPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (cbPassword3 == null) {
        break missingId;
      }

      id = R.id.et_password1;
      EditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.et_password3;
      EditText etPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword3 == null) {
        break missingId;
      }

      id = R.id.ll_security;
      LinearLayout llSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llSecurity == null) {
        break missingId;
      }

      id = R.id.titleLayoutBar;
      JDTitleView titleLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_password_secure;
      View vPasswordSecure = ViewBindings.findChildViewById(rootView, id);
      if (vPasswordSecure == null) {
        break missingId;
      }

      id = R.id.v_password_strong;
      View vPasswordStrong = ViewBindings.findChildViewById(rootView, id);
      if (vPasswordStrong == null) {
        break missingId;
      }

      id = R.id.v_password_weak;
      View vPasswordWeak = ViewBindings.findChildViewById(rootView, id);
      if (vPasswordWeak == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout root; binding a tree with a
      // different root type fails with ClassCastException after all lookups succeed.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, cbPassword1, cbPassword2,
          cbPassword3, etPassword1, etPassword2, etPassword3, llSecurity, titleLayoutBar, tvSubmit,
          vPasswordSecure, vPasswordStrong, vPasswordWeak);
    }
    // Reached only via a break, with id holding the failed lookup. getResourceName converts it to
    // the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
