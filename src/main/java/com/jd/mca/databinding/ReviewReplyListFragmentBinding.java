/*
 * Binds R.layout.review_reply_list_fragment to typed view fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id and passes all of them to the
 * private constructor, where each field is set once and never reassigned. A binding object exists
 * only when every listed view was found, because bind otherwise throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.JDTitleView;
import com.jd.mca.widget.stateview.StateView;

public final class ReviewReplyListFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText editReplyReview;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * A RelativeLayout despite the ll prefix, so casting it to LinearLayout would throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llEdit;

  @NonNull
  public final RecyclerView reviewRecyclerview;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final JDTitleView titleLayout;

  @NonNull
  public final TextView tvLoginToReply;

  @NonNull
  public final TextView tvSubmit;

  private ReviewReplyListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull EditText editReplyReview, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout llEdit, @NonNull RecyclerView reviewRecyclerview,
      @NonNull RelativeLayout rlContent, @NonNull StateView stateView,
      @NonNull JDTitleView titleLayout, @NonNull TextView tvLoginToReply,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.editReplyReview = editReplyReview;
    this.llBottom = llBottom;
    this.llEdit = llEdit;
    this.reviewRecyclerview = reviewRecyclerview;
    this.rlContent = rlContent;
    this.stateView = stateView;
    this.titleLayout = titleLayout;
    this.tvLoginToReply = tvLoginToReply;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewReplyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewReplyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself, not parent; a
    // non-null parent still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.review_reply_list_fragment, parent, false);
    // Passing true for attachToParent needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewReplyListFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each failed lookup breaks out of this block and skips the return, leaving id set to the
    // missing view. Lookups run in a fixed order, so if divider_view and tv_submit are both
    // absent, only divider_view is named in the message.
    missingId: {
      id = R.id.divider_view;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; its generic result is cast at this assignment, so a view of another class throws
      // ClassCastException here rather than returning null.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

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

      id = R.id.review_recyclerview;
      RecyclerView reviewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reviewRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      JDTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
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

      // Throws ClassCastException when rootView is not a ConstraintLayout, for example a root
      // taken from another layout.
      return new ReviewReplyListFragmentBinding((ConstraintLayout) rootView, dividerView,
          editReplyReview, llBottom, llEdit, reviewRecyclerview, rlContent, stateView, titleLayout,
          tvLoginToReply, tvSubmit);
    }
    // Reached only through a break; the label and this String can both be called missingId because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
