/*
 * Holds typed references to the root LinearLayout of pickup_time_pop_tab_item_layout and its date
 * and title TextViews. The inflate overloads build the layout and hand the root to bind. bind
 * finds both TextViews below that root and builds the holder, or throws NullPointerException
 * naming the first missing ID. The tab item binding in this package uses the same two child IDs,
 * each bound against its own layout.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class PickupTimePopTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPickupTabTimeDate;

  @NonNull
  public final TextView tvPickupTabTimeTitle;

  private PickupTimePopTabItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPickupTabTimeDate, @NonNull TextView tvPickupTabTimeTitle) {
    this.rootView = rootView;
    this.tvPickupTabTimeDate = tvPickupTabTimeDate;
    this.tvPickupTabTimeTitle = tvPickupTabTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupTimePopTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
    // applied to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupTimePopTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pickup_time_pop_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupTimePopTabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id at the ID that was missing.
    missingId: {
      id = R.id.tv_pickup_tab_time_date;
      TextView tvPickupTabTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTabTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_pickup_tab_time_title;
      TextView tvPickupTabTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTabTimeTitle == null) {
        break missingId;
      }

      return new PickupTimePopTabItemLayoutBinding((LinearLayout) rootView, tvPickupTabTimeDate,
          tvPickupTabTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
