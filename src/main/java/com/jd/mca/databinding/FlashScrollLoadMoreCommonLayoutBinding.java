/*
 * Wraps the shared load-more layout, a FrameLayout root with the end, failure and ongoing views,
 * as typed fields. A caller inflates it, with or without a parent and attaching or not, or hands
 * an inflated root to bind. bind finds load_more_end, load_more_fail and load_more_ongoing in that
 * order. The first absent view stops binding with an exception that names it.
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

public final class FlashScrollLoadMoreCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadMoreEnd;

  /**
   * Typed as a plain View, so any view class with this id binds without a cast failure, unlike the
   * two LinearLayout fields.
   */
  @NonNull
  public final View loadMoreFail;

  @NonNull
  public final LinearLayout loadMoreOngoing;

  private FlashScrollLoadMoreCommonLayoutBinding(@NonNull FrameLayout rootView,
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
  public static FlashScrollLoadMoreCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent, and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashScrollLoadMoreCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is always false here, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.flash_scroll_load_more_common_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashScrollLoadMoreCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.load_more_end;
      // If the view with id load_more_end is not a LinearLayout, this assignment throws
      // ClassCastException instead of reaching the missing-id path.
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

      // The root must be a FrameLayout; the cast runs only after all three lookups succeed.
      return new FlashScrollLoadMoreCommonLayoutBinding((FrameLayout) rootView, loadMoreEnd,
          loadMoreFail, loadMoreOngoing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
