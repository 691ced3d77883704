/*
 * Gives typed access to the pickup start/end point layout's filter frame and search row. The code
 * follows the same inflate-then-bind path as the station filter binding. inflate attaches the
 * layout into the parent and then binds against that parent. bind looks up both children by ID,
 * checking layout_filter first and ll_search second.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

import java.util.Objects;

public final class ViewPickupStartEndPointBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layoutFilter;

  @NonNull
  public final LinearLayout llSearch;

  private ViewPickupStartEndPointBinding(@NonNull View rootView,
      @NonNull FrameLayout layoutFilter, @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickupStartEndPointBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the parent receives the inflated views and becomes the root that bind
    // searches.
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent means no separate view is returned for binding, so parent is bound
    // instead.
    inflater.inflate(R.layout.view_pickup_start_end_point, parent);
    return ViewPickupStartEndPointBinding.bind(parent);
  }

  @NonNull
  public static ViewPickupStartEndPointBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with the ID of the first view not found.
    int id;
    // Because of the lookup order, if both views are absent the error names layout_filter, since
    // that lookup fails first.
    missingId: {
      id = R.id.layout_filter;
      FrameLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // This point is reached only when both lookups returned non-null views, which keeps the
      // @NonNull fields valid.
      return new ViewPickupStartEndPointBinding(rootView, layoutFilter, llSearch);
    }
    // The numeric ID is converted to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
