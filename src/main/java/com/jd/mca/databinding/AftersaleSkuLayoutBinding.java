/*
 * Binds six views of R.layout.aftersale_sku_layout, including a JdFontTextView and a SkuImageView,
 * to typed final fields under a LinearLayout root. inflate makes that root without attaching it,
 * adds it to the parent if requested, and binds it; bind can also be given an existing root. Every
 * ID must be present, or bind throws naming the first missing one.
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

public final class AftersaleSkuLayoutBinding implements ViewBinding {
  /**
   * The layout's own LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JdFontTextView priceTextview;

  @NonNull
  public final TextView quantityReturnTextview;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  private AftersaleSkuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull JdFontTextView priceTextview, @NonNull TextView quantityReturnTextview,
      @NonNull TextView quantityTextview, @NonNull TextView saleAttrTextview,
      @NonNull SkuImageView skuImageView, @NonNull TextView skuNameTextview) {
    this.rootView = rootView;
    this.priceTextview = priceTextview;
    this.quantityReturnTextview = quantityReturnTextview;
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

  @NonNull
  public static AftersaleSkuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent yet and no parent-supplied LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftersaleSkuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, which is what bind needs; parent
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.aftersale_sku_layout, parent, false);
    // A true flag with a null parent throws at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftersaleSkuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share id; if price_textview and sku_name_textview were both missing, the
    // first check breaks and only price_textview is named.
    missingId: {
      id = R.id.price_textview;
      // The result is cast to JdFontTextView, so a plain TextView under this ID throws
      // ClassCastException instead of breaking out.
      JdFontTextView priceTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceTextview == null) {
        break missingId;
      }

      id = R.id.quantity_return_textview;
      TextView quantityReturnTextview = ViewBindings.findChildViewById(rootView, id);
      if (quantityReturnTextview == null) {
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

      // Reached with all six views found; the LinearLayout cast then checks the root's type.
      return new AftersaleSkuLayoutBinding((LinearLayout) rootView, priceTextview,
          quantityReturnTextview, quantityTextview, saleAttrTextview, skuImageView, skuNameTextview);
    }
    // getResourceName maps the saved ID to its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
