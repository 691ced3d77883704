/*
 * Binds the item_cart_out_of_stock_sku layout, whose root is a LinearLayout, to typed references.
 * inflate creates the tree and passes it to bind. bind looks up 8 children by id and gives them to
 * the private constructor. bind can also be called directly on a view inflated elsewhere. A
 * missing child ends binding with an exception that carries that child's resource name.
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
import com.jd.mca.cart.widget.PromotionsView;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

/**
 * Instances exist only through bind, so each public field refers to a view that was found when the
 * binding was made.
 */
public final class ItemCartOutOfStockSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final JdFontTextView discountPriceTextview;

  @NonNull
  public final TextView giftImageview;

  @NonNull
  public final PromotionsView promotionsView;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  /**
   * Assigns fields in parameter order; the call in bind must list views in this same order, since
   * several share the TextView type.
   */
  private ItemCartOutOfStockSkuBinding(@NonNull LinearLayout rootView,
      @NonNull JdFontTextView basePriceTextview,
      @NonNull JdFontTextView discountPriceTextview, @NonNull TextView giftImageview,
      @NonNull PromotionsView promotionsView, @NonNull TextView quantityTextview,
      @NonNull TextView saleAttrTextview, @NonNull SkuImageView skuImageView,
      @NonNull TextView skuNameTextview) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.discountPriceTextview = discountPriceTextview;
    this.giftImageview = giftImageview;
    this.promotionsView = promotionsView;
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

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against until the caller
   * adds the view.
   */
  @NonNull
  public static ItemCartOutOfStockSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; addView is called here instead when attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemCartOutOfStockSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_out_of_stock_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the written order and stops at the first child that is absent, so only that one is
   * named.
   */
  @NonNull
  public static ItemCartOutOfStockSkuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves this block before the return, and the code after it builds the exception
    // from the last id assigned.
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

      id = R.id.gift_imageview;
      TextView giftImageview = ViewBindings.findChildViewById(rootView, id);
      if (giftImageview == null) {
        break missingId;
      }

      id = R.id.promotions_view;
      PromotionsView promotionsView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsView == null) {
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

      // The root cast runs after all 8 lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException only when every child is present.
      return new ItemCartOutOfStockSkuBinding((LinearLayout) rootView, basePriceTextview,
          discountPriceTextview, giftImageview, promotionsView, quantityTextview, saleAttrTextview,
          skuImageView, skuNameTextview);
    }
    // For a missing discount price view the message ends with the package name followed by
    // ":id/discount_price_textview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
