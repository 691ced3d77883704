/*
 * Holds typed references to the views of the item_invoice layout, so callers can reach each one
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up fourteen child views by ID. If one is absent, it throws a
 * NullPointerException naming the first that is missing; otherwise it builds the binding through
 * the private constructor. The root must be a LinearLayout because bind casts it to one. Every
 * field is final and set once, so a binding always refers to the tree it was built from.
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

public final class ItemInvoiceBinding implements ViewBinding {
  /**
   * Root of the bound tree; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final RelativeLayout itemsLayout;

  @NonNull
  public final TextView itemsPriceTextview;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final View itemsShadowView;

  @NonNull
  public final TextView itemsTotalQuantityTextview;

  @NonNull
  public final TextView orderNumberTextview;

  @NonNull
  public final TextView priceTextview;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final LinearLayout singleItemLayout;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final TextView totalQuantityTextview;

  @NonNull
  public final TextView viewReceiptTextview;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument here
   * is null.
   */
  private ItemInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextview,
      @NonNull RelativeLayout itemsLayout, @NonNull TextView itemsPriceTextview,
      @NonNull RecyclerView itemsRecyclerview, @NonNull View itemsShadowView,
      @NonNull TextView itemsTotalQuantityTextview, @NonNull TextView orderNumberTextview,
      @NonNull TextView priceTextview, @NonNull TextView saleAttrTextview,
      @NonNull LinearLayout singleItemLayout, @NonNull SkuImageView skuImageView,
      @NonNull TextView skuNameTextview, @NonNull TextView totalQuantityTextview,
      @NonNull TextView viewReceiptTextview) {
    this.rootView = rootView;
    this.dateTextview = dateTextview;
    this.itemsLayout = itemsLayout;
    this.itemsPriceTextview = itemsPriceTextview;
    this.itemsRecyclerview = itemsRecyclerview;
    this.itemsShadowView = itemsShadowView;
    this.itemsTotalQuantityTextview = itemsTotalQuantityTextview;
    this.orderNumberTextview = orderNumberTextview;
    this.priceTextview = priceTextview;
    this.saleAttrTextview = saleAttrTextview;
    this.singleItemLayout = singleItemLayout;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.totalQuantityTextview = totalQuantityTextview;
    this.viewReceiptTextview = viewReceiptTextview;
  }

  /**
   * Returns the LinearLayout that bind received, with a narrower return type than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, so
   * whoever adds the root to a container later supplies them.
   */
  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for that container. Attaching is done
   * here by hand because inflating with attach set to true would return parent rather than the
   * layout root, and bind needs the layout root. When attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception comes when the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view tree with these IDs, not only one made by inflate. A root that is not a
   * LinearLayout fails with ClassCastException at the cast before the constructor call.
   */
  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labelled block
    // therefore leaves id naming the view that was not found, and only a full pass reaches the
    // return.
    missingId: {
      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      // For example, if date_textview is found but items_layout is not, the break here leaves id
      // equal to R.id.items_layout, and the twelve later views are never searched.
      id = R.id.items_layout;
      RelativeLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.items_price_textview;
      TextView itemsPriceTextview = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.order_number_textview;
      TextView orderNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextview == null) {
        break missingId;
      }

      id = R.id.price_textview;
      TextView priceTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceTextview == null) {
        break missingId;
      }

      id = R.id.sale_attr_textview;
      TextView saleAttrTextview = ViewBindings.findChildViewById(rootView, id);
      if (saleAttrTextview == null) {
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

      id = R.id.total_quantity_textview;
      TextView totalQuantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantityTextview == null) {
        break missingId;
      }

      id = R.id.view_receipt_textview;
      TextView viewReceiptTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewReceiptTextview == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ItemInvoiceBinding((LinearLayout) rootView, dateTextview, itemsLayout,
          itemsPriceTextview, itemsRecyclerview, itemsShadowView, itemsTotalQuantityTextview,
          orderNumberTextview, priceTextview, saleAttrTextview, singleItemLayout, skuImageView,
          skuNameTextview, totalQuantityTextview, viewReceiptTextview);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, such as one
    // ending in id/items_layout, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so callers
    // that catch by type should expect this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
