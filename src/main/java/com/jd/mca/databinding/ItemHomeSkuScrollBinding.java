/*
 * Binds the item_home_sku_scroll layout, a CardView root with six required children: a
 * FrameLayout, two price JdFontTextViews, a RecyclerView, a SkuImageView and a TextView. Callers
 * use inflate, which passes the new root to bind, or call bind on a root they already have. bind
 * checks the children in a fixed order and returns a binding with every field non-null when all of
 * them exist. Otherwise it throws a NullPointerException for the first id it did not find.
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

public final class ItemHomeSkuScrollBinding implements ViewBinding {
  /**
   * The CardView given to bind; it is private and returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout addCartImageview;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final JdFontTextView discountPriceTextview;

  /**
   * Typed as plain RecyclerView, so any RecyclerView subclass under id rvCoupon satisfies the
   * lookup.
   */
  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final SkuImageView skuImageView;

  /**
   * Typed as plain TextView, so TextView subclasses placed under sku_name_textview also pass the
   * lookup.
   */
  @NonNull
  public final TextView skuNameTextview;

  /**
   * Private; only bind calls it, after all six lookups returned views.
   */
  private ItemHomeSkuScrollBinding(@NonNull CardView rootView,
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
  public static ItemHomeSkuScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates this layout against an optional parent and binds the result.
   */
  @NonNull
  public static ItemHomeSkuScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the parent only provides layout params; addView attaches
    // afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_sku_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSkuScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The first lookup to miss decides the message; for example, with add_cart_imageview present
      // and base_price_textview absent, the block is left at the second check and id stays
      // R.id.base_price_textview.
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

      // Only reached with all six children found; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemHomeSkuScrollBinding((CardView) rootView, addCartImageview,
          basePriceTextview, discountPriceTextview, rvCoupon, skuImageView, skuNameTextview);
    }
    // The id left by the failing check is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
