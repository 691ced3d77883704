/*
 * Binds the quantity section of the variation popup: a linear root with a stock text view and an
 * EditNumberView. The inflate overloads create the tree and pass it to bind. bind finds both
 * children by id, in that order, and builds the holder or throws naming the first id not found.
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
import com.jd.mca.widget.edit.EditNumberView;

public final class ProductVariationPopQuantityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popStockTextview;

  @NonNull
  public final EditNumberView quantityEditView;

  private ProductVariationPopQuantityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popStockTextview, @NonNull EditNumberView quantityEditView) {
    this.rootView = rootView;
    this.popStockTextview = popStockTextview;
    this.quantityEditView = quantityEditView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductVariationPopQuantityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductVariationPopQuantityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens through addView
    // below, so passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.product_variation_pop_quantity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductVariationPopQuantityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pop_stock_textview;
      TextView popStockTextview = ViewBindings.findChildViewById(rootView, id);
      if (popStockTextview == null) {
        break missingId;
      }

      id = R.id.quantity_edit_view;
      // If the stock text is found but this view is missing, the thrown message names
      // quantity_edit_view, because id was reassigned just above.
      EditNumberView quantityEditView = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditView == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ProductVariationPopQuantityLayoutBinding((LinearLayout) rootView, popStockTextview,
          quantityEditView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
