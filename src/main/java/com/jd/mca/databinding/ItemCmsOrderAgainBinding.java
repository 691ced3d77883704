/*
 * Binds the item_cms_order_again layout, whose root is a LinearLayout, to typed fields for four
 * child views: two images, a name TextView and a price JdFontTextView. The inflate overloads
 * create the tree and call bind. bind resolves each child by id, returning a complete binding or
 * throwing with the first missing id's name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemCmsOrderAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddToCart;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final JdFontTextView tvSkuPrice;

  /**
   * Private, so every instance passes through bind's checks; it stores each reference unchanged.
   */
  private ItemCmsOrderAgainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddToCart,
      @NonNull SkuImageView skuImageView, @NonNull TextView tvSkuName,
      @NonNull JdFontTextView tvSkuPrice) {
    this.rootView = rootView;
    this.ivAddToCart = ivAddToCart;
    this.skuImageView = skuImageView;
    this.tvSkuName = tvSkuName;
    this.tvSkuPrice = tvSkuPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmsOrderAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsOrderAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes be resolved against
    // the parent, while the returned view stays the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_cms_order_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsOrderAgainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_add_to_cart is missing, the other three lookups are skipped and the exception names
      // iv_add_to_cart even if more views are missing.
      id = R.id.iv_add_to_cart;
      ImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
        break missingId;
      }

      id = R.id.sku_image_view;
      SkuImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_sku_price;
      JdFontTextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException only after all
      // four children were found.
      return new ItemCmsOrderAgainBinding((LinearLayout) rootView, ivAddToCart, skuImageView,
          tvSkuName, tvSkuPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
