/*
 * Binds the single point-count TextView of center_point_layout, inflating the layout into a
 * caller's parent and then resolving the view under that parent, which serves as the binding's
 * root.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CenterPointLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView pointCountTextview;

  private CenterPointLayoutBinding(@NonNull View rootView,
      @NonNull TextView pointCountTextview) {
    this.rootView = rootView;
    this.pointCountTextview = pointCountTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the annotation alone does not stop one at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.center_point_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CenterPointLayoutBinding bind(@NonNull View rootView) {
    // If point_count_textview is absent, the block is left with id still set to it, and the
    // exception below reports that resource name.
    int id;
    missingId: {
      id = R.id.point_count_textview;
      TextView pointCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (pointCountTextview == null) {
        break missingId;
      }

      return new CenterPointLayoutBinding(rootView, pointCountTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
