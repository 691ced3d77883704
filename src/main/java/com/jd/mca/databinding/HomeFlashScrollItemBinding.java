/*
 * Holds typed references to the views of the home_flash_scroll_item layout: two price texts, the
 * add-to-cart image, the price row, the progress frame and bar with its text, the product image
 * and the tag text. Either inflate overload builds the layout and passes its root to bind, which
 * looks up each child by ID in a fixed order and throws on the first one it cannot find. The root
 * must be a CardView, and it is stored both as rootView and as itemDealsSkuWaterfall, so those two
 * fields name the same object. Every field is final and set once in the private constructor, so an
 * instance exists only when all views were found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.progress.RoundCornerProgressBar;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

@SuppressWarnings("ALL")
public final class HomeFlashScrollItemBinding implements ViewBinding {
  /**
   * Outer view of the item, returned by getRoot; bind casts whatever view it receives to CardView
   * before storing it here.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final ImageView dealsAddCartImageview;

  /**
   * Same instance as rootView, not a child lookup; bind fills it by casting the root itself.
   */
  @NonNull
  public final CardView itemDealsSkuWaterfall;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final FrameLayout llProgressFlash;

  @NonNull
  public final RoundCornerProgressBar progressFlash;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final JdFontTextView skuPriceView;

  @NonNull
  public final TextView tvProgressFlash;

  @NonNull
  public final TextView tvSuperFlashTag;

  private HomeFlashScrollItemBinding(@NonNull CardView rootView,
      @NonNull JdFontTextView basePriceTextview, @NonNull ImageView dealsAddCartImageview,
      @NonNull CardView itemDealsSkuWaterfall, @NonNull LinearLayout llPrice,
      @NonNull FrameLayout llProgressFlash, @NonNull RoundCornerProgressBar progressFlash,
      @NonNull SkuImageView skuImageView, @NonNull JdFontTextView skuPriceView,
      @NonNull TextView tvProgressFlash, @NonNull TextView tvSuperFlashTag) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.dealsAddCartImageview = dealsAddCartImageview;
    this.itemDealsSkuWaterfall = itemDealsSkuWaterfall;
    this.llPrice = llPrice;
    this.llProgressFlash = llProgressFlash;
    this.progressFlash = progressFlash;
    this.skuImageView = skuImageView;
    this.skuPriceView = skuPriceView;
    this.tvProgressFlash = tvProgressFlash;
    this.tvSuperFlashTag = tvSuperFlashTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlashScrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFlashScrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.home_flash_scroll_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFlashScrollItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that was searched
    // for, so the error below names exactly the first missing view. Example: if
    // base_price_textview and deals_add_cart_imageview are found but ll_price is not, id equals
    // R.id.ll_price when the block exits and the later lookups never run.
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

      // No lookup here; the root itself is this view, and the cast throws ClassCastException if
      // bind is handed a root that is not a CardView.
      CardView itemDealsSkuWaterfall = (CardView) rootView;

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_progress_flash;
      FrameLayout llProgressFlash = ViewBindings.findChildViewById(rootView, id);
      if (llProgressFlash == null) {
        break missingId;
      }

      id = R.id.progress_flash;
      RoundCornerProgressBar progressFlash = ViewBindings.findChildViewById(rootView, id);
      if (progressFlash == null) {
        break missingId;
      }

      id = R.id.sku_image_view;
      SkuImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      id = R.id.sku_price_view;
      JdFontTextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      id = R.id.tv_progress_flash;
      TextView tvProgressFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressFlash == null) {
        break missingId;
      }

      id = R.id.tv_super_flash_tag;
      TextView tvSuperFlashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperFlashTag == null) {
        break missingId;
      }

      return new HomeFlashScrollItemBinding((CardView) rootView, basePriceTextview,
          dealsAddCartImageview, itemDealsSkuWaterfall, llPrice, llProgressFlash, progressFlash,
          skuImageView, skuPriceView, tvProgressFlash, tvSuperFlashTag);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
