/*
 * Binds order_detail_pop_pickup_layout, a ConstraintLayout with text views for expected pickup
 * time, pickup time and pickup tips. inflate creates the tree and forwards its root to bind. bind
 * checks the three child ids in a fixed order, builds the binding only when all are present, and
 * otherwise throws with the name of the first one missing. clPickupTips is the root layout, not a
 * child found by id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderDetailPopPickupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, taken from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clPickupTips;

  @NonNull
  public final TextView tvExpectedPickupTime;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvPickupTips;

  private OrderDetailPopPickupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPickupTips, @NonNull TextView tvExpectedPickupTime,
      @NonNull TextView tvPickupTime, @NonNull TextView tvPickupTips) {
    this.rootView = rootView;
    this.clPickupTips = clPickupTips;
    this.tvExpectedPickupTime = tvExpectedPickupTime;
    this.tvPickupTime = tvPickupTime;
    this.tvPickupTips = tvPickupTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPopPickupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailPopPickupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment is deferred to addView below; attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.order_detail_pop_pickup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailPopPickupLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any child
      // is looked up.
      ConstraintLayout clPickupTips = (ConstraintLayout) rootView;

      // The order here decides which id is reported when more than one is missing.
      id = R.id.tv_expected_pickup_time;
      TextView tvExpectedPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_pickup_time;
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_pickup_tips;
      TextView tvPickupTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTips == null) {
        break missingId;
      }

      return new OrderDetailPopPickupLayoutBinding((ConstraintLayout) rootView, clPickupTips,
          tvExpectedPickupTime, tvPickupTime, tvPickupTips);
    }
    // Example: if both time text views are found but tv_pickup_tips is not, id is
    // R.id.tv_pickup_tips, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
