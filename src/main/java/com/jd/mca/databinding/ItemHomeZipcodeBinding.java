/*
 * Binds the item_home_zipcode layout: a LinearLayout root with a required CheckBox and TextView.
 * inflate creates the root and passes it to bind, which finds both children by id. It builds the
 * binding only when both exist, and otherwise throws a NullPointerException naming the first one
 * missing.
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

public final class ItemHomeZipcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as CheckBox, so the view under zipcode_checkbox must be a CheckBox or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox zipcodeCheckbox;

  @NonNull
  public final TextView zipcodeTextview;

  /**
   * Private; only bind creates instances, after both children were found.
   */
  private ItemHomeZipcodeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox zipcodeCheckbox,
      @NonNull TextView zipcodeTextview) {
    this.rootView = rootView;
    this.zipcodeCheckbox = zipcodeCheckbox;
    this.zipcodeTextview = zipcodeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeZipcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeZipcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_zipcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeZipcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.zipcode_checkbox;
      CheckBox zipcodeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeCheckbox == null) {
        break missingId;
      }

      id = R.id.zipcode_textview;
      TextView zipcodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeTextview == null) {
        break missingId;
      }

      // Reached once both lookups succeed; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemHomeZipcodeBinding((LinearLayout) rootView, zipcodeCheckbox, zipcodeTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
