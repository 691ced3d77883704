/*
 * Gives typed access to the seven child views of R.layout.item_order_items_pop, a layout rooted at
 * a RelativeLayout. The inflate overloads build that tree, optionally attach it to a parent, and
 * pass its root to bind. bind resolves the children by id and builds the binding only once all of
 * them are present. Any absent id ends binding with a NullPointerException carrying that id's
 * resource name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemOrderItemsPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike in ItemOrderDetailBinding, base_price_textview here must be a JdFontTextView, since the
   * lookup result is cast to that type.
   */
  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final TextView giftImageview;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final JdFontTextView skuPriceView;

  private ItemOrderItemsPopBinding(@NonNull RelativeLayout rootView,
      @NonNull JdFontTextView basePriceTextview, @NonNull TextView giftImageview,
      @NonNull TextView quantityTextview, @NonNull TextView saleAttrTextview,
      @NonNull SkuImageView skuImageView, @NonNull TextView skuNameTextview,
      @NonNull JdFontTextView skuPriceView) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.giftImageview = giftImageview;
    this.quantityTextview = quantityTextview;
    this.saleAttrTextview = saleAttrTextview;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.skuPriceView = skuPriceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderItemsPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderItemsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_items_pop, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderItemsPopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The seven lookups run in declaration order; breaking out skips the rest and leaves id
    // pointing at the absent view.
    missingId: {
      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.gift_imageview;
      TextView giftImageview = ViewBindings.findChildViewById(rootView, id);
      if (giftImageview == null) {
        break missingId;
      }

      id = R.id.quantity_textview;
      TextView quantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextview == null) {
        break missingId;
      }

      id = R.id.sale_attr_textview;
      TextView saleAttrTextview = ViewBindings.findChildViewById(rootView, id);
      if (saleAttrTextview == null) {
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
      // This is the last lookup; the block reaches the constructor only if this view and every
      // earlier one resolved.
      JdFontTextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      return new ItemOrderItemsPopBinding((RelativeLayout) rootView, basePriceTextview,
          giftImageview, quantityTextview, saleAttrTextview, skuImageView, skuNameTextview,
          skuPriceView);
    }
    // getResourceName turns the int id into its full name, so a missing sku_price_view is reported
    // as package:id/sku_price_view; it throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
