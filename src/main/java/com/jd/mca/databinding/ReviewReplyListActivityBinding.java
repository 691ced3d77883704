/*
 * Binds review_reply_list_activity: a FrameLayout root holding one FragmentContainerView found
 * under fr_container. inflate builds the tree, and bind checks for that single view before
 * wrapping both in a new instance.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ReviewReplyListActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view bound. bind fails with its resource name if it is absent.
   */
  @NonNull
  public final FragmentContainerView frContainer;

  private ReviewReplyListActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView frContainer) {
    this.rootView = rootView;
    this.frContainer = frContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewReplyListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewReplyListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_reply_list_activity, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewReplyListActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.fr_container;
      // Typed as FragmentContainerView, so a view of another class under fr_container throws
      // ClassCastException on assignment.
      FragmentContainerView frContainer = ViewBindings.findChildViewById(rootView, id);
      if (frContainer == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, the type getRoot returns.
      return new ReviewReplyListActivityBinding((FrameLayout) rootView, frContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
