/*
 * Gives typed access to a FrameLayout-rooted layout with two children: a view of any type and a
 * LinearLayout. Either inflate method ends in bind, which checks both ids in order and throws on
 * the first absent one rather than returning a partial binding.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LoadMoreHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View loadMoreFail;

  @NonNull
  public final LinearLayout loadMoreOngoing;

  private LoadMoreHomeLayoutBinding(@NonNull FrameLayout rootView, @NonNull View loadMoreFail,
      @NonNull LinearLayout loadMoreOngoing) {
    this.rootView = rootView;
    this.loadMoreFail = loadMoreFail;
    this.loadMoreOngoing = loadMoreOngoing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the FrameLayout root is returned, and it is
    // attached below only when asked.
    View root = inflater.inflate(R.layout.load_more_home_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreHomeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.load_more_fail;
      View loadMoreFail = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFail == null) {
        break missingId;
      }

      id = R.id.load_more_ongoing;
      LinearLayout loadMoreOngoing = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreOngoing == null) {
        break missingId;
      }

      return new LoadMoreHomeLayoutBinding((FrameLayout) rootView, loadMoreFail, loadMoreOngoing);
    }
    // A layout lacking load_more_fail reports that id even if load_more_ongoing is missing too,
    // because the break happens at the first check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
