/*
 * Binds the join_fragment_layout layout, whose root must be a ConstraintLayout, to typed fields
 * for six required children, one of them a LottieAnimationView. inflate creates the layout as a
 * standalone view tree, adds it to a parent only when asked, and passes that tree's root to bind.
 * bind checks the child IDs one by one and either builds a binding or throws a
 * NullPointerException naming the first missing ID. The root is stored as a ConstraintLayout, so
 * getRoot needs no cast by the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jd.mca.R;

public final class JoinFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView congratulations;

  @NonNull
  public final TextView goShopping;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView validTime;

  private JoinFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView close,
      @NonNull TextView congratulations, @NonNull TextView goShopping, @NonNull ImageView img,
      @NonNull TextView validTime) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.close = close;
    this.congratulations = congratulations;
    this.goShopping = goShopping;
    this.img = img;
    this.validTime = validTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.join_fragment_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // A break jumps to the throw below with id still holding the failed ID. For example, if
    // animation_view and close are found but congratulations is not, the message names
    // congratulations.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.congratulations;
      TextView congratulations = ViewBindings.findChildViewById(rootView, id);
      if (congratulations == null) {
        break missingId;
      }

      id = R.id.go_shopping;
      TextView goShopping = ViewBindings.findChildViewById(rootView, id);
      if (goShopping == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.valid_time;
      TextView validTime = ViewBindings.findChildViewById(rootView, id);
      if (validTime == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind was handed a root that is not a
      // ConstraintLayout; it is reached only after all six lookups succeed.
      return new JoinFragmentLayoutBinding((ConstraintLayout) rootView, animationView, close,
          congratulations, goShopping, img, validTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
