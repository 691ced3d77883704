/*
 * Binds the item_home_new_user_sku_scroll layout to typed final fields: a CardView root holding
 * two JdFontTextView prices, an ImageView and a SkuImageView. inflate builds the layout,
 * optionally adds it to a parent and hands the root to bind. bind finds the four children in a
 * fixed order and throws on the first one absent, so a returned binding never holds a null view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemHomeNewUserSkuScrollBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final JdFontTextView discountPriceTextview;

  @NonNull
  public final ImageView ivAddToCart;

  @NonNull
  public final SkuImageView skuImageView;

  /**
   * Called only from bind, once all four lookups have succeeded.
   */
  private ItemHomeNewUserSkuScrollBinding(@NonNull CardView rootView,
      @NonNull JdFontTextView basePriceTextview, @NonNull JdFontTextView discountPriceTextview,
      @NonNull ImageView ivAddToCart, @NonNull SkuImageView skuImageView) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.discountPriceTextview = discountPriceTextview;
    this.ivAddToCart = ivAddToCart;
    this.skuImageView = skuImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewUserSkuScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewUserSkuScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the LayoutParams. The add happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_new_user_sku_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewUserSkuScrollBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // The order decides which view the error names. If base_price_textview exists but
    // discount_price_textview does not, id stays at R.id.discount_price_textview and the last two
    // lookups never run.
    missingId: {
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

      // The cast of the root to CardView throws ClassCastException if bind is given a view of any
      // other type.
      return new ItemHomeNewUserSkuScrollBinding((CardView) rootView, basePriceTextview,
          discountPriceTextview, ivAddToCart, skuImageView);
    }
    // Resolves the failed id to its readable resource name so the exception says which child the
    // inflated view lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
