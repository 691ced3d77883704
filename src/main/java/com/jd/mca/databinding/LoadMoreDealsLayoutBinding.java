/*
 * Gives typed access to a layout with a FrameLayout root holding a view of any type and a
 * LinearLayout. inflate creates the tree and sends it to bind. bind finds load_more_fail and then
 * load_more_ongoing, returning a binding only if both exist.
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

public final class LoadMoreDealsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View loadMoreFail;

  @NonNull
  public final LinearLayout loadMoreOngoing;

  private LoadMoreDealsLayoutBinding(@NonNull FrameLayout rootView, @NonNull View loadMoreFail,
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
  public static LoadMoreDealsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the FrameLayout root is what comes back rather than the
    // parent, so bind can wrap it directly.
    View root = inflater.inflate(R.layout.load_more_deals_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreDealsLayoutBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new LoadMoreDealsLayoutBinding((FrameLayout) rootView, loadMoreFail, loadMoreOngoing);
    }
    // If load_more_ongoing is the missing child, id was already set to it before the failed
    // lookup, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
