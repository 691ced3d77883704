/*
 * Binds the item_order_ums_copy_child layout, a LinearLayout root holding two TextViews, copyBtn
 * and trackingNumber. inflate creates the view tree, optionally attaches it to a parent, then
 * hands it to bind. bind must find both children before the holder is built.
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

public final class ItemOrderUmsCopyChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final TextView trackingNumber;

  private ItemOrderUmsCopyChildBinding(@NonNull LinearLayout rootView, @NonNull TextView copyBtn,
      @NonNull TextView trackingNumber) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.trackingNumber = trackingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderUmsCopyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderUmsCopyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. The view is added by hand
    // afterwards, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_order_ums_copy_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderUmsCopyChildBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order, so when both children are absent the error names copy_btn.
      id = R.id.copy_btn;
      TextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.tracking_number;
      TextView trackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumber == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element is
      // another type.
      return new ItemOrderUmsCopyChildBinding((LinearLayout) rootView, copyBtn, trackingNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
