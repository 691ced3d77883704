/*
 * Binds the item_feedback_reason layout, a LinearLayout row holding a checkbox and a text view,
 * through inflate and bind. bind finds the two children by id and throws, naming the first one
 * absent.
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

public final class ItemFeedbackReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting rootView rather than by
   * searching.
   */
  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final CheckBox reasonCheckbox;

  @NonNull
  public final TextView tvReason;

  private ItemFeedbackReasonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReason,
      @NonNull CheckBox reasonCheckbox, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.llReason = llReason;
    this.reasonCheckbox = reasonCheckbox;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast rather than lookup, because findChildViewById searches only below the root;
      // a root that is not a LinearLayout throws ClassCastException here, before any id check.
      LinearLayout llReason = (LinearLayout) rootView;

      id = R.id.reason_checkbox;
      CheckBox reasonCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (reasonCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new ItemFeedbackReasonBinding((LinearLayout) rootView, llReason, reasonCheckbox,
          tvReason);
    }
    // id holds whichever of reason_checkbox or tv_reason was not found, converted to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
