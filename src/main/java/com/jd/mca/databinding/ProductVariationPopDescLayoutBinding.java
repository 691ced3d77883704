/*
 * Provides typed references to the description area of a variation popup: a linear root holding
 * base-price, no-price, product-price, title, sku-image and current-attribute views. The inflate
 * overloads build the tree and pass it to bind. ProductVariationPopLayoutBinding calls bind
 * directly on a subtree it finds by id, so bind must work on an already inflated view. The holder
 * is built only when all six lookups succeed.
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
import com.jd.mca.widget.textview.SkuPriceTextView;

public final class ProductVariationPopDescLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and bind casts to it only after all six lookups succeed. A wrong
   * root type therefore shows up as a ClassCastException rather than a missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basePriceTextview;

  @NonNull
  public final TextView noPriceTextview;

  @NonNull
  public final SkuPriceTextView productPriceTextview;

  @NonNull
  public final TextView productTitleTextview;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView tvCurrentAttr;

  private ProductVariationPopDescLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basePriceTextview, @NonNull TextView noPriceTextview,
      @NonNull SkuPriceTextView productPriceTextview, @NonNull TextView productTitleTextview,
      @NonNull SkuImageView skuImageView, @NonNull TextView tvCurrentAttr) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.noPriceTextview = noPriceTextview;
    this.productPriceTextview = productPriceTextview;
    this.productTitleTextview = productTitleTextview;
    this.skuImageView = skuImageView;
    this.tvCurrentAttr = tvCurrentAttr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductVariationPopDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductVariationPopDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent. The
    // manual addView below then attaches it, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_variation_pop_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductVariationPopDescLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.base_price_textview;
      TextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.no_price_textview;
      TextView noPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (noPriceTextview == null) {
        break missingId;
      }

      id = R.id.product_price_textview;
      // The lookup is generic, so the assigned type decides the expected class. A view with this
      // id but of another class fails with ClassCastException rather than the missing-view error.
      SkuPriceTextView productPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextview == null) {
        break missingId;
      }

      id = R.id.product_title_textview;
      TextView productTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextview == null) {
        break missingId;
      }

      id = R.id.sku_image_view;
      SkuImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      id = R.id.tv_current_attr;
      TextView tvCurrentAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAttr == null) {
        break missingId;
      }

      return new ProductVariationPopDescLayoutBinding((LinearLayout) rootView, basePriceTextview,
          noPriceTextview, productPriceTextview, productTitleTextview, skuImageView, tvCurrentAttr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
