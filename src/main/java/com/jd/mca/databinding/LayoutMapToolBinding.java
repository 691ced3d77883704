/*
 * Binds the map-tool layout, whose root is a LinearLayout holding three FrameLayouts found by id.
 * inflate creates a fresh root, optionally adds it to a parent, and passes it to bind. bind casts
 * that root to LinearLayout, so a tree with another root type fails with a ClassCastException. A
 * missing id throws a NullPointerException that names it.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LayoutMapToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapToolLocation;

  @NonNull
  public final FrameLayout mapToolZoomIn;

  @NonNull
  public final FrameLayout mapToolZoomOut;

  private LayoutMapToolBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mapToolLocation, @NonNull FrameLayout mapToolZoomIn,
      @NonNull FrameLayout mapToolZoomOut) {
    this.rootView = rootView;
    this.mapToolLocation = mapToolLocation;
    this.mapToolZoomIn = mapToolZoomIn;
    this.mapToolZoomOut = mapToolZoomOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root. With no parent, the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root's layout params are built for it, but attaching is left
    // to the next step. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_map_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.map_tool_location;
      FrameLayout mapToolLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapToolLocation == null) {
        break missingId;
      }

      id = R.id.map_tool_zoom_in;
      FrameLayout mapToolZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (mapToolZoomIn == null) {
        break missingId;
      }

      id = R.id.map_tool_zoom_out;
      FrameLayout mapToolZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (mapToolZoomOut == null) {
        break missingId;
      }

      // This cast is why bind requires a LinearLayout root; the three children are already
      // confirmed non-null.
      return new LayoutMapToolBinding((LinearLayout) rootView, mapToolLocation, mapToolZoomIn,
          mapToolZoomOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
