/*
 * Binds the prize layout, a FrameLayout root holding one close ImageView and four
 * LottieAnimationView children, to typed fields. Both inflate overloads end in bind. bind looks up
 * each child by ID in a fixed order, then either builds the instance through the private
 * constructor or throws naming the first ID it could not find. The fields are final and set once,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jd.mca.R;

public final class LayoutActivityPrizeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a FrameLayout rather than a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieActivityBack;

  @NonNull
  public final LottieAnimationView lottieActivityButton;

  @NonNull
  public final LottieAnimationView lottieActivityResult;

  @NonNull
  public final LottieAnimationView lottieActivitySpin;

  private LayoutActivityPrizeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView lottieActivityBack,
      @NonNull LottieAnimationView lottieActivityButton,
      @NonNull LottieAnimationView lottieActivityResult,
      @NonNull LottieAnimationView lottieActivitySpin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lottieActivityBack = lottieActivityBack;
    this.lottieActivityButton = lottieActivityButton;
    this.lottieActivityResult = lottieActivityResult;
    this.lottieActivitySpin = lottieActivitySpin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the layout root; the parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_activity_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityPrizeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottie_activity_back;
      LottieAnimationView lottieActivityBack = ViewBindings.findChildViewById(rootView, id);
      if (lottieActivityBack == null) {
        break missingId;
      }

      id = R.id.lottie_activity_button;
      LottieAnimationView lottieActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (lottieActivityButton == null) {
        break missingId;
      }

      id = R.id.lottie_activity_result;
      LottieAnimationView lottieActivityResult = ViewBindings.findChildViewById(rootView, id);
      if (lottieActivityResult == null) {
        break missingId;
      }

      id = R.id.lottie_activity_spin;
      LottieAnimationView lottieActivitySpin = ViewBindings.findChildViewById(rootView, id);
      if (lottieActivitySpin == null) {
        break missingId;
      }

      return new LayoutActivityPrizeBinding((FrameLayout) rootView, ivClose, lottieActivityBack,
          lottieActivityButton, lottieActivityResult, lottieActivitySpin);
    }
    // Here id holds the first lookup that failed. For example, if the back and button animations
    // exist but the result one does not, the message names lottie_activity_result and the spin
    // view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
