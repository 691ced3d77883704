/*
 * Binds a ConstraintLayout-rooted notification dialog to a close ImageView and a Lottie animation
 * view. inflate creates the tree and delegates to bind, which requires both children before
 * constructing the binding.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jd.mca.R;

public final class DialogNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Lottie library view found under the root; bind fails if the layout lacks it.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  private DialogNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. The parent then only shapes
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // btn_close is looked up before lottie_view, so with both missing the exception names
      // btn_close.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // ClassCastException follows if the bound root is not a ConstraintLayout.
      return new DialogNotificationPermissionBinding((ConstraintLayout) rootView, btnClose,
          lottieView);
    }
    // Reached only by a break, with id still holding the failing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
