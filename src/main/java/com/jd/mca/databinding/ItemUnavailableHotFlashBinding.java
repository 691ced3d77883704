/*
 * Binds the item_unavailable_hot_flash layout, whose ConstraintLayout root contains a card, an SKU
 * image, name, price and base price texts, a tag and a buy view. Both inflate overloads end in the
 * three-argument form, which inflates without attaching, optionally adds the root to the parent,
 * and passes it to bind. bind fills one final field per view and also exposes the root itself as
 * clContainer, so clContainer and getRoot() return the same ConstraintLayout.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

@SuppressWarnings("unused")
public final class ItemUnavailableHotFlashBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; the same object is also stored as clContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CardView cvSku;

  @NonNull
  public final TextView ivBuy;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final TextView skuPriceView;

  @NonNull
  public final TextView tvTag;

  private ItemUnavailableHotFlashBinding(@NonNull ConstraintLayout rootView,
      @NonNull JdFontTextView basePriceTextview, @NonNull ConstraintLayout clContainer,
      @NonNull CardView cvSku, @NonNull TextView ivBuy, @NonNull SkuImageView skuImageView,
      @NonNull TextView skuNameTextview, @NonNull TextView skuPriceView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.clContainer = clContainer;
    this.cvSku = cvSku;
    this.ivBuy = ivBuy;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.skuPriceView = skuPriceView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnavailableHotFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnavailableHotFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root even when a
    // parent is given; the parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.item_unavailable_hot_flash, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnavailableHotFlashBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks here to the exception below, with id still naming the
    // view that failed. Lookups stop at the first miss, so a missing base_price_textview is
    // reported before any later view.
    missingId: {
      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      // The root view itself is the container layout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // The container cast above runs before this lookup, so a root of another type throws
      // ClassCastException rather than reporting a missing cv_sku.
      id = R.id.cv_sku;
      CardView cvSku = ViewBindings.findChildViewById(rootView, id);
      if (cvSku == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      TextView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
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

      id = R.id.sku_price_view;
      TextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemUnavailableHotFlashBinding((ConstraintLayout) rootView, basePriceTextview,
          clContainer, cvSku, ivBuy, skuImageView, skuNameTextview, skuPriceView, tvTag);
    }
    // Converts the int id into its full resource name, so the NullPointerException message points
    // at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
