/*
 * Binds the point history screen's FrameLayout root and its three children: an empty-state view, a
 * network-error view and the RecyclerView that lists entries. The inflate overloads produce the
 * root, optionally attached to a parent, and then call bind. bind resolves the three children by
 * id, casts the root and returns the binding. If a child is missing, it throws a
 * NullPointerException naming that child.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.EmptyView;
import com.jd.mca.widget.ErrorView;

public final class PointHistoryListFragmentBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts its argument. A root of another type fails with a
   * ClassCastException after the lookups.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup result is assigned to the EmptyView type, so a view of a different class with this
   * id fails with a ClassCastException instead of being bound.
   */
  @NonNull
  public final EmptyView emptyLayout;

  @NonNull
  public final ErrorView networkErrorLayout;

  @NonNull
  public final RecyclerView pointHistoryList;

  private PointHistoryListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyLayout, @NonNull ErrorView networkErrorLayout,
      @NonNull RecyclerView pointHistoryList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.networkErrorLayout = networkErrorLayout;
    this.pointHistoryList = pointHistoryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because addView is called on
   * parent otherwise.
   */
  @NonNull
  public static PointHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here. Attachment is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.point_history_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointHistoryListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      EmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.networkErrorLayout;
      ErrorView networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.pointHistoryList;
      RecyclerView pointHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (pointHistoryList == null) {
        break missingId;
      }

      return new PointHistoryListFragmentBinding((FrameLayout) rootView, emptyLayout,
          networkErrorLayout, pointHistoryList);
    }
    // For example, if pointHistoryList is absent, id is R.id.pointHistoryList and the message
    // carries its "package:id/name" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
