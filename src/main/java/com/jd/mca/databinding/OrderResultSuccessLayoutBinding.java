/*
 * Wraps the views of the order result success layout so callers can reach its delivery, pickup,
 * shop and success text views and its two row layouts without doing their own lookups. The layout
 * is inflated straight into a parent the caller supplies, and that parent, not a newly created
 * view, becomes the root the binding reports. inflate passes the parent to bind. bind looks up
 * every required child by id and then either builds the binding from all ten views or throws,
 * naming the first id it could not find. All references are final, so a binding reflects the view
 * tree as it stood when bind ran.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderResultSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView deliveryTextview;

  @NonNull
  public final LinearLayout largeItemsLayout;

  @NonNull
  public final TextView largeItemsTextview;

  @NonNull
  public final LinearLayout selftakeLayout;

  @NonNull
  public final TextView selftakeTextview;

  @NonNull
  public final TextView shopAddressTextview;

  @NonNull
  public final TextView shopNameTextview;

  @NonNull
  public final TextView successOrderTextview;

  @NonNull
  public final TextView successPriceTextview;

  @NonNull
  public final TextView successShoppingTextview;

  private OrderResultSuccessLayoutBinding(@NonNull View rootView,
      @NonNull TextView deliveryTextview, @NonNull LinearLayout largeItemsLayout,
      @NonNull TextView largeItemsTextview, @NonNull LinearLayout selftakeLayout,
      @NonNull TextView selftakeTextview, @NonNull TextView shopAddressTextview,
      @NonNull TextView shopNameTextview, @NonNull TextView successOrderTextview,
      @NonNull TextView successPriceTextview, @NonNull TextView successShoppingTextview) {
    this.rootView = rootView;
    this.deliveryTextview = deliveryTextview;
    this.largeItemsLayout = largeItemsLayout;
    this.largeItemsTextview = largeItemsTextview;
    this.selftakeLayout = selftakeLayout;
    this.selftakeTextview = selftakeTextview;
    this.shopAddressTextview = shopAddressTextview;
    this.shopNameTextview = shopNameTextview;
    this.successOrderTextview = successOrderTextview;
    this.successPriceTextview = successPriceTextview;
    this.successShoppingTextview = successShoppingTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory because the layout's views are added into it directly, and there is no
   * overload without one. bind then runs on that same parent, so lookups search everything the
   * parent holds at that point.
   */
  @NonNull
  public static OrderResultSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check throws a NullPointerException naming
    // the parameter before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The return value is ignored because the parent itself serves as the root.
    inflater.inflate(R.layout.order_result_success_layout, parent);
    return bind(parent);
  }

  /**
   * Checks the ten children in a fixed order. The first missing one stops the search, so only that
   * id is reported even when several are absent.
   */
  @NonNull
  public static OrderResultSuccessLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing id after a break skips the
    // return.
    int id;
    // Every break jumps to the throw below. Reaching the return means all ten lookups found a
    // view.
    missingId: {
      id = R.id.delivery_textview;
      TextView deliveryTextview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextview == null) {
        break missingId;
      }

      id = R.id.large_items_layout;
      LinearLayout largeItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeItemsLayout == null) {
        break missingId;
      }

      id = R.id.large_items_textview;
      TextView largeItemsTextview = ViewBindings.findChildViewById(rootView, id);
      if (largeItemsTextview == null) {
        break missingId;
      }

      id = R.id.selftake_layout;
      LinearLayout selftakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selftakeLayout == null) {
        break missingId;
      }

      id = R.id.selftake_textview;
      TextView selftakeTextview = ViewBindings.findChildViewById(rootView, id);
      if (selftakeTextview == null) {
        break missingId;
      }

      id = R.id.shop_address_textview;
      TextView shopAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressTextview == null) {
        break missingId;
      }

      id = R.id.shop_name_textview;
      TextView shopNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTextview == null) {
        break missingId;
      }

      id = R.id.success_order_textview;
      TextView successOrderTextview = ViewBindings.findChildViewById(rootView, id);
      if (successOrderTextview == null) {
        break missingId;
      }

      id = R.id.success_price_textview;
      TextView successPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (successPriceTextview == null) {
        break missingId;
      }

      id = R.id.success_shopping_textview;
      TextView successShoppingTextview = ViewBindings.findChildViewById(rootView, id);
      if (successShoppingTextview == null) {
        break missingId;
      }

      return new OrderResultSuccessLayoutBinding(rootView, deliveryTextview, largeItemsLayout,
          largeItemsTextview, selftakeLayout, selftakeTextview, shopAddressTextview, shopNameTextview,
          successOrderTextview, successPriceTextview, successShoppingTextview);
    }
    // For example, if the large items layout is absent, id is R.id.large_items_layout here.
    // getResourceName then gives its full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
