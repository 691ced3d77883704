/*
 * Gives typed access to an inflated layout that holds a referral code field, an error message text
 * and a line view. inflate puts the layout's views directly into the given parent and then binds
 * using that parent as the root, so getRoot returns the caller's own container rather than a new
 * view. bind finds the three required children in a fixed order and throws as soon as one is
 * absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LayoutJoinAdditionInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etReferralCode;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final View viewLine;

  private LayoutJoinAdditionInfoViewBinding(@NonNull View rootView, @NonNull EditText etReferralCode,
      @NonNull TextView tvErrorMsg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etReferralCode = etReferralCode;
    this.tvErrorMsg = tvErrorMsg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJoinAdditionInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are placed directly into it; a null parent
    // is rejected here, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_join_addition_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutJoinAdditionInfoViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.et_referral_code;
      EditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutJoinAdditionInfoViewBinding(rootView, etReferralCode, tvErrorMsg, viewLine);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // child; for example, a missing tv_error_msg leaves id equal to R.id.tv_error_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
