/*
 * Wraps the item_order_stock_sku layout. inflate builds the view tree and hands its root to bind.
 * bind looks up seven required children by id and stores them, with the LinearLayout root, in
 * final fields. bind either returns a binding with every view present or throws before
 * construction, so no field of an instance is ever null.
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

public final class ItemOrderStockSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basePriceTextview;

  @NonNull
  public final JdFontTextView discountPriceTextview;

  @NonNull
  public final TextView giftImageview;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  private ItemOrderStockSkuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basePriceTextview, @NonNull JdFontTextView discountPriceTextview,
      @NonNull TextView giftImageview, @NonNull TextView quantityTextview,
      @NonNull TextView saleAttrTextview, @NonNull SkuImageView skuImageView,
      @NonNull TextView skuNameTextview) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.discountPriceTextview = discountPriceTextview;
    this.giftImageview = giftImageview;
    this.quantityTextview = quantityTextview;
    this.saleAttrTextview = saleAttrTextview;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStockSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStockSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root, which bind
    // needs. The parent only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_order_stock_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStockSkuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed. If both
    // gift_imageview and sku_name_textview are absent, the message names gift_imageview because it
    // is checked first.
    missingId: {
      id = R.id.base_price_textview;
      // The generic lookup casts to the local's type, so a view of another class under this id
      // throws ClassCastException here instead of yielding null.
      TextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.discount_price_textview;
      JdFontTextView discountPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextview == null) {
        break missingId;
      }

      id = R.id.gift_imageview;
      TextView giftImageview = ViewBindings.findChildViewById(rootView, id);
      if (giftImageview == null) {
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

      // Throws ClassCastException unless the root passed to bind is a LinearLayout.
      return new ItemOrderStockSkuBinding((LinearLayout) rootView, basePriceTextview,
          discountPriceTextview, giftImageview, quantityTextview, saleAttrTextview, skuImageView,
          skuNameTextview);
    }
    // Reached only via break. getResourceName turns the int id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
