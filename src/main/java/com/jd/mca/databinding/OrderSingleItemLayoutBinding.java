/*
 * Binds the views of a single order line: the SKU image and name, sale attribute, quantity, and
 * the base and discount prices shown in JdFontTextView. bind works through the seven fields in
 * name order. It searches six of them by id and takes singleItemLayout as the root itself, and
 * returns a binding only when all are present. A missing view ends the search with a
 * NullPointerException naming that view's id, so callers can use every field without null checks.
 * The inflate overloads inflate the layout and hand its root to bind.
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
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class OrderSingleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final JdFontTextView discountPriceTextview;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final LinearLayout singleItemLayout;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  private OrderSingleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull JdFontTextView basePriceTextview, @NonNull JdFontTextView discountPriceTextview,
      @NonNull TextView quantityTextview, @NonNull TextView saleAttrTextview,
      @NonNull LinearLayout singleItemLayout, @NonNull SkuImageView skuImageView,
      @NonNull TextView skuNameTextview) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.discountPriceTextview = discountPriceTextview;
    this.quantityTextview = quantityTextview;
    this.saleAttrTextview = saleAttrTextview;
    this.singleItemLayout = singleItemLayout;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays detached until the optional addView
    // below; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.order_single_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSingleItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first missing view is reported. If sale_attr_textview is missing, the base price,
    // discount price and quantity lookups succeed, id is left at sale_attr_textview, and the
    // message names it whatever else is also missing.
    missingId: {
      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.discount_price_textview;
      JdFontTextView discountPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextview == null) {
        break missingId;
      }

      id = R.id.quantity_textview;
      TextView quantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextview == null) {
        break missingId;
      }

      id = R.id.sale_attr_textview;
      TextView saleAttrTextview = ViewBindings.findChildViewById(rootView, id);
      if (saleAttrTextview == null) {
        break missingId;
      }

      // The root itself, taken by cast rather than by lookup. If the root is not a LinearLayout,
      // this throws a ClassCastException instead of the missing-id message.
      LinearLayout singleItemLayout = (LinearLayout) rootView;

      id = R.id.sku_image_view;
      SkuImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      id = R.id.sku_name_textview;
      TextView skuNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextview == null) {
        break missingId;
      }

      // rootView and singleItemLayout are the same object here.
      return new OrderSingleItemLayoutBinding((LinearLayout) rootView, basePriceTextview,
          discountPriceTextview, quantityTextview, saleAttrTextview, singleItemLayout, skuImageView,
          skuNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
