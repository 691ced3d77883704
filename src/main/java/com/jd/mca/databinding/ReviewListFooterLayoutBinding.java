/*
 * Binds the review_list_footer_layout resource to typed references. inflate builds the view tree
 * and hands its root to bind. bind looks up the two TextViews by id under that root and wraps
 * them, with the root, in a new instance, so callers reach the views through the public fields and
 * getRoot instead of searching again.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ReviewListFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvListFooterContent;

  @NonNull
  public final TextView tvListFooterShow;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found
   * non-null.
   */
  private ReviewListFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvListFooterContent, @NonNull TextView tvListFooterShow) {
    this.rootView = rootView;
    this.tvListFooterContent = tvListFooterContent;
    this.tvListFooterShow = tvListFooterShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it, and attaching is left to the
    // flag below. With attachToParent true, parent must be non-null, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.review_list_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListFooterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_list_footer_content;
      TextView tvListFooterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvListFooterContent == null) {
        break missingId;
      }

      id = R.id.tv_list_footer_show;
      TextView tvListFooterShow = ViewBindings.findChildViewById(rootView, id);
      if (tvListFooterShow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root view type throws
      // ClassCastException here.
      return new ReviewListFooterLayoutBinding((LinearLayout) rootView, tvListFooterContent,
          tvListFooterShow);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_list_footer_show
    // yields a message ending in id/tv_list_footer_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
