/*
 * Binds the home suspended layout, a RelativeLayout root holding two ImageViews, a ball and a
 * close button. bind looks up the ball first and the close button second. The first one missing
 * ends the search and its ID goes into the thrown message; otherwise the private constructor
 * stores both.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LayoutHomeSuspendedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSuspendedBall;

  @NonNull
  public final ImageView ivSuspendedClose;

  private LayoutHomeSuspendedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSuspendedBall, @NonNull ImageView ivSuspendedClose) {
    this.rootView = rootView;
    this.ivSuspendedBall = ivSuspendedBall;
    this.ivSuspendedClose = ivSuspendedClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSuspendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the layout root is returned. Attaching afterwards is
    // manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_suspended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSuspendedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_suspended_ball;
      ImageView ivSuspendedBall = ViewBindings.findChildViewById(rootView, id);
      if (ivSuspendedBall == null) {
        break missingId;
      }

      id = R.id.iv_suspended_close;
      ImageView ivSuspendedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSuspendedClose == null) {
        break missingId;
      }

      // Both children have been found at this point. The root is cast to RelativeLayout, which
      // throws for a root of another type.
      return new LayoutHomeSuspendedBinding((RelativeLayout) rootView, ivSuspendedBall,
          ivSuspendedClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
