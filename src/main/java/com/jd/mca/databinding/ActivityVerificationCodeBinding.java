/*
 * Gives typed access to the views of the activity_verification_code layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through an inflate overload or wrap an
 * existing tree with bind. Either way bind looks up eighteen child ids one after another and
 * builds the instance only if all are present. Besides an EditText, the layout exposes six
 * separate TextViews for code positions, a countdown and resend pair, and a confirm button, each
 * reachable as a final field.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.member.widget.JoinProtocolInfoView;

/**
 * Every public field is guaranteed non-null once an instance exists, since the only constructor is
 * private and reached only after all lookups succeed.
 */
public final class ActivityVerificationCodeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root view to that class; getRoot returns this
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ConstraintLayout llCodeInput;

  @NonNull
  public final LinearLayout llResend;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * One field per code position, tvCode1 through tvCode6; each is looked up separately, so a
   * layout that drops any one of the six makes bind throw.
   */
  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  @NonNull
  public final TextView tvCode6;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitleEnterCode;

  @NonNull
  public final TextView tvTitleSendTo;

  @NonNull
  public final JoinProtocolInfoView viewJoinProtocolInfo;

  /**
   * Private, so the lookups in bind are the only route to an instance; the body only assigns
   * fields.
   */
  private ActivityVerificationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImageview, @NonNull EditText etVerify,
      @NonNull ImageView ivCustomerService, @NonNull ConstraintLayout llCodeInput,
      @NonNull LinearLayout llResend, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCode1,
      @NonNull TextView tvCode2, @NonNull TextView tvCode3, @NonNull TextView tvCode4,
      @NonNull TextView tvCode5, @NonNull TextView tvCode6, @NonNull TextView tvConfirm,
      @NonNull TextView tvCountdown, @NonNull TextView tvResend, @NonNull TextView tvTitleEnterCode,
      @NonNull TextView tvTitleSendTo, @NonNull JoinProtocolInfoView viewJoinProtocolInfo) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.etVerify = etVerify;
    this.ivCustomerService = ivCustomerService;
    this.llCodeInput = llCodeInput;
    this.llResend = llResend;
    this.rlTitle = rlTitle;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvConfirm = tvConfirm;
    this.tvCountdown = tvCountdown;
    this.tvResend = tvResend;
    this.tvTitleEnterCode = tvTitleEnterCode;
    this.tvTitleSendTo = tvTitleSendTo;
    this.viewJoinProtocolInfo = viewJoinProtocolInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the inflated root itself; with true
    // it would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    // When this is true the parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at the end throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each lookup first stores its id, so whichever one fails leaves id pointing at the missing
    // view for the message built after the block.
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.et_verify;
      // The result is cast to EditText; if the view under et_verify were a plain TextView, this
      // assignment would throw ClassCastException rather than reaching the missing-view message.
      EditText etVerify = ViewBindings.findChildViewById(rootView, id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_code_input;
      // The field type, not the id prefix, decides what the view must be: ll_code_input has to be
      // a ConstraintLayout, or the assignment throws.
      ConstraintLayout llCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (llCodeInput == null) {
        break missingId;
      }

      id = R.id.ll_resend;
      LinearLayout llResend = ViewBindings.findChildViewById(rootView, id);
      if (llResend == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The six code lookups run in order from 1 to 6, so with both tv_code_2 and tv_code_5
      // missing, the message names tv_code_2.
      id = R.id.tv_code_1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code_2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code_3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code_4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code_5;
      TextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code_6;
      TextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_title_enter_code;
      TextView tvTitleEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEnterCode == null) {
        break missingId;
      }

      id = R.id.tv_title_send_to;
      TextView tvTitleSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSendTo == null) {
        break missingId;
      }

      id = R.id.viewJoinProtocolInfo;
      // The lookup is cast to JoinProtocolInfoView, so the layout must declare that exact view
      // class, or a subclass of it, under this id.
      JoinProtocolInfoView viewJoinProtocolInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewJoinProtocolInfo == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found. Arguments follow the constructor's
      // parameter order exactly, since a swap among the many TextView parameters would still
      // compile.
      return new ActivityVerificationCodeBinding((RelativeLayout) rootView, backImageview, etVerify,
          ivCustomerService, llCodeInput, llResend, rlTitle, tvCode1, tvCode2, tvCode3, tvCode4,
          tvCode5, tvCode6, tvConfirm, tvCountdown, tvResend, tvTitleEnterCode, tvTitleSendTo,
          viewJoinProtocolInfo);
    }
    // getResourceName yields the id's full resource name, which is more useful in a crash report
    // than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so callers get either a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
