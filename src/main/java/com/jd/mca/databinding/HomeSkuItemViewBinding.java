/*
 * Binds home_sku_item_view to its product views: an add-to-cart FrameLayout, base and discount
 * price texts, a coupon RecyclerView, the product image and the name text. inflate inflates the
 * layout into a required parent and binds from that parent, so getRoot returns the caller's
 * container. bind looks up the six views in a fixed order and throws on the first missing one, so
 * a binding exists only when all are present.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

@SuppressWarnings("ALL")
public final class HomeSkuItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Held as a FrameLayout, not an ImageView, despite its ID; callers must use FrameLayout methods
   * on it.
   */
  @NonNull
  public final FrameLayout addCartImageview;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final JdFontTextView discountPriceTextview;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  private HomeSkuItemViewBinding(@NonNull View rootView, @NonNull FrameLayout addCartImageview,
      @NonNull JdFontTextView basePriceTextview, @NonNull JdFontTextView discountPriceTextview,
      @NonNull RecyclerView rvCoupon, @NonNull SkuImageView skuImageView,
      @NonNull TextView skuNameTextview) {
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSkuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guard against a null parent, since the layout content is added straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_sku_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeSkuItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits with id on the searched ID; for example, if rvCoupon is missing
    // after both price texts are found, id equals R.id.rvCoupon and the image and name lookups are
    // skipped.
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

      // This ID is spelled in camelCase, unlike the other IDs here, and must match the layout
      // exactly.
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

      return new HomeSkuItemViewBinding(rootView, addCartImageview, basePriceTextview,
          discountPriceTextview, rvCoupon, skuImageView, skuNameTextview);
    }
    // The resource name of the first missing ID becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
