/*
 * Binds the variation popup: a relative root with a confirm button, a close image, a content area,
 * a bottom view, an attribute recycler and a nested description section. inflate creates the tree
 * and calls bind, which finds each child by id in a fixed order. The description section is itself
 * bound through ProductVariationPopDescLayoutBinding.bind, so its six children must also exist.
 * The resulting holder exposes the nested binding as a field instead of the raw view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.product.widget.ProductBottomView;

public final class ProductVariationPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnProductCartConfirm;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Nested holder whose root is the view found under desc_layout, giving access to its title,
   * price and image views through this binding.
   */
  @NonNull
  public final ProductVariationPopDescLayoutBinding descLayout;

  @NonNull
  public final ProductBottomView productBottomView;

  @NonNull
  public final RecyclerView saleAttrRecyclerview;

  private ProductVariationPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnProductCartConfirm, @NonNull ImageView closeImageview,
      @NonNull RelativeLayout contentLayout, @NonNull ProductVariationPopDescLayoutBinding descLayout,
      @NonNull ProductBottomView productBottomView, @NonNull RecyclerView saleAttrRecyclerview) {
    this.rootView = rootView;
    this.btnProductCartConfirm = btnProductCartConfirm;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.descLayout = descLayout;
    this.productBottomView = productBottomView;
    this.saleAttrRecyclerview = saleAttrRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductVariationPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductVariationPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params here, and attachToParent then adds the view below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_variation_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductVariationPopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_product_cart_confirm;
      LinearLayout btnProductCartConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnProductCartConfirm == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      // Looked up as a plain View because its typed wrapper comes from the nested bind below.
      View descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }
      // If the nested layout lacks one of its own views, this call throws with that inner id, for
      // example no_price_textview. It does so before product_bottom_view or sale_attr_recyclerview
      // are checked.
      ProductVariationPopDescLayoutBinding binding_descLayout = ProductVariationPopDescLayoutBinding.bind(descLayout);

      id = R.id.product_bottom_view;
      ProductBottomView productBottomView = ViewBindings.findChildViewById(rootView, id);
      if (productBottomView == null) {
        break missingId;
      }

      id = R.id.sale_attr_recyclerview;
      RecyclerView saleAttrRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (saleAttrRecyclerview == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails only after every
      // child lookup has succeeded.
      return new ProductVariationPopLayoutBinding((RelativeLayout) rootView,
          btnProductCartConfirm, closeImageview, contentLayout, binding_descLayout,
          productBottomView, saleAttrRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
