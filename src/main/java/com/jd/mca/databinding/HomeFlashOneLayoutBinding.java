/*
 * Holds typed references to the six views of home_flash_one_layout, several of them app widgets
 * such as the red countdown, the SkuImageView and the JdFontTextView price views. inflate merges
 * the layout into the caller's parent and binds against that parent. bind either returns a binding
 * with every view found or throws, naming the first missing id. The binding keeps no state beyond
 * these final references.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuFlashCountdownRedView;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class HomeFlashOneLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as FrameLayout; the lookup result is cast to this type on assignment, so the view with
   * id addCart_imageview must be a FrameLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout addCartImageview;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final SkuFlashCountdownRedView countdownView;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final JdFontTextView skuPriceView;

  private HomeFlashOneLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout addCartImageview, @NonNull JdFontTextView basePriceTextview,
      @NonNull SkuFlashCountdownRedView countdownView, @NonNull SkuImageView skuImageView,
      @NonNull TextView skuNameTextview, @NonNull JdFontTextView skuPriceView) {
    this.rootView = rootView;
    this.addCartImageview = addCartImageview;
    this.basePriceTextview = basePriceTextview;
    this.countdownView = countdownView;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.skuPriceView = skuPriceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlashOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because the @NonNull annotation is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views directly to parent and returns parent, which is why bind is
    // called with parent rather than with a separately inflated root.
    inflater.inflate(R.layout.home_flash_one_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeFlashOneLayoutBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so that, on a break, the message below names exactly the
    // view that was missing; the first absent id in this order wins.
    int id;
    missingId: {
      id = R.id.addCart_imageview;
      FrameLayout addCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (addCartImageview == null) {
        break missingId;
      }

      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      // HomeFlashScrollLayoutBinding looks up the same R.id.countdownView but expects a
      // SkuFlashCountdownLightView; here the result must be a SkuFlashCountdownRedView, so each
      // layout decides which widget carries the id.
      id = R.id.countdownView;
      SkuFlashCountdownRedView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.skuImageView;
      SkuImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      id = R.id.sku_name_textview;
      TextView skuNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextview == null) {
        break missingId;
      }

      id = R.id.sku_price_view;
      JdFontTextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed.
      return new HomeFlashOneLayoutBinding(rootView, addCartImageview, basePriceTextview,
          countdownView, skuImageView, skuNameTextview, skuPriceView);
    }
    // Converts the failing id to its resource name so the exception identifies the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
