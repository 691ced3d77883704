/*
 * Inflates or wraps the order_detail_shop_layout resource and exposes its views as fields; the
 * root LinearLayout doubles as orderShopLayout. bind looks up iv_copy, ll_shop_name and the two
 * TextViews in that order, and builds the binding only once all four are present. Otherwise it
 * throws a NullPointerException naming the first absent ID. The inflate overloads route through
 * bind, so they fail the same way.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderDetailShopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  /**
   * Found by ID under the root, unlike orderShopLayout, which is the root itself.
   */
  @NonNull
  public final LinearLayout llShopName;

  @NonNull
  public final LinearLayout orderShopLayout;

  @NonNull
  public final TextView shopAddressTextview;

  @NonNull
  public final TextView shopNameTextview;

  private OrderDetailShopLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy,
      @NonNull LinearLayout llShopName, @NonNull LinearLayout orderShopLayout,
      @NonNull TextView shopAddressTextview, @NonNull TextView shopNameTextview) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.llShopName = llShopName;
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
  public static OrderDetailShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching, so the returned view is always this
    // layout's root. addView then attaches it when asked to, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_shop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailShopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_shop_name;
      LinearLayout llShopName = ViewBindings.findChildViewById(rootView, id);
      if (llShopName == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a root that is not a LinearLayout raises
      // ClassCastException only after iv_copy and ll_shop_name were both found.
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

      return new OrderDetailShopLayoutBinding((LinearLayout) rootView, ivCopy, llShopName,
          orderShopLayout, shopAddressTextview, shopNameTextview);
    }
    // Example: a root lacking only shop_name_textview passes the first three lookups and breaks
    // with id set to R.id.shop_name_textview. The message then carries that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
