/*
 * Binds the item_storebuy_cart layout, a RelativeLayout root with ten descendant views, several of
 * them custom classes from the app's widget packages. inflate produces the tree, and bind resolves
 * each child by id in a fixed order. bind then passes all ten to a private constructor that stores
 * them in final fields. The holder cannot change once built, and callers reach the views only
 * through these fields and getRoot.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;
import com.jd.mca.widget.textview.SkuPriceTextView;

public final class ItemStorebuyCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as JdFontTextView, so the layout view with id base_price_textview must be that class
   * or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final ImageView decreaseQuantityImageview;

  @NonNull
  public final TextView deleteTextview;

  @NonNull
  public final ImageView increaseQuantityImageview;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final SkuPriceTextView skuPriceView;

  /**
   * A child LinearLayout found by swipe_layout, separate from the RelativeLayout root.
   */
  @NonNull
  public final LinearLayout swipeLayout;

  /**
   * Parameter order matches the lookup order in bind, which follows the alphabetical order of the
   * field names. Several adjacent parameters share the type TextView, so a swapped argument
   * compiles but binds the wrong view.
   */
  private ItemStorebuyCartBinding(@NonNull RelativeLayout rootView,
      @NonNull JdFontTextView basePriceTextview, @NonNull ImageView decreaseQuantityImageview,
      @NonNull TextView deleteTextview, @NonNull ImageView increaseQuantityImageview,
      @NonNull TextView quantityTextview, @NonNull TextView saleAttrTextview,
      @NonNull SkuImageView skuImageView, @NonNull TextView skuNameTextview,
      @NonNull SkuPriceTextView skuPriceView, @NonNull LinearLayout swipeLayout) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.decreaseQuantityImageview = decreaseQuantityImageview;
    this.deleteTextview = deleteTextview;
    this.increaseQuantityImageview = increaseQuantityImageview;
    this.quantityTextview = quantityTextview;
    this.saleAttrTextview = saleAttrTextview;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.skuPriceView = skuPriceView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorebuyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorebuyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout's
    // RelativeLayout. The optional attach happens afterwards and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.item_storebuy_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorebuyCartBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Ten lookups follow, and each sets id first. For example, if base_price_textview and
      // decrease_quantity_imageview are present but delete_textview is absent, the third check
      // breaks out with id equal to R.id.delete_textview.
      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.decrease_quantity_imageview;
      ImageView decreaseQuantityImageview = ViewBindings.findChildViewById(rootView, id);
      if (decreaseQuantityImageview == null) {
        break missingId;
      }

      id = R.id.delete_textview;
      TextView deleteTextview = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextview == null) {
        break missingId;
      }

      id = R.id.increase_quantity_imageview;
      ImageView increaseQuantityImageview = ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantityImageview == null) {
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
      // findChildViewById is generic, so the cast to SkuImageView happens on this assignment
      // rather than inside the lookup.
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
      SkuPriceTextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      LinearLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a RelativeLayout still runs all
      // ten lookups before failing with ClassCastException.
      return new ItemStorebuyCartBinding((RelativeLayout) rootView, basePriceTextview,
          decreaseQuantityImageview, deleteTextview, increaseQuantityImageview, quantityTextview,
          saleAttrTextview, skuImageView, skuNameTextview, skuPriceView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
