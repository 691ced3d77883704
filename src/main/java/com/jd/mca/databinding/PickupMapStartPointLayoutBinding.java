/*
 * Binds pickup_map_start_point_layout, a LinearLayout root with one required TextView. Inflating,
 * optionally attaching, and then calling bind yields the binding, and bind throws if the text view
 * cannot be found.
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

public final class PickupMapStartPointLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMapStartPointName;

  private PickupMapStartPointLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMapStartPointName) {
    this.rootView = rootView;
    this.tvMapStartPointName = tvMapStartPointName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupMapStartPointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupMapStartPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the value passed on to bind is this layout's root, whatever parent
    // is given.
    View root = inflater.inflate(R.layout.pickup_map_start_point_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupMapStartPointLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.tv_map_start_point_name;
      // Only descendants are searched, so the ID set on the root LinearLayout itself would not be
      // found here.
      TextView tvMapStartPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapStartPointName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PickupMapStartPointLayoutBinding((LinearLayout) rootView, tvMapStartPointName);
    }
    // When the lookup fails, id is R.id.tv_map_start_point_name, so that is the name the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
