/*
 * Holds a typed reference to the quantity text view of an after-sale quantity block. inflate adds
 * the layout's views into the given parent and binds against that parent, and bind throws a
 * NullPointerException naming the view's id when it is not found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class AftersaleQuantityLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView quantityTextview;

  private AftersaleQuantityLayoutBinding(@NonNull View rootView,
      @NonNull TextView quantityTextview) {
    this.rootView = rootView;
    this.quantityTextview = quantityTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleQuantityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, because the layout goes straight into this parent
    // and it becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag places the views in the parent immediately.
    inflater.inflate(R.layout.aftersale_quantity_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AftersaleQuantityLayoutBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain check replaces the labeled block the other bind methods
    // use for their error message.
    int id = R.id.quantity_textview;
    TextView quantityTextview = ViewBindings.findChildViewById(rootView, id);
    if (quantityTextview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AftersaleQuantityLayoutBinding(rootView, quantityTextview);
  }
}
