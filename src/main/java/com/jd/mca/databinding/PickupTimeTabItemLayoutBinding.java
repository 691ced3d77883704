/*
 * Holds typed references to the root LinearLayout of pickup_time_tab_item_layout and its date and
 * title TextViews. The inflate overloads build the layout and hand its root to bind. bind looks up
 * both children below that root in order and throws NullPointerException on the first one absent.
 * The pop-up tab binding uses the same field names and IDs, but its views come from a different
 * layout.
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

public final class PickupTimeTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPickupTabTimeDate;

  @NonNull
  public final TextView tvPickupTabTimeTitle;

  private PickupTimeTabItemLayoutBinding(@NonNull LinearLayout rootView,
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
  public static PickupTimeTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupTimeTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only shapes the layout params; the addView below
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.pickup_time_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupTimeTabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only after both lookups succeed; the cast requires the layout's top view to be a
      // LinearLayout.
      return new PickupTimeTabItemLayoutBinding((LinearLayout) rootView, tvPickupTabTimeDate,
          tvPickupTabTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
