/*
 * Binds the cart item layout, whose root is a SwipeLayout, to typed references for twenty-three
 * views: twenty-two children found by id, plus the root itself. The inflate methods create the
 * view tree and hand it to bind; bind can also be given an existing tree. bind checks the children
 * one at a time and throws for the first id it cannot find, so only a complete set of views ever
 * reaches the constructor. Several fields use custom view types from the app's widget packages, so
 * the layout must declare matching view classes for those ids.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.cart.widget.PromotionsView;
import com.jd.mca.widget.SwipeLayout;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;
import com.jd.mca.widget.textview.SkuPriceTextView;

public final class ItemCart1Binding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final CheckBox confirmCheckbox;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final ImageView decreaseQuantityImageview;

  @NonNull
  public final TextView deleteTextview;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View fragCartLine;

  @NonNull
  public final LinearLayout fragCartPriceLayout;

  @NonNull
  public final RecyclerView giftRecyclerview;

  @NonNull
  public final ImageView increaseQuantityImageview;

  @NonNull
  public final LinearLayout itemCartBottomLayout1;

  @NonNull
  public final LinearLayout itemCartQuantityLayout;

  @NonNull
  public final TextView largeProductHintTextview;

  @NonNull
  public final RelativeLayout productLayout;

  /**
   * If the view with this id is not a PromotionsView, the assignment in bind fails with
   * ClassCastException rather than the missing-view error; the same holds for every typed field.
   */
  @NonNull
  public final PromotionsView promotionsView;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final RelativeLayout rightPlaceholder;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final CardView skuIamgePlaceholder;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final SkuPriceTextView skuPriceView;

  /**
   * A LinearLayout child found by the swipe_layout id, not the SwipeLayout root; the root is held
   * in swipeLayout1.
   */
  @NonNull
  public final LinearLayout swipeLayout;

  /**
   * Refers to the root view itself, not to a separate child, so it and getRoot always return the
   * same object.
   */
  @NonNull
  public final SwipeLayout swipeLayout1;

  /**
   * Private, so the only way in is bind, which reaches this call only after all twenty-two lookups
   * have returned non-null.
   */
  private ItemCart1Binding(@NonNull SwipeLayout rootView,
      @NonNull JdFontTextView basePriceTextview, @NonNull CheckBox confirmCheckbox,
      @NonNull RelativeLayout confirmLayout, @NonNull ImageView decreaseQuantityImageview,
      @NonNull TextView deleteTextview, @NonNull View fragCartLine,
      @NonNull LinearLayout fragCartPriceLayout, @NonNull RecyclerView giftRecyclerview,
      @NonNull ImageView increaseQuantityImageview, @NonNull LinearLayout itemCartBottomLayout1,
      @NonNull LinearLayout itemCartQuantityLayout, @NonNull TextView largeProductHintTextview,
      @NonNull RelativeLayout productLayout, @NonNull PromotionsView promotionsView,
      @NonNull TextView quantityTextview, @NonNull RelativeLayout rightPlaceholder,
      @NonNull TextView saleAttrTextview, @NonNull CardView skuIamgePlaceholder,
      @NonNull SkuImageView skuImageView, @NonNull TextView skuNameTextview,
      @NonNull SkuPriceTextView skuPriceView, @NonNull LinearLayout swipeLayout,
      @NonNull SwipeLayout swipeLayout1) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.confirmCheckbox = confirmCheckbox;
    this.confirmLayout = confirmLayout;
    this.decreaseQuantityImageview = decreaseQuantityImageview;
    this.deleteTextview = deleteTextview;
    this.fragCartLine = fragCartLine;
    this.fragCartPriceLayout = fragCartPriceLayout;
    this.giftRecyclerview = giftRecyclerview;
    this.increaseQuantityImageview = increaseQuantityImageview;
    this.itemCartBottomLayout1 = itemCartBottomLayout1;
    this.itemCartQuantityLayout = itemCartQuantityLayout;
    this.largeProductHintTextview = largeProductHintTextview;
    this.productLayout = productLayout;
    this.promotionsView = promotionsView;
    this.quantityTextview = quantityTextview;
    this.rightPlaceholder = rightPlaceholder;
    this.saleAttrTextview = saleAttrTextview;
    this.skuIamgePlaceholder = skuIamgePlaceholder;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.skuPriceView = skuPriceView;
    this.swipeLayout = swipeLayout;
    this.swipeLayout1 = swipeLayout1;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCart1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no parent layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the SwipeLayout root itself rather than parent,
    // which bind needs for its casts.
    View root = inflater.inflate(R.layout.item_cart1, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCart1Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the search.
    int id;
    // Any failed lookup breaks out to the throw below; id keeps the value of that step, so the
    // message names exactly the view that was missing.
    missingId: {
      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.confirm_checkbox;
      CheckBox confirmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckbox == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      RelativeLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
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

      id = R.id.frag_cart_line;
      View fragCartLine = ViewBindings.findChildViewById(rootView, id);
      if (fragCartLine == null) {
        break missingId;
      }

      id = R.id.frag_cart_price_layout;
      LinearLayout fragCartPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragCartPriceLayout == null) {
        break missingId;
      }

      id = R.id.gift_recyclerview;
      RecyclerView giftRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerview == null) {
        break missingId;
      }

      id = R.id.increase_quantity_imageview;
      ImageView increaseQuantityImageview = ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantityImageview == null) {
        break missingId;
      }

      id = R.id.item_cart_bottomLayout1;
      LinearLayout itemCartBottomLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCartBottomLayout1 == null) {
        break missingId;
      }

      id = R.id.item_cart_quantityLayout;
      LinearLayout itemCartQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCartQuantityLayout == null) {
        break missingId;
      }

      id = R.id.large_product_hint_textview;
      TextView largeProductHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (largeProductHintTextview == null) {
        break missingId;
      }

      id = R.id.product_layout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.promotions_view;
      PromotionsView promotionsView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsView == null) {
        break missingId;
      }

      id = R.id.quantity_textview;
      TextView quantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextview == null) {
        break missingId;
      }

      id = R.id.right_placeholder;
      RelativeLayout rightPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rightPlaceholder == null) {
        break missingId;
      }

      id = R.id.sale_attr_textview;
      TextView saleAttrTextview = ViewBindings.findChildViewById(rootView, id);
      if (saleAttrTextview == null) {
        break missingId;
      }

      id = R.id.sku_iamge_placeholder;
      CardView skuIamgePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (skuIamgePlaceholder == null) {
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
      SkuPriceTextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      LinearLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found by id and is
      // taken by casting instead; this cast and the one below require the layout root to be a
      // SwipeLayout.
      SwipeLayout swipeLayout1 = (SwipeLayout) rootView;

      // All twenty-four constructor arguments are non-null at this point: twenty-two come from
      // checked lookups and two are the cast root.
      return new ItemCart1Binding((SwipeLayout) rootView, basePriceTextview, confirmCheckbox,
          confirmLayout, decreaseQuantityImageview, deleteTextview, fragCartLine,
          fragCartPriceLayout, giftRecyclerview, increaseQuantityImageview, itemCartBottomLayout1,
          itemCartQuantityLayout, largeProductHintTextview, productLayout, promotionsView,
          quantityTextview, rightPlaceholder, saleAttrTextview, skuIamgePlaceholder, skuImageView,
          skuNameTextview, skuPriceView, swipeLayout, swipeLayout1);
    }
    // Reports only the first missing id in lookup order; if both base_price_textview and
    // swipe_layout were absent, only base_price_textview would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
