/*
 * Binds a layout holding a single variation description text view. inflate adds the layout's
 * content directly into the caller's parent and binds that parent, so the parent serves as the
 * root.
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

public final class ProductVariationLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView variationDescTextview;

  private ProductVariationLayoutBinding(@NonNull View rootView,
      @NonNull TextView variationDescTextview) {
    this.rootView = rootView;
    this.variationDescTextview = variationDescTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductVariationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the content has no standalone root to inflate into and
    // bind needs the parent to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_variation_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductVariationLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the block can report it. With only one
    // required view, reaching that code means variation_desc_textview was not found.
    int id;
    missingId: {
      id = R.id.variation_desc_textview;
      TextView variationDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (variationDescTextview == null) {
        break missingId;
      }

      return new ProductVariationLayoutBinding(rootView, variationDescTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
