/*
 * Wraps the item_service_point_opening_time layout, a LinearLayout root holding a RecyclerView and
 * a day TextView. inflate hands the inflated root to bind, which finds both by id, the
 * RecyclerView first, and throws a NullPointerException naming the first one not found.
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

public final class ItemServicePointOpeningTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held; this binding sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvTimePeriod;

  @NonNull
  public final TextView tvDay;

  private ItemServicePointOpeningTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTimePeriod, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.rvTimePeriod = rvTimePeriod;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicePointOpeningTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicePointOpeningTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and attaching happens below, so bind receives the
    // inflated root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_service_point_opening_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicePointOpeningTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rv_time_period;
      RecyclerView rvTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvTimePeriod == null) {
        break missingId;
      }

      // Reached only after rv_time_period was found, so if both views are missing the message
      // names rv_time_period.
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemServicePointOpeningTimeBinding((LinearLayout) rootView, rvTimePeriod, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
