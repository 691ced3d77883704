/*
 * Gives typed access to the views of the order_detail_refund_layout resource, either by inflating
 * it or by wrapping an already inflated root through bind. bind takes the root LinearLayout as
 * orderShopLayout and looks up two TextViews under it by ID. If either is absent, bind throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class OrderDetailRefundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderShopLayout;

  @NonNull
  public final TextView shopAddressTextview;

  @NonNull
  public final TextView shopNameTextview;

  private OrderDetailRefundLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderShopLayout, @NonNull TextView shopAddressTextview,
      @NonNull TextView shopNameTextview) {
    this.rootView = rootView;
    this.orderShopLayout = orderShopLayout;
    this.shopAddressTextview = shopAddressTextview;
    this.shopNameTextview = shopNameTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailRefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailRefundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the view itself, so
    // bind gets this layout's root and not the parent. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.order_detail_refund_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailRefundLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing ID can be reported.
      LinearLayout orderShopLayout = (LinearLayout) rootView;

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

      return new OrderDetailRefundLayoutBinding((LinearLayout) rootView, orderShopLayout,
          shopAddressTextview, shopNameTextview);
    }
    // id holds the ID of the lookup that broke out. shop_address_textview is checked before
    // shop_name_textview, so when both are absent only the address ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
