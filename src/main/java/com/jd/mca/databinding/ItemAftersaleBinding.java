/*
 * Inflates or wraps the item_aftersale layout and keeps typed references to its LinearLayout root
 * and fourteen children, among them a RecyclerView and a SkuImageView from com.jd.mca.widget.sku.
 * Callers get an instance through either inflate overload or through bind on an existing root. All
 * paths meet in bind, which looks up the fourteen ids in field order and builds the object through
 * the private constructor only when every lookup succeeds. The references are final, so the
 * binding keeps pointing at the same views for its whole life.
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

public final class ItemAftersaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final RelativeLayout itemsLayout;

  /**
   * The RecyclerView is only looked up and stored; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final View itemsShadowView;

  @NonNull
  public final TextView itemsTotalQuantityTextview;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final LinearLayout singleItemLayout;

  /**
   * Declared as SkuImageView, so the view with id sku_image_view must be that class or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final TextView statusDescTextview;

  @NonNull
  public final TextView statusNameTextview;

  @NonNull
  public final TextView statusTextview;

  @NonNull
  public final LinearLayout statusTipsLayout;

  /**
   * Private: bind is its one caller, and it passes arguments only after checking each for null.
   */
  private ItemAftersaleBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextview,
      @NonNull RelativeLayout itemsLayout, @NonNull RecyclerView itemsRecyclerview,
      @NonNull View itemsShadowView, @NonNull TextView itemsTotalQuantityTextview,
      @NonNull LinearLayout llPrice, @NonNull TextView quantityTextview,
      @NonNull LinearLayout singleItemLayout, @NonNull SkuImageView skuImageView,
      @NonNull TextView skuNameTextview, @NonNull TextView statusDescTextview,
      @NonNull TextView statusNameTextview, @NonNull TextView statusTextview,
      @NonNull LinearLayout statusTipsLayout) {
    this.rootView = rootView;
    this.dateTextview = dateTextview;
    this.itemsLayout = itemsLayout;
    this.itemsRecyclerview = itemsRecyclerview;
    this.itemsShadowView = itemsShadowView;
    this.itemsTotalQuantityTextview = itemsTotalQuantityTextview;
    this.llPrice = llPrice;
    this.quantityTextview = quantityTextview;
    this.singleItemLayout = singleItemLayout;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.statusDescTextview = statusDescTextview;
    this.statusNameTextview = statusNameTextview;
    this.statusTextview = statusTextview;
    this.statusTipsLayout = statusTipsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root's layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params for the root; attaching is left to the
    // addView call, so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.item_aftersale, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException before
    // any child is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Example: if only status_textview is absent, the first twelve lookups succeed, id becomes
    // R.id.status_textview, and the break skips status_tips_layout and the constructor.
    missingId: {
      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.items_layout;
      RelativeLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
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

      id = R.id.quantity_textview;
      TextView quantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextview == null) {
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

      id = R.id.status_desc_textview;
      TextView statusDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusDescTextview == null) {
        break missingId;
      }

      id = R.id.status_name_textview;
      TextView statusNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusNameTextview == null) {
        break missingId;
      }

      id = R.id.status_textview;
      TextView statusTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview == null) {
        break missingId;
      }

      id = R.id.status_tips_layout;
      LinearLayout statusTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusTipsLayout == null) {
        break missingId;
      }

      // All fourteen children were found, so the cast of the root to LinearLayout is the last way
      // this call can fail.
      return new ItemAftersaleBinding((LinearLayout) rootView, dateTextview, itemsLayout,
          itemsRecyclerview, itemsShadowView, itemsTotalQuantityTextview, llPrice, quantityTextview,
          singleItemLayout, skuImageView, skuNameTextview, statusDescTextview, statusNameTextview,
          statusTextview, statusTipsLayout);
    }
    // Only the first missing id is named; any ids after it in lookup order are left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
