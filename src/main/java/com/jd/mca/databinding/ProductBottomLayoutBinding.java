/*
 * Wraps the product_bottom_layout view tree in typed references, so callers can reach its
 * add-to-cart, buy-now, off-shelf and sold-out parts without repeated lookups. Either inflate
 * overload creates the views and hands the root to bind. bind finds each required child by id,
 * wraps the three included layouts in their own binding classes, and builds the instance. Calling
 * bind on an existing view gives the same result. The public final fields are set once in the
 * constructor and point into the tree returned by getRoot.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ProductBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding rather than a raw View, so its inner views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final ProductAddCartLayoutBinding addCartLayout;

  @NonNull
  public final LinearLayout llBuyNow;

  @NonNull
  public final ProductOffShelfLayoutBinding offShelfLayout;

  @NonNull
  public final ProductSoldOutLayoutBinding soldOutLayout;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBuyNow;

  private ProductBottomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProductAddCartLayoutBinding addCartLayout, @NonNull LinearLayout llBuyNow,
      @NonNull ProductOffShelfLayoutBinding offShelfLayout,
      @NonNull ProductSoldOutLayoutBinding soldOutLayout, @NonNull TextView tvAddCart,
      @NonNull TextView tvBuyNow) {
    this.rootView = rootView;
    this.addCartLayout = addCartLayout;
    this.llBuyNow = llBuyNow;
    this.offShelfLayout = offShelfLayout;
    this.soldOutLayout = soldOutLayout;
    this.tvAddCart = tvAddCart;
    this.tvBuyNow = tvBuyNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached with no parent layout params, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false even when attachment is requested, so the
    // returned view is the layout's own root, and a non-null parent still supplies its layout
    // params; addView below does the attaching. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.product_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBottomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so the labeled break leaves the block with id naming
    // the view that failed. Example: if ll_buy_now is absent, id equals R.id.ll_buy_now at the
    // break, and the message names that resource.
    missingId: {
      id = R.id.add_cart_layout;
      View addCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCartLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups and throws its own NullPointerException if
      // one of its required children is missing, so such a failure names an id from the included
      // layout, not from this one.
      ProductAddCartLayoutBinding binding_addCartLayout = ProductAddCartLayoutBinding.bind(addCartLayout);

      id = R.id.ll_buy_now;
      LinearLayout llBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (llBuyNow == null) {
        break missingId;
      }

      id = R.id.off_shelf_layout;
      View offShelfLayout = ViewBindings.findChildViewById(rootView, id);
      if (offShelfLayout == null) {
        break missingId;
      }
      ProductOffShelfLayoutBinding binding_offShelfLayout = ProductOffShelfLayoutBinding.bind(offShelfLayout);

      id = R.id.sold_out_layout;
      View soldOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (soldOutLayout == null) {
        break missingId;
      }
      ProductSoldOutLayoutBinding binding_soldOutLayout = ProductSoldOutLayoutBinding.bind(soldOutLayout);

      id = R.id.tv_add_cart;
      TextView tvAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type ends in
      // ClassCastException, and only after every child was found.
      return new ProductBottomLayoutBinding((FrameLayout) rootView, binding_addCartLayout,
          llBuyNow, binding_offShelfLayout, binding_soldOutLayout, tvAddCart, tvBuyNow);
    }
    // Reached only through a break; getResourceName turns the int id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
