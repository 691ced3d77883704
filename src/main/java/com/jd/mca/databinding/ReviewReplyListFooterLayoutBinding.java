/*
 * Wraps the root of review_reply_list_footer_layout, a LinearLayout with no child views to look up
 * by id, so bind does no searching and only checks and casts the root.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

public final class ReviewReplyListFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ReviewReplyListFooterLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewReplyListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewReplyListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens in the next step when the flag
    // is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.review_reply_list_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewReplyListFooterLayoutBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at run time. With no child lookups,
    // the only other failure is a root that is not a LinearLayout, which throws ClassCastException
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReviewReplyListFooterLayoutBinding((LinearLayout) rootView);
  }
}
