/*
 * Inflates or wraps the item_aftersale_date layout and keeps typed references to its LinearLayout
 * root, a CheckBox and a TextView. Both inflate overloads hand the root to bind, which returns a
 * binding only when both children are found by id.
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

public final class ItemAftersaleDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dateCheckbox;

  @NonNull
  public final TextView dateTextview;

  private ItemAftersaleDateBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dateCheckbox, @NonNull TextView dateTextview) {
    this.rootView = rootView;
    this.dateCheckbox = dateCheckbox;
    this.dateTextview = dateTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aftersale_date, parent, false);
    // Adding to parent after inflation, rather than inside inflate, keeps root as the layout's own
    // view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleDateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Example: with date_checkbox absent, the break happens on the first lookup, so date_textview
    // is never searched and the message names date_checkbox.
    missingId: {
      id = R.id.date_checkbox;
      CheckBox dateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dateCheckbox == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ItemAftersaleDateBinding((LinearLayout) rootView, dateCheckbox, dateTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
