/*
 * Binds the item_order_cancel_reason layout's CheckBox and TextView under a LinearLayout root,
 * through inflate or bind. bind looks up both ids and throws a NullPointerException naming the
 * first missing one, so a returned binding always has both views.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemOrderCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox reasonCheckbox;

  @NonNull
  public final TextView reasonTextview;

  private ItemOrderCancelReasonBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox reasonCheckbox, @NonNull TextView reasonTextview) {
    this.rootView = rootView;
    this.reasonCheckbox = reasonCheckbox;
    this.reasonTextview = reasonTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row's own root for bind; a parent, when given, supplies
    // layout params and is added to only if attachToParent is true, which then needs it non-null.
    View root = inflater.inflate(R.layout.item_order_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCancelReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If reason_checkbox is missing, id is R.id.reason_checkbox at the break and reason_textview
    // is not searched.
    missingId: {
      id = R.id.reason_checkbox;
      CheckBox reasonCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (reasonCheckbox == null) {
        break missingId;
      }

      id = R.id.reason_textview;
      TextView reasonTextview = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemOrderCancelReasonBinding((LinearLayout) rootView, reasonCheckbox,
          reasonTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
