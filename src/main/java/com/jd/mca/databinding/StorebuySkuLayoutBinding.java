/*
 * Holds direct references to the views of storebuy_sku_layout, which is always inflated into a
 * caller-supplied container, and that container serves as the binding's root. inflate adds the
 * layout's views to the given parent and then binds the parent itself. bind finds eight required
 * children, including custom SkuImageView, JdFontTextView and SkuPriceTextView types. It throws
 * naming the first id it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;
import com.jd.mca.widget.textview.SkuPriceTextView;

public final class StorebuySkuLayoutBinding implements ViewBinding {
  /**
   * This is a plain View, not a layout type, because it is whatever container was passed to
   * inflate or bind, and no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final ImageView decreaseQuantityImageview;

  @NonNull
  public final ImageView increaseQuantityImageview;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final SkuPriceTextView skuPriceView;

  private StorebuySkuLayoutBinding(@NonNull View rootView, @NonNull JdFontTextView basePriceTextview,
      @NonNull ImageView decreaseQuantityImageview, @NonNull ImageView increaseQuantityImageview,
      @NonNull TextView quantityTextview, @NonNull TextView saleAttrTextview,
      @NonNull SkuImageView skuImageView, @NonNull TextView skuNameTextview,
      @NonNull SkuPriceTextView skuPriceView) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.decreaseQuantityImageview = decreaseQuantityImageview;
    this.increaseQuantityImageview = increaseQuantityImageview;
    this.quantityTextview = quantityTextview;
    this.saleAttrTextview = saleAttrTextview;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.skuPriceView = skuPriceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StorebuySkuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent, and this check fails fast with the argument's name
    // instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become its children
    // and no separate root is returned for binding.
    inflater.inflate(R.layout.storebuy_sku_layout, parent);
    // Binds the parent rather than an inflated root, so every lookup below searches under that
    // container.
    return bind(parent);
  }

  @NonNull
  public static StorebuySkuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so when a break leaves the block, id names the first
    // view missing in this order.
    missingId: {
      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.decrease_quantity_imageview;
      ImageView decreaseQuantityImageview = ViewBindings.findChildViewById(rootView, id);
      if (decreaseQuantityImageview == null) {
        break missingId;
      }

      id = R.id.increase_quantity_imageview;
      ImageView increaseQuantityImageview = ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantityImageview == null) {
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

      id = R.id.sku_price_view;
      SkuPriceTextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      // rootView is passed as given, with no cast, so any View that contains the eight children
      // can be bound.
      return new StorebuySkuLayoutBinding(rootView, basePriceTextview, decreaseQuantityImageview,
          increaseQuantityImageview, quantityTextview, saleAttrTextview, skuImageView,
          skuNameTextview, skuPriceView);
    }
    // For example, if every view before sku_price_view is found but that one is missing, id holds
    // sku_price_view and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
