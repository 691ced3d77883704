/*
 * Binds the item_cms_low_price_scroll layout, rooted in a FrameLayout, to typed fields for an
 * SkuImageView and two TextViews. inflate builds the view tree and passes its root to bind. bind
 * looks the three children up by id and throws on the first one that is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;

public final class ItemCmsLowPriceScrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSkuName;

  private ItemCmsLowPriceScrollBinding(@NonNull FrameLayout rootView,
      @NonNull SkuImageView skuImageView, @NonNull TextView tvRecommend,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.skuImageView = skuImageView;
    this.tvRecommend = tvRecommend;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmsLowPriceScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsLowPriceScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cms_low_price_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsLowPriceScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order sku_image_view, tv_recommend, tv_sku_name; if both of the last
      // two are missing, only tv_recommend is named in the exception.
      id = R.id.sku_image_view;
      SkuImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // Every argument here is non-null, since each null lookup left the block before this point;
      // only the FrameLayout cast can still fail.
      return new ItemCmsLowPriceScrollBinding((FrameLayout) rootView, skuImageView, tvRecommend,
          tvSkuName);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
