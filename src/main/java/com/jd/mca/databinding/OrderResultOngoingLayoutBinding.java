/*
 * Gives typed access to an order-in-progress layout with an order text, a price shown in a
 * JdFontTextView, and a shopping text. inflate adds the layout's views directly into a required
 * parent and binds with that parent as the root, so the binding does not own a separate root view.
 * bind resolves the three children in order and throws as soon as one is absent, naming it.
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
import com.jd.mca.widget.textview.JdFontTextView;

public final class OrderResultOngoingLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ongoingOrderTextview;

  @NonNull
  public final JdFontTextView ongoingPriceTextview;

  @NonNull
  public final TextView ongoingShoppingTextview;

  private OrderResultOngoingLayoutBinding(@NonNull View rootView,
      @NonNull TextView ongoingOrderTextview, @NonNull JdFontTextView ongoingPriceTextview,
      @NonNull TextView ongoingShoppingTextview) {
    this.rootView = rootView;
    this.ongoingOrderTextview = ongoingOrderTextview;
    this.ongoingPriceTextview = ongoingPriceTextview;
    this.ongoingShoppingTextview = ongoingShoppingTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderResultOngoingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, since the layout's views can only be placed
    // inside an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_result_ongoing_layout, parent);
    // bind searches inside the parent, where the inflated children now sit; the parent becomes the
    // binding's root.
    return bind(parent);
  }

  @NonNull
  public static OrderResultOngoingLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.ongoing_order_textview;
      TextView ongoingOrderTextview = ViewBindings.findChildViewById(rootView, id);
      if (ongoingOrderTextview == null) {
        break missingId;
      }

      id = R.id.ongoing_price_textview;
      // Assigning the generic lookup to JdFontTextView casts it, so a plain view with this id
      // throws a ClassCastException here instead of being reported as missing.
      JdFontTextView ongoingPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (ongoingPriceTextview == null) {
        break missingId;
      }

      id = R.id.ongoing_shopping_textview;
      TextView ongoingShoppingTextview = ViewBindings.findChildViewById(rootView, id);
      if (ongoingShoppingTextview == null) {
        break missingId;
      }

      return new OrderResultOngoingLayoutBinding(rootView, ongoingOrderTextview,
          ongoingPriceTextview, ongoingShoppingTextview);
    }
    // id holds the id from the failed lookup; if ongoing_price_textview is missing, for example,
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
