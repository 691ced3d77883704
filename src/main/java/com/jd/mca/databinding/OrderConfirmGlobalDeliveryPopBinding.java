/*
 * Binds the order_confirm_global_delivery_pop layout, whose root must be a LinearLayout, and
 * exposes its two text views as non-null fields. Both inflate overloads inflate the layout
 * detached and optionally add it to a parent, then hand the root to bind. bind reports the first
 * missing ID by its resource name.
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

public final class OrderConfirmGlobalDeliveryPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGlobalDeliveryConfirm;

  @NonNull
  public final TextView tvGlobalDeliveryMsg;

  private OrderConfirmGlobalDeliveryPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGlobalDeliveryConfirm, @NonNull TextView tvGlobalDeliveryMsg) {
    this.rootView = rootView;
    this.tvGlobalDeliveryConfirm = tvGlobalDeliveryConfirm;
    this.tvGlobalDeliveryMsg = tvGlobalDeliveryMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmGlobalDeliveryPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmGlobalDeliveryPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.order_confirm_global_delivery_pop, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmGlobalDeliveryPopBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_global_delivery_confirm;
      TextView tvGlobalDeliveryConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalDeliveryConfirm == null) {
        break missingId;
      }

      id = R.id.tv_global_delivery_msg;
      TextView tvGlobalDeliveryMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalDeliveryMsg == null) {
        break missingId;
      }

      // The cast requires that the bound root be a LinearLayout; any other root throws
      // ClassCastException.
      return new OrderConfirmGlobalDeliveryPopBinding((LinearLayout) rootView,
          tvGlobalDeliveryConfirm, tvGlobalDeliveryMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
