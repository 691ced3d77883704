/*
 * Binds order_detail_pop_delivered_layout, a ConstraintLayout holding a delivered-time text view
 * and an expected-delivered-time text view. inflate builds the tree and calls bind, which checks
 * the two child ids in order and throws, naming the first one that is absent. clDeliveredTime is
 * the root itself, not a separate child, so it and getRoot return the same ConstraintLayout.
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

public final class OrderDetailPopDeliveredLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeliveredTime;

  @NonNull
  public final TextView tvDeliveredTime;

  @NonNull
  public final TextView tvExpectedDeliveredTime;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private OrderDetailPopDeliveredLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeliveredTime, @NonNull TextView tvDeliveredTime,
      @NonNull TextView tvExpectedDeliveredTime) {
    this.rootView = rootView;
    this.clDeliveredTime = clDeliveredTime;
    this.tvDeliveredTime = tvDeliveredTime;
    this.tvExpectedDeliveredTime = tvExpectedDeliveredTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPopDeliveredLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailPopDeliveredLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_detail_pop_delivered_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailPopDeliveredLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id could be reported.
      ConstraintLayout clDeliveredTime = (ConstraintLayout) rootView;

      id = R.id.tv_delivered_time;
      TextView tvDeliveredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveredTime == null) {
        break missingId;
      }

      id = R.id.tv_expected_delivered_time;
      TextView tvExpectedDeliveredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedDeliveredTime == null) {
        break missingId;
      }

      return new OrderDetailPopDeliveredLayoutBinding((ConstraintLayout) rootView, clDeliveredTime,
          tvDeliveredTime, tvExpectedDeliveredTime);
    }
    // Example: if tv_delivered_time is found but tv_expected_delivered_time is not, id still holds
    // R.id.tv_expected_delivered_time, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
