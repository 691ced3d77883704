/*
 * Binds the item_flash layout to typed fields: a product card with image, name, prices, a progress
 * bar with its label, status and sold-out text, a tag and a mask view. inflate builds the tree and
 * passes the root to bind. bind resolves thirteen children by id in a fixed order and throws,
 * naming the first id it cannot find. clContainer is not a separate child but the root itself, so
 * it and getRoot return the same ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.progress.RoundCornerProgressBar;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as JdFontTextView, so the view under base_price_textview must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JdFontTextView basePriceTextview;

  /**
   * Holds the same ConstraintLayout as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CardView cvSku;

  @NonNull
  public final ImageView ivBuy;

  /**
   * Typed as RoundCornerProgressBar; the view found under progress_flash must be that class for
   * bind to succeed.
   */
  @NonNull
  public final RoundCornerProgressBar progressFlash;

  @NonNull
  public final ConstraintLayout rlProgress;

  @NonNull
  public final ImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final TextView skuPriceView;

  @NonNull
  public final TextView tvProgressFlash;

  @NonNull
  public final TextView tvSkuStatus;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as plain View, so callers get only View methods here without casting.
   */
  @NonNull
  public final View vMask;

  private ItemFlashBinding(@NonNull ConstraintLayout rootView,
      @NonNull JdFontTextView basePriceTextview, @NonNull ConstraintLayout clContainer,
      @NonNull CardView cvSku, @NonNull ImageView ivBuy,
      @NonNull RoundCornerProgressBar progressFlash, @NonNull ConstraintLayout rlProgress,
      @NonNull ImageView skuImageView, @NonNull TextView skuNameTextview,
      @NonNull TextView skuPriceView, @NonNull TextView tvProgressFlash,
      @NonNull TextView tvSkuStatus, @NonNull TextView tvSoldOut, @NonNull TextView tvTag,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.clContainer = clContainer;
    this.cvSku = cvSku;
    this.ivBuy = ivBuy;
    this.progressFlash = progressFlash;
    this.rlProgress = rlProgress;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.skuPriceView = skuPriceView;
    this.tvProgressFlash = tvProgressFlash;
    this.tvSkuStatus = tvSkuStatus;
    this.tvSoldOut = tvSoldOut;
    this.tvTag = tvTag;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; adding happens below when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried one by one, with id updated first, so the first null breaks out with id naming
    // that view. For instance, if tv_sold_out is absent, base_price_textview through tv_sku_status
    // have been found but tv_tag and v_mask are never searched.
    missingId: {
      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      // The root is taken directly between lookups because findChildViewById searches only beneath
      // it; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cv_sku;
      CardView cvSku = ViewBindings.findChildViewById(rootView, id);
      if (cvSku == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.progress_flash;
      RoundCornerProgressBar progressFlash = ViewBindings.findChildViewById(rootView, id);
      if (progressFlash == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      ConstraintLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.sku_image_view;
      ImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      id = R.id.sku_name_textview;
      TextView skuNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextview == null) {
        break missingId;
      }

      id = R.id.sku_price_view;
      TextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      id = R.id.tv_progress_flash;
      TextView tvProgressFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressFlash == null) {
        break missingId;
      }

      id = R.id.tv_sku_status;
      TextView tvSkuStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuStatus == null) {
        break missingId;
      }

      id = R.id.tv_sold_out;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object as clContainer.
      return new ItemFlashBinding((ConstraintLayout) rootView, basePriceTextview, clContainer,
          cvSku, ivBuy, progressFlash, rlProgress, skuImageView, skuNameTextview, skuPriceView,
          tvProgressFlash, tvSkuStatus, tvSoldOut, tvTag, vMask);
    }
    // Converts the remembered id to its full name, such as package:id/tv_sold_out in the case
    // above, before throwing NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
