/*
 * Exposes the two TextViews of pickup_map_marker_selected, tvMarkerDistance and tvMarkerIndex,
 * under a LinearLayout root. Callers either inflate the layout through an inflate overload or pass
 * an existing tree to bind. bind resolves the distance view before the index view and throws on
 * the first one that is missing, so a binding exists only when both are present.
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

public final class PickupMapMarkerSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkerDistance;

  @NonNull
  public final TextView tvMarkerIndex;

  private PickupMapMarkerSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMarkerDistance, @NonNull TextView tvMarkerIndex) {
    this.rootView = rootView;
    this.tvMarkerDistance = tvMarkerDistance;
    this.tvMarkerIndex = tvMarkerIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupMapMarkerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupMapMarkerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs the root's layout parameters; attach stays false so the
    // returned View is the marker's LinearLayout.
    View root = inflater.inflate(R.layout.pickup_map_marker_selected, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupMapMarkerSelectedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.tv_marker_distance;
      // Distance is looked up first, so when both views are absent the error names
      // tv_marker_distance.
      TextView tvMarkerDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerDistance == null) {
        break missingId;
      }

      id = R.id.tv_marker_index;
      TextView tvMarkerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerIndex == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout; the TextViews are
      // passed distance first and index second, matching the constructor's parameter order.
      return new PickupMapMarkerSelectedBinding((LinearLayout) rootView, tvMarkerDistance,
          tvMarkerIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
