/*
 * Binds the item_deals_horizontal_sku layout, rooted in a CardView, to thirteen typed child views
 * used for a product row with price, stock, promotion text and cart quantity controls. inflate
 * builds the view tree and hands it to bind. bind looks up each child in a fixed order and either
 * returns a fully populated binding or throws naming the first id it could not find. The fields
 * are final and set once, so a binding stays tied to the single view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemDealsHorizontalSkuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addCartImageview;

  /**
   * A LinearLayout, not an image, although its id pairs it with add_cart_imageview; both are
   * required.
   */
  @NonNull
  public final LinearLayout addCartLayout;

  @NonNull
  public final LinearLayout cartCountLayout;

  @NonNull
  public final ImageView ivSkuIcon;

  @NonNull
  public final ImageView minusCartImageview;

  @NonNull
  public final TextView numberCartTextview;

  @NonNull
  public final TextView numberCartTextviewSwitch;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView stockView;

  /**
   * Both price fields use the app's custom font text view type, so the layout must declare that
   * class for these ids.
   */
  @NonNull
  public final JdFontTextView tvBasePrice;

  @NonNull
  public final JdFontTextView tvDiscountPrice;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSkuPromo;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what makes the non-null
   * annotations hold.
   */
  private ItemDealsHorizontalSkuBinding(@NonNull CardView rootView,
      @NonNull ImageView addCartImageview, @NonNull LinearLayout addCartLayout,
      @NonNull LinearLayout cartCountLayout, @NonNull ImageView ivSkuIcon,
      @NonNull ImageView minusCartImageview, @NonNull TextView numberCartTextview,
      @NonNull TextView numberCartTextviewSwitch, @NonNull RelativeLayout rlPrice,
      @NonNull TextView stockView, @NonNull JdFontTextView tvBasePrice,
      @NonNull JdFontTextView tvDiscountPrice, @NonNull TextView tvSkuName,
      @NonNull TextView tvSkuPromo) {
    this.rootView = rootView;
    this.addCartImageview = addCartImageview;
    this.addCartLayout = addCartLayout;
    this.cartCountLayout = cartCountLayout;
    this.ivSkuIcon = ivSkuIcon;
    this.minusCartImageview = minusCartImageview;
    this.numberCartTextview = numberCartTextview;
    this.numberCartTextviewSwitch = numberCartTextviewSwitch;
    this.rlPrice = rlPrice;
    this.stockView = stockView;
    this.tvBasePrice = tvBasePrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvSkuName = tvSkuName;
    this.tvSkuPromo = tvSkuPromo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealsHorizontalSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the result is detached and has no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealsHorizontalSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater only borrows it for layout
    // params; a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_deals_horizontal_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealsHorizontalSkuBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in this order, and id is updated before each one, so the exception
    // always names the earliest missing view.
    missingId: {
      id = R.id.add_cart_imageview;
      // findChildViewById searches the root's descendants and returns its result as the declared
      // type. A view with the right id but an incompatible class throws ClassCastException on
      // assignment instead of taking the missing-id path.
      ImageView addCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (addCartImageview == null) {
        break missingId;
      }

      id = R.id.add_cart_layout;
      LinearLayout addCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCartLayout == null) {
        break missingId;
      }

      id = R.id.cart_count_layout;
      LinearLayout cartCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartCountLayout == null) {
        break missingId;
      }

      id = R.id.iv_sku_icon;
      ImageView ivSkuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuIcon == null) {
        break missingId;
      }

      id = R.id.minus_cart_imageview;
      ImageView minusCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (minusCartImageview == null) {
        break missingId;
      }

      id = R.id.number_cart_textview;
      TextView numberCartTextview = ViewBindings.findChildViewById(rootView, id);
      if (numberCartTextview == null) {
        break missingId;
      }

      id = R.id.number_cart_textview_switch;
      TextView numberCartTextviewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (numberCartTextviewSwitch == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.stock_view;
      TextView stockView = ViewBindings.findChildViewById(rootView, id);
      if (stockView == null) {
        break missingId;
      }

      id = R.id.tv_base_price;
      // If tv_base_price exists but is a plain TextView, the assignment to the custom font type
      // throws ClassCastException rather than the missing-view exception.
      JdFontTextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      JdFontTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_sku_promo;
      TextView tvSkuPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPromo == null) {
        break missingId;
      }

      // The root itself is cast last, so a non-CardView root with all children present fails here
      // with ClassCastException.
      return new ItemDealsHorizontalSkuBinding((CardView) rootView, addCartImageview, addCartLayout,
          cartCountLayout, ivSkuIcon, minusCartImageview, numberCartTextview,
          numberCartTextviewSwitch, rlPrice, stockView, tvBasePrice, tvDiscountPrice, tvSkuName,
          tvSkuPromo);
    }
    // The label and this local share the name missingId; here it holds the resolved resource name,
    // for example one ending in id/stock_view when only stock_view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
