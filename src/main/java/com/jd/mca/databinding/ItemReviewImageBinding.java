/*
 * Binds the review image cell, whose root is a SquareLayout holding a single required image view.
 * inflate builds the layout and passes its root to bind, which looks up that one child and throws,
 * naming its id, when it is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.layout.SquareLayout;

public final class ItemReviewImageBinding implements ViewBinding {
  /**
   * bind casts the root to SquareLayout, so the layout's top element must be one.
   */
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView reviewImageview;

  private ItemReviewImageBinding(@NonNull SquareLayout rootView,
      @NonNull ImageView reviewImageview) {
    this.rootView = rootView;
    this.reviewImageview = reviewImageview;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to parent by hand after inflating, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewImageBinding bind(@NonNull View rootView) {
    // With only one child to check, a direct null test replaces the labeled-block pattern the
    // larger bindings use.
    ImageView reviewImageview = ViewBindings.findChildViewById(rootView, R.id.review_imageview);
    if (reviewImageview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.review_imageview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the image view was found. A root of any other class fails at this cast.
    return new ItemReviewImageBinding((SquareLayout) rootView, reviewImageview);
  }
}
