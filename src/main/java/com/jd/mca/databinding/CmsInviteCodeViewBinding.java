/*
 * Binds the cms_invite_code_view layout, which holds an EditText, a Button, a JdFontTextView and
 * an inner LinearLayout. inflate builds the tree and defers to bind, which finds those four views
 * by id and wraps them together with the root. If any one is missing, bind throws. The root and
 * the inner invite_code_layout are separate LinearLayout fields.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class CmsInviteCodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkCodeButton;

  @NonNull
  public final EditText checkCodeEdit;

  @NonNull
  public final JdFontTextView codeCouponTextview;

  /**
   * A second LinearLayout found by id below the root. findChildViewById searches only the root's
   * descendants, so this is never the same view as rootView.
   */
  @NonNull
  public final LinearLayout inviteCodeLayout;

  private CmsInviteCodeViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkCodeButton, @NonNull EditText checkCodeEdit,
      @NonNull JdFontTextView codeCouponTextview, @NonNull LinearLayout inviteCodeLayout) {
    this.rootView = rootView;
    this.checkCodeButton = checkCodeButton;
    this.checkCodeEdit = checkCodeEdit;
    this.codeCouponTextview = codeCouponTextview;
    this.inviteCodeLayout = inviteCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsInviteCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsInviteCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the return value the layout root.
    // bind therefore sees the LinearLayout and not parent.
    View root = inflater.inflate(R.layout.cms_invite_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsInviteCodeViewBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.check_code_button;
      Button checkCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (checkCodeButton == null) {
        break missingId;
      }

      id = R.id.check_code_edit;
      EditText checkCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (checkCodeEdit == null) {
        break missingId;
      }

      id = R.id.code_coupon_textview;
      JdFontTextView codeCouponTextview = ViewBindings.findChildViewById(rootView, id);
      if (codeCouponTextview == null) {
        break missingId;
      }

      id = R.id.invite_code_layout;
      LinearLayout inviteCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a view of any other class
      // throws ClassCastException here.
      return new CmsInviteCodeViewBinding((LinearLayout) rootView, checkCodeButton, checkCodeEdit,
          codeCouponTextview, inviteCodeLayout);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in
    // id/check_code_edit when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
