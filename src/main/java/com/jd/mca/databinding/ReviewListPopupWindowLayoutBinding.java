/*
 * Binds review_list_popup_window_layout, whose root is a RelativeLayout, to typed references.
 * inflate builds the tree and hands its root to bind, which finds five views by id in order and
 * keeps them with the root. The views are an EditText, two containers (llBottom, a LinearLayout,
 * and llEdit, a RelativeLayout) and two TextViews. Any lookup that fails throws at once, so a
 * returned binding has every field set.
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

public final class ReviewListPopupWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editReplyReview;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as RelativeLayout, so whatever sits under ll_edit is cast to that type on assignment in
   * bind. A view of another class there throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llEdit;

  @NonNull
  public final TextView tvLoginToReply;

  @NonNull
  public final TextView tvSubmit;

  private ReviewListPopupWindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editReplyReview, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout llEdit, @NonNull TextView tvLoginToReply,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.editReplyReview = editReplyReview;
    this.llBottom = llBottom;
    this.llEdit = llEdit;
    this.tvLoginToReply = tvLoginToReply;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_list_popup_window_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView; parent
    // supplied layout params above but was not attached to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListPopupWindowLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.edit_reply_review;
      EditText editReplyReview = ViewBindings.findChildViewById(rootView, id);
      if (editReplyReview == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      RelativeLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_login_to_reply;
      TextView tvLoginToReply = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginToReply == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout, matching the return type of
      // getRoot.
      return new ReviewListPopupWindowLayoutBinding((RelativeLayout) rootView, editReplyReview,
          llBottom, llEdit, tvLoginToReply, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
