/*
 * Holds the six child views of the card-rooted item_order_again_sku layout: two images, two
 * JdFontTextView fields, a plain TextView and a RecyclerView. Inflating creates the card and hands
 * it to bind, which checks the six ids in declaration order and throws on the first one absent, so
 * no binding is returned half filled. This class only finds rvCoupon and sets no adapter or layout
 * manager on it.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemOrderAgainSkuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addCartImageview;

  /**
   * Declared as JdFontTextView, so the element with this id must be that class or a subclass; a
   * plain TextView there fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final JdFontTextView discountPriceTextview;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final ImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  private ItemOrderAgainSkuBinding(@NonNull CardView rootView,
      @NonNull ImageView addCartImageview, @NonNull JdFontTextView basePriceTextview,
      @NonNull JdFontTextView discountPriceTextview, @NonNull RecyclerView rvCoupon,
      @NonNull ImageView skuImageView, @NonNull TextView skuNameTextview) {
    this.rootView = rootView;
    this.addCartImageview = addCartImageview;
    this.basePriceTextview = basePriceTextview;
    this.discountPriceTextview = discountPriceTextview;
    this.rvCoupon = rvCoupon;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAgainSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderAgainSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the CardView itself, which bind expects as its
    // root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_order_again_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAgainSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in the same order as the fields; with both add_cart_imageview and rvCoupon
    // missing, the error names add_cart_imageview, because the first break ends the search.
    missingId: {
      id = R.id.add_cart_imageview;
      ImageView addCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (addCartImageview == null) {
        break missingId;
      }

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

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.sku_image_view;
      ImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      id = R.id.sku_name_textview;
      TextView skuNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextview == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a root of any other type throws
      // ClassCastException even when all six children exist.
      return new ItemOrderAgainSkuBinding((CardView) rootView, addCartImageview, basePriceTextview,
          discountPriceTextview, rvCoupon, skuImageView, skuNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
