/*
 * Gives typed access to the station filter layout's container and its two text views. Callers use
 * inflate to add the layout to a parent, or bind on a view that already holds it. Each child is
 * looked up once by ID and kept in a final field. The view passed to bind becomes the binding's
 * root.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

import java.util.Objects;

public final class StationFilterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterCount;

  private StationFilterViewBinding(@NonNull View rootView, @NonNull LinearLayout llFilter,
      @NonNull TextView tvFilter, @NonNull TextView tvFilterCount) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.tvFilter = tvFilter;
    this.tvFilterCount = tvFilterCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StationFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the layout's views are attached
    // into it and it also serves as the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent, so bind searches parent itself rather
    // than a separate inflated view.
    inflater.inflate(R.layout.station_filter_view, parent);
    return StationFilterViewBinding.bind(parent);
  }

  @NonNull
  public static StationFilterViewBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with the ID of the first view not found.
    int id;
    // Each failed lookup leaves this labeled block and skips the return, with id still holding the
    // ID that was not found, so only the first missing view is reported.
    missingId: {
      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_count;
      TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      return new StationFilterViewBinding(rootView, llFilter, tvFilter, tvFilterCount);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
