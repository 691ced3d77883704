/*
 * Binds the item_refund_sku layout: a LinearLayout root with thirteen required children. These
 * cover a checkbox and its container, the SKU image card and image, name, attribute and price
 * texts, a divider-like line view, and a quantity layout with its text and decrease and increase
 * icons. Callers inflate through either overload or bind an existing root. bind checks every child
 * and throws on the first absent one, so no public field is ever null. The binding only holds
 * references and sets no listeners, text or state itself.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

/**
 * Instances are immutable: all fields are final and set once in the private constructor.
 */
public final class ItemRefundSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemQuantityLayout;

  /**
   * The lookup result is cast to JdFontTextView on assignment, so the view at price_textview must
   * be that type. Otherwise bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final JdFontTextView priceTextview;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final CheckBox saleConfirmCheckbox;

  @NonNull
  public final RelativeLayout saleConfirmLayout;

  @NonNull
  public final ImageView saleDecreaseQuantity;

  @NonNull
  public final ImageView saleIncreaseQuantity;

  @NonNull
  public final View saleItemLine;

  @NonNull
  public final LinearLayout salePriceLayout;

  @NonNull
  public final TextView saleQuantityTextview;

  @NonNull
  public final CardView saleSkuImageLayout;

  /**
   * The same applies here: the view at sale_sku_image_view is cast to SkuImageView on assignment.
   */
  @NonNull
  public final SkuImageView saleSkuImageView;

  @NonNull
  public final TextView saleSkuNameTextview;

  /**
   * Private, with bind as its only caller; bind passes the fourteen views in the order declared
   * above, root first.
   */
  private ItemRefundSkuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemQuantityLayout, @NonNull JdFontTextView priceTextview,
      @NonNull TextView saleAttrTextview, @NonNull CheckBox saleConfirmCheckbox,
      @NonNull RelativeLayout saleConfirmLayout, @NonNull ImageView saleDecreaseQuantity,
      @NonNull ImageView saleIncreaseQuantity, @NonNull View saleItemLine,
      @NonNull LinearLayout salePriceLayout, @NonNull TextView saleQuantityTextview,
      @NonNull CardView saleSkuImageLayout, @NonNull SkuImageView saleSkuImageView,
      @NonNull TextView saleSkuNameTextview) {
    this.rootView = rootView;
    this.itemQuantityLayout = itemQuantityLayout;
    this.priceTextview = priceTextview;
    this.saleAttrTextview = saleAttrTextview;
    this.saleConfirmCheckbox = saleConfirmCheckbox;
    this.saleConfirmLayout = saleConfirmLayout;
    this.saleDecreaseQuantity = saleDecreaseQuantity;
    this.saleIncreaseQuantity = saleIncreaseQuantity;
    this.saleItemLine = saleItemLine;
    this.salePriceLayout = salePriceLayout;
    this.saleQuantityTextview = saleQuantityTextview;
    this.saleSkuImageLayout = saleSkuImageLayout;
    this.saleSkuImageView = saleSkuImageView;
    this.saleSkuNameTextview = saleSkuNameTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is this layout's root. Passing true
    // afterwards adds it to parent, which then must not be null.
    View root = inflater.inflate(R.layout.item_refund_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundSkuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the fields in alphabetical order of id, from item_quantityLayout to
    // sale_sku_name_textview. When several views are absent only the first in that order is
    // reported, so fixing the layout may reveal the next absent view on a later run.
    missingId: {
      id = R.id.item_quantityLayout;
      LinearLayout itemQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityLayout == null) {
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

      id = R.id.sale_confirm_checkbox;
      CheckBox saleConfirmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (saleConfirmCheckbox == null) {
        break missingId;
      }

      id = R.id.sale_confirm_layout;
      RelativeLayout saleConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleConfirmLayout == null) {
        break missingId;
      }

      id = R.id.sale_decrease_quantity;
      ImageView saleDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (saleDecreaseQuantity == null) {
        break missingId;
      }

      id = R.id.sale_increase_quantity;
      ImageView saleIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (saleIncreaseQuantity == null) {
        break missingId;
      }

      id = R.id.sale_item_line;
      View saleItemLine = ViewBindings.findChildViewById(rootView, id);
      if (saleItemLine == null) {
        break missingId;
      }

      id = R.id.sale_price_layout;
      LinearLayout salePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (salePriceLayout == null) {
        break missingId;
      }

      id = R.id.sale_quantity_textview;
      TextView saleQuantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (saleQuantityTextview == null) {
        break missingId;
      }

      id = R.id.sale_sku_image_layout;
      CardView saleSkuImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleSkuImageLayout == null) {
        break missingId;
      }

      id = R.id.sale_sku_image_view;
      SkuImageView saleSkuImageView = ViewBindings.findChildViewById(rootView, id);
      if (saleSkuImageView == null) {
        break missingId;
      }

      id = R.id.sale_sku_name_textview;
      TextView saleSkuNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (saleSkuNameTextview == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded by this point; the root must be a LinearLayout for
      // this cast.
      return new ItemRefundSkuBinding((LinearLayout) rootView, itemQuantityLayout, priceTextview,
          saleAttrTextview, saleConfirmCheckbox, saleConfirmLayout, saleDecreaseQuantity,
          saleIncreaseQuantity, saleItemLine, salePriceLayout, saleQuantityTextview,
          saleSkuImageLayout, saleSkuImageView, saleSkuNameTextview);
    }
    // id still holds the value set just before the failed lookup, for example R.id.sale_item_line
    // if that view was absent. getResourceName expands it to its package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
