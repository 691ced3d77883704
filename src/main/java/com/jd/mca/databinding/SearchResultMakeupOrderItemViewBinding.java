/*
 * Binds the search_result_makeup_order_item_view layout, whose views are inflated straight into a
 * container the caller supplies rather than built as a standalone tree. The parent container
 * therefore acts as the binding's root: inflate adds the layout's views to it and then binds
 * against it, so all six lookups search under that container. The references cover a cart count
 * TextView, a cart ImageView, a cart RelativeLayout, a price view of the app's JdFontTextView
 * type, a price description TextView and a price total LinearLayout.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class SearchResultMakeupOrderItemViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's container, not a view
   * from the layout, so it is typed as plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView searchResultMakeupOrderCartCount;

  @NonNull
  public final ImageView searchResultMakeupOrderCartImageview;

  @NonNull
  public final RelativeLayout searchResultMakeupOrderCartLayout;

  /**
   * The view found for this ID is assigned to a JdFontTextView local in bind, so it must be that
   * class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final JdFontTextView searchResultMakeupOrderItemPrice;

  @NonNull
  public final TextView searchResultMakeupOrderPriceDesc;

  @NonNull
  public final LinearLayout searchResultMakeupOrderPriceTotal;

  private SearchResultMakeupOrderItemViewBinding(@NonNull View rootView,
      @NonNull TextView searchResultMakeupOrderCartCount,
      @NonNull ImageView searchResultMakeupOrderCartImageview,
      @NonNull RelativeLayout searchResultMakeupOrderCartLayout,
      @NonNull JdFontTextView searchResultMakeupOrderItemPrice,
      @NonNull TextView searchResultMakeupOrderPriceDesc,
      @NonNull LinearLayout searchResultMakeupOrderPriceTotal) {
    this.rootView = rootView;
    this.searchResultMakeupOrderCartCount = searchResultMakeupOrderCartCount;
    this.searchResultMakeupOrderCartImageview = searchResultMakeupOrderCartImageview;
    this.searchResultMakeupOrderCartLayout = searchResultMakeupOrderCartLayout;
    this.searchResultMakeupOrderItemPrice = searchResultMakeupOrderItemPrice;
    this.searchResultMakeupOrderPriceDesc = searchResultMakeupOrderPriceDesc;
    this.searchResultMakeupOrderPriceTotal = searchResultMakeupOrderPriceTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is only this parent-taking form, because the layout's views are added straight into an
   * existing container.
   */
  @NonNull
  public static SearchResultMakeupOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check stops a null parent even though the parameter is annotated; the exception
    // message names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent straight away, which the lookups
    // below depend on.
    inflater.inflate(R.layout.search_result_makeup_order_item_view, parent);
    // Binding against parent, not the inflate result, makes the lookups search the container that
    // now holds the added views.
    return bind(parent);
  }

  @NonNull
  public static SearchResultMakeupOrderItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Checks run in a fixed order from cart count to price total. For example, if the cart count,
    // cart image and cart layout are found but the price view is not, the error names
    // search_result_makeup_order_item_price.
    missingId: {
      id = R.id.search_result_makeup_order_cart_count;
      TextView searchResultMakeupOrderCartCount = ViewBindings.findChildViewById(rootView, id);
      if (searchResultMakeupOrderCartCount == null) {
        break missingId;
      }

      id = R.id.search_result_makeup_order_cart_imageview;
      ImageView searchResultMakeupOrderCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (searchResultMakeupOrderCartImageview == null) {
        break missingId;
      }

      id = R.id.search_result_makeup_order_cart_layout;
      RelativeLayout searchResultMakeupOrderCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultMakeupOrderCartLayout == null) {
        break missingId;
      }

      id = R.id.search_result_makeup_order_item_price;
      JdFontTextView searchResultMakeupOrderItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (searchResultMakeupOrderItemPrice == null) {
        break missingId;
      }

      id = R.id.search_result_makeup_order_price_desc;
      TextView searchResultMakeupOrderPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (searchResultMakeupOrderPriceDesc == null) {
        break missingId;
      }

      id = R.id.search_result_makeup_order_price_total;
      LinearLayout searchResultMakeupOrderPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (searchResultMakeupOrderPriceTotal == null) {
        break missingId;
      }

      // No cast here: rootView is stored as a plain View, so any container type works.
      return new SearchResultMakeupOrderItemViewBinding(rootView, searchResultMakeupOrderCartCount,
          searchResultMakeupOrderCartImageview, searchResultMakeupOrderCartLayout,
          searchResultMakeupOrderItemPrice, searchResultMakeupOrderPriceDesc,
          searchResultMakeupOrderPriceTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
