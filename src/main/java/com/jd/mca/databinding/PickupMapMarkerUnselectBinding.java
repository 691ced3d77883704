/*
 * Gives typed access to the pickup_map_marker_unselect layout, a LinearLayout root with two
 * TextViews exposed as tvMarkerDistance and tvMarkerIndex. inflate builds the tree and passes its
 * root to bind. bind requires both children, so a caller gets either a fully filled binding or a
 * NullPointerException naming the first missing id.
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

public final class PickupMapMarkerUnselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkerDistance;

  @NonNull
  public final TextView tvMarkerIndex;

  /**
   * Private so that bind, after both lookups succeed, is the only way to build an instance.
   */
  private PickupMapMarkerUnselectBinding(@NonNull LinearLayout rootView,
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
  public static PickupMapMarkerUnselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupMapMarkerUnselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the marker's own root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pickup_map_marker_unselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupMapMarkerUnselectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_marker_distance;
      TextView tvMarkerDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerDistance == null) {
        break missingId;
      }

      id = R.id.tv_marker_index;
      TextView tvMarkerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerIndex == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PickupMapMarkerUnselectBinding((LinearLayout) rootView, tvMarkerDistance,
          tvMarkerIndex);
    }
    // tv_marker_distance is checked before tv_marker_index, so if both are absent the message
    // names tv_marker_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
