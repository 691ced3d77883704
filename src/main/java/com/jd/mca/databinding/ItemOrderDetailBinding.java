/*
 * Wraps the views of R.layout.item_order_detail in one object with a typed field per child view.
 * Callers either inflate the layout through an inflate overload, which ends in bind, or pass an
 * already inflated root straight to bind. bind resolves the ten child ids in a fixed order and
 * builds the object only when every one is found; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ItemOrderDetailBinding implements ViewBinding {
  /**
   * Same object the layout inflated to; it is private and exposed only through getRoot, which
   * narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCartTextview;

  @NonNull
  public final TextView basePriceTextview;

  @NonNull
  public final JdFontTextView discountPriceTextview;

  @NonNull
  public final View dividerView;

  /**
   * Declared as a TextView, so the element under gift_imageview in this layout must be a TextView
   * or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView giftImageview;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final TextView returnTextview;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once
   * constructed.
   */
  private ItemOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView addCartTextview,
      @NonNull TextView basePriceTextview, @NonNull JdFontTextView discountPriceTextview,
      @NonNull View dividerView, @NonNull TextView giftImageview, @NonNull TextView quantityTextview,
      @NonNull TextView returnTextview, @NonNull TextView saleAttrTextview,
      @NonNull SkuImageView skuImageView, @NonNull TextView skuNameTextview) {
    this.rootView = rootView;
    this.addCartTextview = addCartTextview;
    this.basePriceTextview = basePriceTextview;
    this.discountPriceTextview = discountPriceTextview;
    this.dividerView = dividerView;
    this.giftImageview = giftImageview;
    this.quantityTextview = quantityTextview;
    this.returnTextview = returnTextview;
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
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and uses the parent only to build the root's layout
    // params; attaching happens separately below, so the view returned is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the error path with id still set to the missing view.
    missingId: {
      id = R.id.add_cart_textview;
      // findChildViewById searches only below rootView, and its generic result is cast to the
      // declared type, so a view of another type under this id throws ClassCastException here.
      TextView addCartTextview = ViewBindings.findChildViewById(rootView, id);
      if (addCartTextview == null) {
        break missingId;
      }

      id = R.id.base_price_textview;
      TextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.discount_price_textview;
      JdFontTextView discountPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextview == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      id = R.id.return_textview;
      TextView returnTextview = ViewBindings.findChildViewById(rootView, id);
      if (returnTextview == null) {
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

      // Reached only when all ten lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemOrderDetailBinding((LinearLayout) rootView, addCartTextview, basePriceTextview,
          discountPriceTextview, dividerView, giftImageview, quantityTextview, returnTextview,
          saleAttrTextview, skuImageView, skuNameTextview);
    }
    // Lookups stop at the first miss, so if both gift_imageview and return_textview were absent,
    // the message names only gift_imageview, as a full name of the form package:id/gift_imageview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
