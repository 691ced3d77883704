/*
 * Binds R.layout.activity_review_add, whose LinearLayout root holds two TextViews and a
 * RecyclerView. Callers get an instance from inflate or from bind. bind resolves the three
 * children in order and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ActivityReviewAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final RecyclerView reviewRecyclerview;

  @NonNull
  public final TextView submitTextview;

  /**
   * Private, and bind is its only caller, so a field is never set to a view that was not found.
   */
  private ActivityReviewAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextview, @NonNull RecyclerView reviewRecyclerview,
      @NonNull TextView submitTextview) {
    this.rootView = rootView;
    this.cancelTextview = cancelTextview;
    this.reviewRecyclerview = reviewRecyclerview;
    this.submitTextview = submitTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params. The caller
    // attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_review_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before each search, so the code after the block always reads the id of the
    // lookup that failed. For instance, a layout missing review_recyclerview leaves id equal to
    // R.id.review_recyclerview.
    missingId: {
      id = R.id.cancel_textview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.review_recyclerview;
      RecyclerView reviewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reviewRecyclerview == null) {
        break missingId;
      }

      id = R.id.submit_textview;
      TextView submitTextview = ViewBindings.findChildViewById(rootView, id);
      if (submitTextview == null) {
        break missingId;
      }

      return new ActivityReviewAddBinding((LinearLayout) rootView, cancelTextview,
          reviewRecyclerview, submitTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
