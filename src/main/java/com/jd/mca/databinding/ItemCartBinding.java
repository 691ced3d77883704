/*
 * Connects the item_cart layout to typed view references. inflate builds the view tree from
 * R.layout.item_cart and hands its root to bind. bind finds 22 child views by id in a fixed order
 * and passes them to the private constructor, which only stores them. A caller that already holds
 * an inflated view of this layout can call bind directly. The layout's root LinearLayout is both
 * the binding root and the cartItemLayout field, and an absent child stops binding with an
 * exception that names its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.cart.widget.PromotionsView;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;
import com.jd.mca.widget.textview.SkuPriceTextView;
import com.view.text.view.TagTextView;

/**
 * Instances come only from bind because the constructor is private, so every public field is
 * already non-null when a caller receives the binding.
 */
public final class ItemCartBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as LinearLayout because bind casts the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JdFontTextView basePriceTextview;

  /**
   * Not found by an id lookup: it holds the root view itself, so cartItemLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout cartItemLayout;

  @NonNull
  public final CheckBox confirmCheckbox;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final ImageView decreaseQuantityImageview;

  @NonNull
  public final View fragCartLine;

  @NonNull
  public final LinearLayout fragCartPriceLayout;

  @NonNull
  public final RecyclerView giftRecyclerview;

  @NonNull
  public final ImageView increaseQuantityImageview;

  @NonNull
  public final LinearLayout itemCartQuantityLayout;

  @NonNull
  public final TextView newUserPriceTv;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final PromotionsView promotionsView;

  @NonNull
  public final TextView quantityTextview;

  @NonNull
  public final ConstraintLayout rightPlaceholder;

  @NonNull
  public final ImageView saleAttrArrow;

  @NonNull
  public final LinearLayout saleAttrLayout;

  @NonNull
  public final TextView saleAttrText;

  @NonNull
  public final CardView skuIamgePlaceholder;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TagTextView skuNameTextview;

  @NonNull
  public final SkuPriceTextView skuPriceView;

  @NonNull
  public final TextView tvShippingWord;

  /**
   * Only stores references. The parameters follow the field order, so adding a view means changing
   * the field, this parameter list and the call at the end of bind together.
   */
  private ItemCartBinding(@NonNull LinearLayout rootView,
      @NonNull JdFontTextView basePriceTextview, @NonNull LinearLayout cartItemLayout,
      @NonNull CheckBox confirmCheckbox, @NonNull RelativeLayout confirmLayout,
      @NonNull ImageView decreaseQuantityImageview, @NonNull View fragCartLine,
      @NonNull LinearLayout fragCartPriceLayout, @NonNull RecyclerView giftRecyclerview,
      @NonNull ImageView increaseQuantityImageview, @NonNull LinearLayout itemCartQuantityLayout,
      @NonNull TextView newUserPriceTv, @NonNull RelativeLayout productLayout,
      @NonNull PromotionsView promotionsView, @NonNull TextView quantityTextview,
      @NonNull ConstraintLayout rightPlaceholder, @NonNull ImageView saleAttrArrow,
      @NonNull LinearLayout saleAttrLayout, @NonNull TextView saleAttrText,
      @NonNull CardView skuIamgePlaceholder, @NonNull SkuImageView skuImageView,
      @NonNull TagTextView skuNameTextview, @NonNull SkuPriceTextView skuPriceView,
      @NonNull TextView tvShippingWord) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.cartItemLayout = cartItemLayout;
    this.confirmCheckbox = confirmCheckbox;
    this.confirmLayout = confirmLayout;
    this.decreaseQuantityImageview = decreaseQuantityImageview;
    this.fragCartLine = fragCartLine;
    this.fragCartPriceLayout = fragCartPriceLayout;
    this.giftRecyclerview = giftRecyclerview;
    this.increaseQuantityImageview = increaseQuantityImageview;
    this.itemCartQuantityLayout = itemCartQuantityLayout;
    this.newUserPriceTv = newUserPriceTv;
    this.productLayout = productLayout;
    this.promotionsView = promotionsView;
    this.quantityTextview = quantityTextview;
    this.rightPlaceholder = rightPlaceholder;
    this.saleAttrArrow = saleAttrArrow;
    this.saleAttrLayout = saleAttrLayout;
    this.saleAttrText = saleAttrText;
    this.skuIamgePlaceholder = skuIamgePlaceholder;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.skuPriceView = skuPriceView;
    this.tvShippingWord = tvShippingWord;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_ attributes in the XML are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can create matching layout params. The view is
   * never attached there; it is added afterwards when attachToParent is true, and that case needs
   * a non-null parent.
   */
  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order written and stops at the first missing one, so later views are
   * never looked up once one fails.
   */
  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this labeled block and skips the return, so the code after
    // the block runs only on failure, with id still holding the id that failed.
    missingId: {
      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException rather than the
      // missing-view exception below.
      LinearLayout cartItemLayout = (LinearLayout) rootView;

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

      id = R.id.item_cart_quantityLayout;
      LinearLayout itemCartQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCartQuantityLayout == null) {
        break missingId;
      }

      id = R.id.new_user_price_tv;
      TextView newUserPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (newUserPriceTv == null) {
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
      ConstraintLayout rightPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rightPlaceholder == null) {
        break missingId;
      }

      id = R.id.sale_attr_arrow;
      ImageView saleAttrArrow = ViewBindings.findChildViewById(rootView, id);
      if (saleAttrArrow == null) {
        break missingId;
      }

      id = R.id.sale_attr_layout;
      LinearLayout saleAttrLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleAttrLayout == null) {
        break missingId;
      }

      id = R.id.sale_attr_text;
      TextView saleAttrText = ViewBindings.findChildViewById(rootView, id);
      if (saleAttrText == null) {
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
      TagTextView skuNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextview == null) {
        break missingId;
      }

      id = R.id.sku_price_view;
      SkuPriceTextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      id = R.id.tv_shipping_word;
      TextView tvShippingWord = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingWord == null) {
        break missingId;
      }

      // Runs only after all 22 lookups succeed. It casts the same root again for the private
      // rootView field.
      return new ItemCartBinding((LinearLayout) rootView, basePriceTextview, cartItemLayout,
          confirmCheckbox, confirmLayout, decreaseQuantityImageview, fragCartLine,
          fragCartPriceLayout, giftRecyclerview, increaseQuantityImageview,
          itemCartQuantityLayout, newUserPriceTv, productLayout, promotionsView, quantityTextview,
          rightPlaceholder, saleAttrArrow, saleAttrLayout, saleAttrText, skuIamgePlaceholder,
          skuImageView, skuNameTextview, skuPriceView, tvShippingWord);
    }
    // getResourceName returns the package:type/entry form, so a missing confirm checkbox yields a
    // message ending in the package name followed by ":id/confirm_checkbox".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a handler that catches that type also catches a layout
    // that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
