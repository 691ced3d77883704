/*
 * Gives typed access to the two TextViews of pickup_map_marker_unselected under a LinearLayout
 * root. Its fields have the same names and types as the selected marker's binding, but the two
 * classes share no common type other than ViewBinding, so code handling both must treat them
 * separately. Every path to an instance goes through bind.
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

public final class PickupMapMarkerUnselectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkerDistance;

  @NonNull
  public final TextView tvMarkerIndex;

  private PickupMapMarkerUnselectedBinding(@NonNull LinearLayout rootView,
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
  public static PickupMapMarkerUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupMapMarkerUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the unselected marker layout; a parent, when given, only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.pickup_map_marker_unselected, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the marker's LinearLayout, which is what
      // bind expects to receive.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupMapMarkerUnselectedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.tv_marker_distance;
      TextView tvMarkerDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerDistance == null) {
        break missingId;
      }

      id = R.id.tv_marker_index;
      // Reached only if tv_marker_distance was found; a missing index view leaves id set to
      // R.id.tv_marker_index for the message below.
      TextView tvMarkerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerIndex == null) {
        break missingId;
      }

      return new PickupMapMarkerUnselectedBinding((LinearLayout) rootView, tvMarkerDistance,
          tvMarkerIndex);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
