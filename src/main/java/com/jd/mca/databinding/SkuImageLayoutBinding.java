/*
 * Binds the eleven required child views of the sku_image_layout layout: image and flag icons, a
 * promo container and its text, several text labels, and a SquareLayout. Like the other
 * parent-only bindings, inflate rejects a null parent, inflates the layout into it and binds
 * against the parent, so getRoot returns the caller's container. bind looks up the ids in a fixed
 * order and throws a NullPointerException naming the first missing one, so a returned binding
 * always has all eleven fields set. Each lookup is also typed, so a view of the wrong class under
 * a matching id fails with ClassCastException.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.layout.SquareLayout;

public final class SkuImageLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivFlashSaleIcon;

  @NonNull
  public final ImageView ivFreshFlag;

  @NonNull
  public final ImageView ivGlobalFlag;

  @NonNull
  public final LinearLayout llPromoContainer;

  @NonNull
  public final TextView presaleTextview;

  @NonNull
  public final SquareLayout saleOutLabel;

  @NonNull
  public final TextView skuGiftLabel;

  @NonNull
  public final ImageView skuImageview;

  @NonNull
  public final TextView stockCountTextview;

  @NonNull
  public final TextView stockView;

  @NonNull
  public final TextView tvPromo;

  private SkuImageLayoutBinding(@NonNull View rootView, @NonNull ImageView ivFlashSaleIcon,
      @NonNull ImageView ivFreshFlag, @NonNull ImageView ivGlobalFlag,
      @NonNull LinearLayout llPromoContainer, @NonNull TextView presaleTextview,
      @NonNull SquareLayout saleOutLabel, @NonNull TextView skuGiftLabel,
      @NonNull ImageView skuImageview, @NonNull TextView stockCountTextview,
      @NonNull TextView stockView, @NonNull TextView tvPromo) {
    this.rootView = rootView;
    this.ivFlashSaleIcon = ivFlashSaleIcon;
    this.ivFreshFlag = ivFreshFlag;
    this.ivGlobalFlag = ivGlobalFlag;
    this.llPromoContainer = llPromoContainer;
    this.presaleTextview = presaleTextview;
    this.saleOutLabel = saleOutLabel;
    this.skuGiftLabel = skuGiftLabel;
    this.skuImageview = skuImageview;
    this.stockCountTextview = stockCountTextview;
    this.stockView = stockView;
    this.tvPromo = tvPromo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check throws before inflate runs, so nothing is added anywhere when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; the return value, which is parent itself, is not
    // used.
    inflater.inflate(R.layout.sku_image_layout, parent);
    // Binding must use parent because that is where the views were added.
    return bind(parent);
  }

  @NonNull
  public static SkuImageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id the error reports: for example, if every view up to
      // presale_textview exists but sale_out_label does not, the message names sale_out_label and
      // the last five lookups are skipped.
      id = R.id.ivFlashSaleIcon;
      ImageView ivFlashSaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSaleIcon == null) {
        break missingId;
      }

      id = R.id.iv_fresh_flag;
      ImageView ivFreshFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFreshFlag == null) {
        break missingId;
      }

      id = R.id.iv_global_flag;
      ImageView ivGlobalFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalFlag == null) {
        break missingId;
      }

      id = R.id.llPromoContainer;
      LinearLayout llPromoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPromoContainer == null) {
        break missingId;
      }

      id = R.id.presale_textview;
      TextView presaleTextview = ViewBindings.findChildViewById(rootView, id);
      if (presaleTextview == null) {
        break missingId;
      }

      id = R.id.sale_out_label;
      // The generic result is cast to SquareLayout at this assignment, so a view with this id of
      // any other class throws ClassCastException, not the missing-view exception.
      SquareLayout saleOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (saleOutLabel == null) {
        break missingId;
      }

      id = R.id.sku_gift_label;
      TextView skuGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (skuGiftLabel == null) {
        break missingId;
      }

      id = R.id.sku_imageview;
      ImageView skuImageview = ViewBindings.findChildViewById(rootView, id);
      if (skuImageview == null) {
        break missingId;
      }

      id = R.id.stock_count_textview;
      TextView stockCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (stockCountTextview == null) {
        break missingId;
      }

      id = R.id.stock_view;
      TextView stockView = ViewBindings.findChildViewById(rootView, id);
      if (stockView == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      // Eleven lookups feed the constructor in the same order as its parameters, which differs
      // from nothing else in the class; reordering one list but not the other would bind views to
      // the wrong fields of matching type.
      return new SkuImageLayoutBinding(rootView, ivFlashSaleIcon, ivFreshFlag, ivGlobalFlag,
          llPromoContainer, presaleTextview, saleOutLabel, skuGiftLabel, skuImageview,
          stockCountTextview, stockView, tvPromo);
    }
    // Every break leaves id equal to the lookup that returned null, because each step assigns id
    // before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
