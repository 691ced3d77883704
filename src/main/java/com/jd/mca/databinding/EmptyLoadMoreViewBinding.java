/*
 * Wraps the load-more layout, a FrameLayout root holding a FlashRefreshFooterView and two text
 * views, in a typed holder. Callers inflate it detached, optionally with a parent for layout
 * params, or into a parent, or pass an existing root to bind. bind looks up load_state_end,
 * load_state_end1 and load_state_view in that order and throws on the first one absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.flash.widget.FlashRefreshFooterView;

public final class EmptyLoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FlashRefreshFooterView, so the view with this id must be that class or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final FlashRefreshFooterView loadStateEnd;

  @NonNull
  public final TextView loadStateEnd1;

  @NonNull
  public final TextView loadStateView;

  private EmptyLoadMoreViewBinding(@NonNull FrameLayout rootView,
      @NonNull FlashRefreshFooterView loadStateEnd, @NonNull TextView loadStateEnd1,
      @NonNull TextView loadStateView) {
    this.rootView = rootView;
    this.loadStateEnd = loadStateEnd;
    this.loadStateEnd1 = loadStateEnd1;
    this.loadStateView = loadStateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to apply to, so whoever
    // adds the root later sets its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_load_more_view, parent, false);
    // parent is @Nullable, but this path calls addView on it; callers passing true must also pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLoadMoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with load_state_end present but load_state_end1 absent, id is set to
      // R.id.load_state_end1 before the break, so the message names load_state_end1.
      id = R.id.load_state_end;
      FlashRefreshFooterView loadStateEnd = ViewBindings.findChildViewById(rootView, id);
      if (loadStateEnd == null) {
        break missingId;
      }

      id = R.id.load_state_end1;
      TextView loadStateEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (loadStateEnd1 == null) {
        break missingId;
      }

      id = R.id.load_state_view;
      TextView loadStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadStateView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three children
      // were found.
      return new EmptyLoadMoreViewBinding((FrameLayout) rootView, loadStateEnd, loadStateEnd1,
          loadStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
