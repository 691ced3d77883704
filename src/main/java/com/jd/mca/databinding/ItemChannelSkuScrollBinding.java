/*
 * Binds the item_channel_sku_scroll layout, a CardView root with six required children:
 * add-to-cart container, two price views, coupon list, product image and name text. Both inflate
 * overloads end in bind, which walks the ids in order, stops at the first one with no matching
 * descendant, and throws naming it. When all six are found, the private constructor stores them as
 * final fields, and getRoot returns the card they were found under.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemChannelSkuScrollBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as FrameLayout, so the layout's view with id add_cart_imageview must be a FrameLayout
   * here even though other item layouts bind the same id as an ImageView.
   */
  @NonNull
  public final FrameLayout addCartImageview;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final JdFontTextView discountPriceTextview;

  /**
   * Held as a plain RecyclerView in this layout, so any RecyclerView subclass with id rvCoupon
   * satisfies bind.
   */
  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  private ItemChannelSkuScrollBinding(@NonNull CardView rootView,
      @NonNull FrameLayout addCartImageview, @NonNull JdFontTextView basePriceTextview,
      @NonNull JdFontTextView discountPriceTextview, @NonNull RecyclerView rvCoupon,
      @NonNull SkuImageView skuImageView, @NonNull TextView skuNameTextview) {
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
  public static ItemChannelSkuScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelSkuScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so layout params come from the parent; the root is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_channel_sku_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelSkuScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the exception with id still set;
    // with four views found and sku_image_view absent, the message names sku_image_view and
    // sku_name_textview is never checked.
    missingId: {
      id = R.id.add_cart_imageview;
      FrameLayout addCartImageview = ViewBindings.findChildViewById(rootView, id);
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
      SkuImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      id = R.id.sku_name_textview;
      TextView skuNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextview == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root must be a CardView for the cast to pass.
      return new ItemChannelSkuScrollBinding((CardView) rootView, addCartImageview, basePriceTextview,
          discountPriceTextview, rvCoupon, skuImageView, skuNameTextview);
    }
    // Resolves the id to its resource name, so the exception names the missing entry of this
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
