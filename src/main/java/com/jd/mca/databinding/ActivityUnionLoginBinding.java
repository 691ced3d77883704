/*
 * Holds direct references to the views of the activity_union_login layout, so callers reach each
 * child without repeated lookups. An instance comes either from one of the two inflate overloads
 * or from bind over an already inflated tree. Both paths end in bind, which resolves every
 * required child id in a fixed order and passes the views to the private constructor. All fields
 * are final and set once, so an instance reflects the tree as it stood when bind ran.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.JDTitleView;
import com.jd.mca.widget.stateview.StateView;

/**
 * The public fields are the named children, and each is non-null because bind refuses to build an
 * instance while any one is absent.
 */
public final class ActivityUnionLoginBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as ConstraintLayout because bind casts the
   * supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivOchamaUserAvatar;

  @NonNull
  public final ImageView ivUnionLoginAppLogo;

  @NonNull
  public final RecyclerView rvPermissions;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final JDTitleView titleLayoutBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAuthorize;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoggingIn;

  @NonNull
  public final TextView tvOchamaUsername;

  @NonNull
  public final TextView tvUnionLoginAppName;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vMask;

  /**
   * Private, so every instance passes through the lookups in bind; it only stores its arguments.
   */
  private ActivityUnionLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExchange,
      @NonNull ImageView ivOchamaUserAvatar, @NonNull ImageView ivUnionLoginAppLogo,
      @NonNull RecyclerView rvPermissions, @NonNull StateView stateView,
      @NonNull JDTitleView titleLayoutBar, @NonNull TextView tvAgreement,
      @NonNull TextView tvAuthorize, @NonNull TextView tvCancel, @NonNull TextView tvLoggingIn,
      @NonNull TextView tvOchamaUsername, @NonNull TextView tvUnionLoginAppName,
      @NonNull View vDivider, @NonNull View vDivider1, @NonNull View vMask) {
    this.rootView = rootView;
    this.ivExchange = ivExchange;
    this.ivOchamaUserAvatar = ivOchamaUserAvatar;
    this.ivUnionLoginAppLogo = ivUnionLoginAppLogo;
    this.rvPermissions = rvPermissions;
    this.stateView = stateView;
    this.titleLayoutBar = titleLayoutBar;
    this.tvAgreement = tvAgreement;
    this.tvAuthorize = tvAuthorize;
    this.tvCancel = tvCancel;
    this.tvLoggingIn = tvLoggingIn;
    this.tvOchamaUsername = tvOchamaUsername;
    this.tvUnionLoginAppName = tvUnionLoginAppName;
    this.vDivider = vDivider;
    this.vDivider1 = vDivider1;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityUnionLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is kept
    // off so that inflate returns the layout's own root rather than the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.activity_union_login, parent, false);
    // Attaching happens by hand here instead; when attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id, but the root must itself be a
   * ConstraintLayout or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static ActivityUnionLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id whose view was
    // not found, and the constructor call is skipped.
    missingId: {
      id = R.id.iv_exchange;
      // findChildViewById returns null when no view carries the id; the result is cast to the
      // local's type, so a view of another class under this id fails with ClassCastException here
      // instead of breaking out.
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.iv_ochama_user_avatar;
      ImageView ivOchamaUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOchamaUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_union_login_app_logo;
      ImageView ivUnionLoginAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUnionLoginAppLogo == null) {
        break missingId;
      }

      id = R.id.rv_permissions;
      RecyclerView rvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissions == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleLayoutBar;
      JDTitleView titleLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_authorize;
      TextView tvAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorize == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_logging_in;
      TextView tvLoggingIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggingIn == null) {
        break missingId;
      }

      id = R.id.tv_ochama_username;
      TextView tvOchamaUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvOchamaUsername == null) {
        break missingId;
      }

      id = R.id.tv_union_login_app_name;
      TextView tvUnionLoginAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionLoginAppName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. Several arguments share a type, so the
      // order must match the constructor's parameter order; swapping two TextViews would still
      // compile but bind the wrong views.
      return new ActivityUnionLoginBinding((ConstraintLayout) rootView, ivExchange,
          ivOchamaUserAvatar, ivUnionLoginAppLogo, rvPermissions, stateView, titleLayoutBar,
          tvAgreement, tvAuthorize, tvCancel, tvLoggingIn, tvOchamaUsername, tvUnionLoginAppName,
          vDivider, vDivider1, vMask);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tv_cancel is reported by that name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind therefore surfaces as an unchecked exception, never as a null binding or a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
