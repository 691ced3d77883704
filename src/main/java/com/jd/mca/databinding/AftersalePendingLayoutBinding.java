/*
 * Holds typed references to the two text views of a pending after-sale block: a quantity view and
 * a refund amount view. inflate adds the layout's views straight into the caller's parent and
 * binds against that parent, so the parent becomes the binding root. bind finds the quantity view
 * and then the refund amount view, throwing a NullPointerException named after the first id it
 * cannot find.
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

public final class AftersalePendingLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final TextView refundAmountTextview;

  private AftersalePendingLayoutBinding(@NonNull View rootView,
      @NonNull TextView quantityTextview, @NonNull TextView refundAmountTextview) {
    this.rootView = rootView;
    this.quantityTextview = quantityTextview;
    this.refundAmountTextview = refundAmountTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersalePendingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, since the views are inflated into this parent and
    // it then becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A parent with no attach flag adds the inflated views to it at once, so nothing more is added
    // afterwards.
    inflater.inflate(R.layout.aftersale_pending_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AftersalePendingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id stays on the last lookup, so a break reports the first of the two views that was missing.
    missingId: {
      id = R.id.quantity_textview;
      TextView quantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextview == null) {
        break missingId;
      }

      id = R.id.refund_amount_textview;
      TextView refundAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTextview == null) {
        break missingId;
      }

      return new AftersalePendingLayoutBinding(rootView, quantityTextview, refundAmountTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
