/*
 * Binds a popup layout with a RelativeLayout root holding a product image, a title text, a
 * SkuPriceTextView, a base price text, a no-price text, a confirm TextView, a close icon and a
 * content container. Both inflate overloads inflate detached, add the root to the parent when
 * attachToParent is true, and then call bind. bind resolves all eight children in one pass, in the
 * order written, and returns the holder. A single missing child makes it throw with that child's
 * resource name, so no partly filled binding is ever returned.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.SkuPriceTextView;

/**
 *  单加车弹窗
 */
public final class ProductSingleSkuPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView basePriceTextview;

  /**
   * Typed as TextView, so callers reach it through TextView methods rather than a Button type.
   */
  @NonNull
  public final TextView btnProductCartConfirm;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * bind requires both this view and productPriceTextview to exist. Removing either from the
   * layout makes every bind throw.
   */
  @NonNull
  public final TextView noPriceTextview;

  /**
   * Declared with the SkuPriceTextView subclass, so callers can use its own methods without
   * casting.
   */
  @NonNull
  public final SkuPriceTextView productPriceTextview;

  @NonNull
  public final TextView productTitleView;

  @NonNull
  public final ImageView singleProductImage;

  private ProductSingleSkuPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView basePriceTextview, @NonNull TextView btnProductCartConfirm,
      @NonNull ImageView closeImageview, @NonNull LinearLayout contentLayout,
      @NonNull TextView noPriceTextview, @NonNull SkuPriceTextView productPriceTextview,
      @NonNull TextView productTitleView, @NonNull ImageView singleProductImage) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.btnProductCartConfirm = btnProductCartConfirm;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.noPriceTextview = noPriceTextview;
    this.productPriceTextview = productPriceTextview;
    this.productTitleView = productTitleView;
    this.singleProductImage = singleProductImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSingleSkuPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent true must also pass a non-null parent.
   */
  @NonNull
  public static ProductSingleSkuPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root view itself, which bind then expects
    // to be a RelativeLayout.
    View root = inflater.inflate(R.layout.product_single_sku_popup_window, parent, false);
    // The root is added only here, after inflation, so the returned binding's root is the same
    // view that was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSingleSkuPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so the catch-all code after the block can name
    // whichever of the eight views was null.
    missingId: {
      id = R.id.base_price_textview;
      TextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.btn_product_cart_confirm;
      TextView btnProductCartConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnProductCartConfirm == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.no_price_textview;
      TextView noPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (noPriceTextview == null) {
        break missingId;
      }

      id = R.id.product_price_textview;
      // findChildViewById infers SkuPriceTextView from this variable. A plain TextView with this
      // id throws ClassCastException here rather than returning null.
      SkuPriceTextView productPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextview == null) {
        break missingId;
      }

      id = R.id.product_title_view;
      TextView productTitleView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleView == null) {
        break missingId;
      }

      id = R.id.single_product_image;
      ImageView singleProductImage = ViewBindings.findChildViewById(rootView, id);
      if (singleProductImage == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eight children were found, so a wrong root
      // type fails after the id checks pass.
      return new ProductSingleSkuPopupWindowBinding((RelativeLayout) rootView, basePriceTextview,
          btnProductCartConfirm, closeImageview, contentLayout, noPriceTextview,
          productPriceTextview, productTitleView, singleProductImage);
    }
    // Only reached by a break. For example, a missing single_product_image yields a message
    // containing "single_product_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
