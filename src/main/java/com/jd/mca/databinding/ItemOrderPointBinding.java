/*
 * Binds item_order_point, a FrameLayout root holding two TextViews and a CheckBox. inflate builds
 * the root without attaching it, optionally adds it to a parent, and hands it to bind. bind finds
 * the three children by id, casts the root to FrameLayout and throws, naming the first id it
 * cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemOrderPointBinding implements ViewBinding {
  /**
   * FrameLayout, matching the cast in bind, so getRoot can return the specific type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deductCashTextview;

  @NonNull
  public final TextView deductPointTextview;

  @NonNull
  public final CheckBox pointCheckbox;

  private ItemOrderPointBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deductCashTextview, @NonNull TextView deductPointTextview,
      @NonNull CheckBox pointCheckbox) {
    this.rootView = rootView;
    this.deductCashTextview = deductCashTextview;
    this.deductPointTextview = deductPointTextview;
    this.pointCheckbox = pointCheckbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_order_point, parent, false);
    // Attachment is manual and needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPointBinding bind(@NonNull View rootView) {
    // The checks run cash, point, then checkbox, so with several views missing only
    // deduct_cash_textview is reported.
    int id;
    missingId: {
      id = R.id.deduct_cash_textview;
      TextView deductCashTextview = ViewBindings.findChildViewById(rootView, id);
      if (deductCashTextview == null) {
        break missingId;
      }

      id = R.id.deduct_point_textview;
      TextView deductPointTextview = ViewBindings.findChildViewById(rootView, id);
      if (deductPointTextview == null) {
        break missingId;
      }

      id = R.id.point_checkbox;
      CheckBox pointCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (pointCheckbox == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is used on a root of another type.
      return new ItemOrderPointBinding((FrameLayout) rootView, deductCashTextview,
          deductPointTextview, pointCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
