/*
 * Binds the item_deals_sku_waterfall_new layout, a CardView product tile with image, name, two
 * price texts, a euro text for the base price, a promotion tag and an add-to-cart image. Compared
 * with the item_deals_sku_waterfall binding, it has no review views. inflate builds the tree and
 * forwards it to bind, which resolves six children by id plus the root itself. A missing child
 * makes bind throw with its resource name, so a returned binding is complete.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemDealsSkuWaterfallNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final ImageView dealsAddCartImageview;

  /**
   * Holds the root itself, the same object getRoot returns, because the root view has this id.
   */
  @NonNull
  public final CardView itemDealsSkuWaterfall;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final JdFontTextView skuPriceView;

  /**
   * Plain TextView, unlike the two price fields that use the custom font type; the layout must
   * match each declared class or the lookup assignment throws.
   */
  @NonNull
  public final TextView tvBasePriceEuro;

  @NonNull
  public final TextView tvPromoTag;

  private ItemDealsSkuWaterfallNewBinding(@NonNull CardView rootView,
      @NonNull JdFontTextView basePriceTextview, @NonNull ImageView dealsAddCartImageview,
      @NonNull CardView itemDealsSkuWaterfall, @NonNull SkuImageView skuImageView,
      @NonNull TextView skuNameTextview, @NonNull JdFontTextView skuPriceView,
      @NonNull TextView tvBasePriceEuro, @NonNull TextView tvPromoTag) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.dealsAddCartImageview = dealsAddCartImageview;
    this.itemDealsSkuWaterfall = itemDealsSkuWaterfall;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.skuPriceView = skuPriceView;
    this.tvBasePriceEuro = tvBasePriceEuro;
    this.tvPromoTag = tvPromoTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealsSkuWaterfallNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's parent-dependent layout attributes are dropped and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealsSkuWaterfallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater build layout params;
    // addView then attaches, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.item_deals_sku_waterfall_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealsSkuWaterfallNewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out reports the first missing child in
    // this order, base_price_textview first.
    missingId: {
      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.deals_add_cart_imageview;
      ImageView dealsAddCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (dealsAddCartImageview == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a non-CardView root that has the first two children
      // throws ClassCastException here rather than reporting a later missing id.
      CardView itemDealsSkuWaterfall = (CardView) rootView;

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

      id = R.id.sku_price_view;
      JdFontTextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      id = R.id.tv_base_price_euro;
      TextView tvBasePriceEuro = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePriceEuro == null) {
        break missingId;
      }

      id = R.id.tv_promo_tag;
      TextView tvPromoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTag == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast again for the rootView parameter and is also
      // passed as itemDealsSkuWaterfall.
      return new ItemDealsSkuWaterfallNewBinding((CardView) rootView, basePriceTextview,
          dealsAddCartImageview, itemDealsSkuWaterfall, skuImageView, skuNameTextview, skuPriceView,
          tvBasePriceEuro, tvPromoTag);
    }
    // For a layout lacking only tv_promo_tag, this resolves to a name ending in id/tv_promo_tag
    // and the exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
