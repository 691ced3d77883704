/*
 * Binds a dialog layout whose root is a RelativeLayout to typed references for a body container, a
 * confirm Button, three EditText fields, a JDInputView, a close ImageView, a LinearLayout and a
 * subtitle TextView. Both inflate overloads end in bind, and a caller with an already inflated
 * root can call bind directly. bind resolves every required child before building the object, so
 * an instance exists only when all nine children were found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.jd.mca.widget.JDInputView;

public final class DialogCarrierUserInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bodyView;

  @NonNull
  public final Button confirmTextview;

  @NonNull
  public final EditText editDhlInfoEmail;

  @NonNull
  public final EditText editDhlInfoName;

  @NonNull
  public final EditText editDhlInfoNumber;

  @NonNull
  public final JDInputView editDhlInfoPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDhlInfoNumber;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private, so only bind creates instances, and only with views that have passed their null
   * checks under the same root.
   */
  private DialogCarrierUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bodyView, @NonNull Button confirmTextview,
      @NonNull EditText editDhlInfoEmail, @NonNull EditText editDhlInfoName,
      @NonNull EditText editDhlInfoNumber, @NonNull JDInputView editDhlInfoPhone,
      @NonNull ImageView ivClose, @NonNull LinearLayout llDhlInfoNumber,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.confirmTextview = confirmTextview;
    this.editDhlInfoEmail = editDhlInfoEmail;
    this.editDhlInfoName = editDhlInfoName;
    this.editDhlInfoNumber = editDhlInfoNumber;
    this.editDhlInfoPhone = editDhlInfoPhone;
    this.ivClose = ivClose;
    this.llDhlInfoNumber = llDhlInfoNumber;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarrierUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarrierUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach: the parent only supplies layout params, so the
    // inflated layout root is what gets bound and returned. Attaching is done below by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_carrier_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarrierUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names exactly the view that was not
      // found; because the lookups run in this fixed order, only the first missing one is
      // reported.
      id = R.id.bodyView;
      RelativeLayout bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.confirm_textview;
      Button confirmTextview = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextview == null) {
        break missingId;
      }

      id = R.id.edit_dhl_info_email;
      EditText editDhlInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (editDhlInfoEmail == null) {
        break missingId;
      }

      id = R.id.edit_dhl_info_name;
      EditText editDhlInfoName = ViewBindings.findChildViewById(rootView, id);
      if (editDhlInfoName == null) {
        break missingId;
      }

      id = R.id.edit_dhl_info_number;
      EditText editDhlInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (editDhlInfoNumber == null) {
        break missingId;
      }

      id = R.id.edit_dhl_info_phone;
      JDInputView editDhlInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (editDhlInfoPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_dhl_info_number;
      LinearLayout llDhlInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (llDhlInfoNumber == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new DialogCarrierUserInfoBinding((RelativeLayout) rootView, bodyView, confirmTextview,
          editDhlInfoEmail, editDhlInfoName, editDhlInfoNumber, editDhlInfoPhone, ivClose,
          llDhlInfoNumber, tvSubTitle);
    }
    // Reached only through a break. getResourceName turns the integer id into the
    // package:type/entry form, so the message names the view, for example one ending in
    // id/iv_close when that ImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
