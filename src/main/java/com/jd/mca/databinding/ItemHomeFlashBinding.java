/*
 * Binds the item_home_flash layout, whose CardView root holds two JdFontTextView price views, a
 * SkuImageView and a nested CardView. Both inflate overloads end in bind, which looks up the four
 * children in a fixed order. It returns an instance only when all four are present; otherwise it
 * throws a NullPointerException naming the first id it did not find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemHomeFlashBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final JdFontTextView discountPriceTextview;

  @NonNull
  public final SkuImageView skuImageView;

  /**
   * A CardView found by id under the root, distinct from the root CardView that getRoot returns.
   */
  @NonNull
  public final CardView skuImageViewFrame;

  /**
   * Private; only bind constructs this, after all four lookups succeeded.
   */
  private ItemHomeFlashBinding(@NonNull CardView rootView,
      @NonNull JdFontTextView basePriceTextview, @NonNull JdFontTextView discountPriceTextview,
      @NonNull SkuImageView skuImageView, @NonNull CardView skuImageViewFrame) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.discountPriceTextview = discountPriceTextview;
    this.skuImageView = skuImageView;
    this.skuImageViewFrame = skuImageViewFrame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked, happens through addView
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFlashBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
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

      id = R.id.sku_image_view;
      SkuImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      // This is the last lookup and runs only after the three above succeeded, so a layout missing
      // both sku_image_view and this frame reports sku_image_view.
      id = R.id.sku_image_view_frame;
      CardView skuImageViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (skuImageViewFrame == null) {
        break missingId;
      }

      // Casts the root itself to CardView; a different root type throws ClassCastException here,
      // after all children were found.
      return new ItemHomeFlashBinding((CardView) rootView, basePriceTextview, discountPriceTextview,
          skuImageView, skuImageViewFrame);
    }
    // The id left by the failed step becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
