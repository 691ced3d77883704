/*
 * Binds the four child views of pickup_time_view after the layout is inflated straight into a
 * caller's parent. Unlike an inflate that returns a new root, inflate here inflates into the given
 * parent and then binds the parent itself, so getRoot returns that parent. bind looks up each
 * child below its argument in order and throws NullPointerException naming the first missing ID.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class PickupTimeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView pickupTimeArrow;

  @NonNull
  public final ImageView pickupTimeIcon;

  @NonNull
  public final TextView pickupTimeTitle;

  @NonNull
  public final TextView pickupTimeValue;

  private PickupTimeViewBinding(@NonNull View rootView, @NonNull ImageView pickupTimeArrow,
      @NonNull ImageView pickupTimeIcon, @NonNull TextView pickupTimeTitle,
      @NonNull TextView pickupTimeValue) {
    this.rootView = rootView;
    this.pickupTimeArrow = pickupTimeArrow;
    this.pickupTimeIcon = pickupTimeIcon;
    this.pickupTimeTitle = pickupTimeTitle;
    this.pickupTimeValue = pickupTimeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check gives a named error before
    // the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so no addView step is needed.
    inflater.inflate(R.layout.pickup_time_view, parent);
    // Binding the parent rather than an inflated root means the lookups search all of parent's
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static PickupTimeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pickup_time_arrow;
      ImageView pickupTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeArrow == null) {
        break missingId;
      }

      id = R.id.pickup_time_icon;
      ImageView pickupTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeIcon == null) {
        break missingId;
      }

      id = R.id.pickup_time_title;
      TextView pickupTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeTitle == null) {
        break missingId;
      }

      id = R.id.pickup_time_value;
      TextView pickupTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeValue == null) {
        break missingId;
      }

      // No cast is made: the root stays a plain View, so any parent type works.
      return new PickupTimeViewBinding(rootView, pickupTimeArrow, pickupTimeIcon, pickupTimeTitle,
          pickupTimeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
