/*
 * Binds the item_center_order_again_sku_scroll layout, a RelativeLayout root holding an
 * add-to-cart image, two price text views, a CardView and a product image, to typed fields.
 * Inflation hands the new tree to bind. bind checks the five children in a fixed order and either
 * returns the binding or throws, naming the first missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemCenterOrderAgainSkuScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addCartImageview;

  @NonNull
  public final JdFontTextView basePriceTextview;

  /**
   * Only the card itself is bound here; skuImageView is searched for separately among all
   * descendants of the root, so it is found wherever it sits in the tree.
   */
  @NonNull
  public final CardView cardSkuImage;

  @NonNull
  public final JdFontTextView discountPriceTextview;

  @NonNull
  public final ImageView skuImageView;

  private ItemCenterOrderAgainSkuScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addCartImageview, @NonNull JdFontTextView basePriceTextview,
      @NonNull CardView cardSkuImage, @NonNull JdFontTextView discountPriceTextview,
      @NonNull ImageView skuImageView) {
    this.rootView = rootView;
    this.addCartImageview = addCartImageview;
    this.basePriceTextview = basePriceTextview;
    this.cardSkuImage = cardSkuImage;
    this.discountPriceTextview = discountPriceTextview;
    this.skuImageView = skuImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterOrderAgainSkuScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterOrderAgainSkuScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply; attaching is done manually
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_center_order_again_sku_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterOrderAgainSkuScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before searching: if add_cart_imageview and base_price_textview are
    // found but card_sku_image is not, id holds card_sku_image at the break and the message names
    // it.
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

      id = R.id.card_sku_image;
      CardView cardSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (cardSkuImage == null) {
        break missingId;
      }

      id = R.id.discount_price_textview;
      JdFontTextView discountPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextview == null) {
        break missingId;
      }

      id = R.id.sku_image_view;
      ImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level element must be a
      // RelativeLayout or this throws ClassCastException.
      return new ItemCenterOrderAgainSkuScrollBinding((RelativeLayout) rootView, addCartImageview,
          basePriceTextview, cardSkuImage, discountPriceTextview, skuImageView);
    }
    // The numeric id is turned into its resource name so the exception message reads as the
    // layout's id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
