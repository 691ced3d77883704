/*
 * Exposes the ten required children of the activity_change_account layout under a RelativeLayout
 * root: an AccountInputView, a JDTitleView, an EditText, four TextViews, two LinearLayouts and a
 * plain View. Callers get an instance from inflate, which creates the tree and passes its root to
 * bind, or call bind directly on an existing tree. bind checks the ids one after another and
 * returns only a complete binding. If any view is absent it throws instead.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.account.widget.AccountInputView;
import com.jd.mca.widget.JDTitleView;

public final class ActivityChangeAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccountInputView accountInputView;

  /**
   * This field is bound to the id act_change_account_formLaout and keeps that id's spelling.
   */
  @NonNull
  public final LinearLayout actChangeAccountFormLaout;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final JDTitleView titleLayoutBar;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vCodeBottomLine;

  /**
   * The parameter order must match the argument order in bind. Several neighbouring parameters
   * share the type TextView, so a swap would still compile but would store the wrong views.
   */
  private ActivityChangeAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull AccountInputView accountInputView,
      @NonNull LinearLayout actChangeAccountFormLaout, @NonNull EditText etCode,
      @NonNull LinearLayout llAccount, @NonNull JDTitleView titleLayoutBar,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvCodeTitle, @NonNull TextView tvSendCode,
      @NonNull TextView tvSubmit, @NonNull View vCodeBottomLine) {
    this.rootView = rootView;
    this.accountInputView = accountInputView;
    this.actChangeAccountFormLaout = actChangeAccountFormLaout;
    this.etCode = etCode;
    this.llAccount = llAccount;
    this.titleLayoutBar = titleLayoutBar;
    this.tvAccountTitle = tvAccountTitle;
    this.tvCodeTitle = tvCodeTitle;
    this.tvSendCode = tvSendCode;
    this.tvSubmit = tvSubmit;
    this.vCodeBottomLine = vCodeBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached whatever attachToParent says. The root is then added by
    // hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in field order, starting with accountInputView and ending with
    // v_code_bottom_line. The mix of camelCase and snake_case id names comes from the layout and
    // is used as it stands.
    missingId: {
      id = R.id.accountInputView;
      AccountInputView accountInputView = ViewBindings.findChildViewById(rootView, id);
      if (accountInputView == null) {
        break missingId;
      }

      id = R.id.act_change_account_formLaout;
      LinearLayout actChangeAccountFormLaout = ViewBindings.findChildViewById(rootView, id);
      if (actChangeAccountFormLaout == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.titleLayoutBar;
      JDTitleView titleLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBar == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_code_bottom_line;
      // The declared type is plain View, so any view type at v_code_bottom_line passes.
      View vCodeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vCodeBottomLine == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned non-null. The cast needs a
      // RelativeLayout root.
      return new ActivityChangeAccountBinding((RelativeLayout) rootView, accountInputView,
          actChangeAccountFormLaout, etCode, llAccount, titleLayoutBar, tvAccountTitle, tvCodeTitle,
          tvSendCode, tvSubmit, vCodeBottomLine);
    }
    // For example, if tv_send_code is the first missing id, id still equals R.id.tv_send_code
    // here, and the exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
