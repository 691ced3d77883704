/*
 * Gives typed access to a layout with a FrameLayout root and three children: two LinearLayouts and
 * one view of any type. inflate creates the tree, optionally attaches it, and passes it to bind.
 * bind looks up the three ids in a fixed order and throws on the first one it cannot find.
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

public final class LoadMoreCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadMoreEnd;

  /**
   * Typed as plain View, so the lookup accepts any view type under load_more_fail.
   */
  @NonNull
  public final View loadMoreFail;

  @NonNull
  public final LinearLayout loadMoreOngoing;

  private LoadMoreCommonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadMoreEnd, @NonNull View loadMoreFail,
      @NonNull LinearLayout loadMoreOngoing) {
    this.rootView = rootView;
    this.loadMoreEnd = loadMoreEnd;
    this.loadMoreFail = loadMoreFail;
    this.loadMoreOngoing = loadMoreOngoing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout itself is returned for bind; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.load_more_common_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreCommonLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.load_more_end;
      LinearLayout loadMoreEnd = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreEnd == null) {
        break missingId;
      }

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

      return new LoadMoreCommonLayoutBinding((FrameLayout) rootView, loadMoreEnd, loadMoreFail,
          loadMoreOngoing);
    }
    // With load_more_end present but load_more_fail absent, id is R.id.load_more_fail here; only
    // the first gap is reported, even if more children are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
