/*
 * Gives typed, final references to the LinearLayout root of the item_suborder layout and sixteen
 * views inside it, so a caller can fill in prices, quantities, names, status and the item list
 * without repeated lookups. Both inflate overloads lead into the three-argument form, which
 * inflates the layout and passes the root to bind. bind finds every required child and is the only
 * path to the private constructor. A binding therefore exists only when all sixteen children were
 * found, and its fields never change afterwards.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

@SuppressWarnings("unused")
public final class ItemSuborderBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to LinearLayout; getRoot returns it so callers
   * can place the item in a list or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftSkuImageview;

  @NonNull
  public final RelativeLayout itemsLayout;

  @NonNull
  public final JdFontTextView itemsPriceTextview;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final View itemsShadowView;

  @NonNull
  public final TextView itemsTotalQuantityTextview;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final JdFontTextView priceTextview;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final LinearLayout shopOpenTimeLayout;

  @NonNull
  public final TextView shopOpenTimeTextview;

  @NonNull
  public final LinearLayout singleItemLayout;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final TextView statusTextview;

  @NonNull
  public final TextView totalQuantityTextview;

  /**
   * Private so that every instance goes through bind, which has already checked that none of the
   * arguments is null.
   */
  private ItemSuborderBinding(@NonNull LinearLayout rootView, @NonNull TextView giftSkuImageview,
      @NonNull RelativeLayout itemsLayout, @NonNull JdFontTextView itemsPriceTextview,
      @NonNull RecyclerView itemsRecyclerview, @NonNull View itemsShadowView,
      @NonNull TextView itemsTotalQuantityTextview, @NonNull LinearLayout llPrice,
      @NonNull JdFontTextView priceTextview, @NonNull TextView saleAttrTextview,
      @NonNull LinearLayout shopOpenTimeLayout, @NonNull TextView shopOpenTimeTextview,
      @NonNull LinearLayout singleItemLayout, @NonNull SkuImageView skuImageView,
      @NonNull TextView skuNameTextview, @NonNull TextView statusTextview,
      @NonNull TextView totalQuantityTextview) {
    this.rootView = rootView;
    this.giftSkuImageview = giftSkuImageview;
    this.itemsLayout = itemsLayout;
    this.itemsPriceTextview = itemsPriceTextview;
    this.itemsRecyclerview = itemsRecyclerview;
    this.itemsShadowView = itemsShadowView;
    this.itemsTotalQuantityTextview = itemsTotalQuantityTextview;
    this.llPrice = llPrice;
    this.priceTextview = priceTextview;
    this.saleAttrTextview = saleAttrTextview;
    this.shopOpenTimeLayout = shopOpenTimeLayout;
    this.shopOpenTimeTextview = shopOpenTimeTextview;
    this.singleItemLayout = singleItemLayout;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.statusTextview = statusTextview;
    this.totalQuantityTextview = totalQuantityTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuborderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters and
    // nothing is attached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuborderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from the root's layout
    // attributes. attachToRoot stays false and attaching happens separately below, so bind
    // receives the inflated root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.item_suborder, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuborderBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, if the block is left through break, it holds the
    // resource id of the view that was not found.
    int id;
    // The labeled block acts as a single failure exit: any missing view breaks out to the
    // exception below, while full success returns from inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both gift_sku_imageview and
      // status_textview were absent, the error would name only gift_sku_imageview.
      id = R.id.gift_sku_imageview;
      TextView giftSkuImageview = ViewBindings.findChildViewById(rootView, id);
      if (giftSkuImageview == null) {
        break missingId;
      }

      id = R.id.items_layout;
      RelativeLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.items_price_textview;
      JdFontTextView itemsPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemsPriceTextview == null) {
        break missingId;
      }

      id = R.id.items_recyclerview;
      RecyclerView itemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerview == null) {
        break missingId;
      }

      id = R.id.items_shadow_view;
      View itemsShadowView = ViewBindings.findChildViewById(rootView, id);
      if (itemsShadowView == null) {
        break missingId;
      }

      id = R.id.items_total_quantity_textview;
      TextView itemsTotalQuantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemsTotalQuantityTextview == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.price_textview;
      JdFontTextView priceTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceTextview == null) {
        break missingId;
      }

      id = R.id.sale_attr_textview;
      TextView saleAttrTextview = ViewBindings.findChildViewById(rootView, id);
      if (saleAttrTextview == null) {
        break missingId;
      }

      id = R.id.shop_open_time_layout;
      LinearLayout shopOpenTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopOpenTimeLayout == null) {
        break missingId;
      }

      id = R.id.shop_open_time_textview;
      TextView shopOpenTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (shopOpenTimeTextview == null) {
        break missingId;
      }

      id = R.id.single_item_layout;
      LinearLayout singleItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleItemLayout == null) {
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

      id = R.id.status_textview;
      TextView statusTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview == null) {
        break missingId;
      }

      id = R.id.total_quantity_textview;
      TextView totalQuantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantityTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, so bind only works
      // for a root of that type.
      return new ItemSuborderBinding((LinearLayout) rootView, giftSkuImageview, itemsLayout,
          itemsPriceTextview, itemsRecyclerview, itemsShadowView, itemsTotalQuantityTextview,
          llPrice, priceTextview, saleAttrTextview, shopOpenTimeLayout, shopOpenTimeTextview,
          singleItemLayout, skuImageView, skuNameTextview, statusTextview, totalQuantityTextview);
    }
    // getResourceName turns the recorded int id into its package:type/name form, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
