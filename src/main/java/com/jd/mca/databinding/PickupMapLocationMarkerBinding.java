/*
 * Wraps pickup_map_location_marker. Its FrameLayout root has no children that this code looks up,
 * so the binding carries only that root and bind does no ID lookups.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

public final class PickupMapLocationMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PickupMapLocationMarkerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupMapLocationMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupMapLocationMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pickup_map_location_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupMapLocationMarkerBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. Without it a null rootView would pass the cast, because
    // casting null succeeds, and the binding would store null as its root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a FrameLayout.
    return new PickupMapLocationMarkerBinding((FrameLayout) rootView);
  }
}
