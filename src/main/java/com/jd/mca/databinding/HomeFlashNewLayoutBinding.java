/*
 * Binds twelve child views of home_flash_new_layout: price texts, product images, a logo, a
 * countdown area and a buy button. inflate adds the layout into a caller-supplied parent and
 * passes that parent to bind, so the binding's root is the parent rather than a view created here.
 * bind finds the twelve children one by one, in the same order as the constructor's parameters. It
 * either returns a binding with every field set or throws, so a caller never sees a binding with
 * some fields null.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuFlashCountdownNewView;

public final class HomeFlashNewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final SkuFlashCountdownNewView countdownView;

  @NonNull
  public final ImageView ivFlashLogo;

  @NonNull
  public final ImageView ivFlashSku;

  @NonNull
  public final ImageView ivFlashSkuTemp;

  @NonNull
  public final LinearLayout layoutCountdown;

  /**
   * Unlike the root, llFlashNew is found as a child by id, so it is a LinearLayout below the
   * parent, not the parent itself.
   */
  @NonNull
  public final LinearLayout llFlashNew;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCountdownTitle;

  @NonNull
  public final TextView tvFlashPrice;

  @NonNull
  public final TextView tvFlashPriceTemp;

  /**
   * Typed as plain View, so a view of any class with id view_countdown_empty satisfies the lookup.
   */
  @NonNull
  public final View viewCountdownEmpty;

  private HomeFlashNewLayoutBinding(@NonNull View rootView, @NonNull LinearLayout buyLayout,
      @NonNull SkuFlashCountdownNewView countdownView, @NonNull ImageView ivFlashLogo,
      @NonNull ImageView ivFlashSku, @NonNull ImageView ivFlashSkuTemp,
      @NonNull LinearLayout layoutCountdown, @NonNull LinearLayout llFlashNew,
      @NonNull TextView tvBuyNow, @NonNull TextView tvCountdownTitle,
      @NonNull TextView tvFlashPrice, @NonNull TextView tvFlashPriceTemp,
      @NonNull View viewCountdownEmpty) {
    this.rootView = rootView;
    this.buyLayout = buyLayout;
    this.countdownView = countdownView;
    this.ivFlashLogo = ivFlashLogo;
    this.ivFlashSku = ivFlashSku;
    this.ivFlashSkuTemp = ivFlashSkuTemp;
    this.layoutCountdown = layoutCountdown;
    this.llFlashNew = llFlashNew;
    this.tvBuyNow = tvBuyNow;
    this.tvCountdownTitle = tvCountdownTitle;
    this.tvFlashPrice = tvFlashPrice;
    this.tvFlashPriceTemp = tvFlashPriceTemp;
    this.viewCountdownEmpty = viewCountdownEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlashNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views go into parent and parent becomes the root, so a null parent is rejected
    // up front with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_flash_new_layout, parent);
    // parent is bound as a whole, so its existing children are searched too. Where one shares an
    // id with a view of this layout, the earlier child in parent's order wins.
    return bind(parent);
  }

  @NonNull
  public static HomeFlashNewLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.buy_layout;
      LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      // The generic lookup is cast to the declared type on assignment, so a view with id
      // countdown_view of another class throws ClassCastException here rather than breaking out.
      SkuFlashCountdownNewView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.iv_flash_logo;
      ImageView ivFlashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLogo == null) {
        break missingId;
      }

      id = R.id.iv_flash_sku;
      ImageView ivFlashSku = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSku == null) {
        break missingId;
      }

      id = R.id.iv_flash_sku_temp;
      ImageView ivFlashSkuTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSkuTemp == null) {
        break missingId;
      }

      id = R.id.layout_countdown;
      LinearLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.ll_flash_new;
      LinearLayout llFlashNew = ViewBindings.findChildViewById(rootView, id);
      if (llFlashNew == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_countdown_title;
      TextView tvCountdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTitle == null) {
        break missingId;
      }

      id = R.id.tv_flash_price;
      TextView tvFlashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashPrice == null) {
        break missingId;
      }

      id = R.id.tv_flash_price_temp;
      TextView tvFlashPriceTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashPriceTemp == null) {
        break missingId;
      }

      id = R.id.view_countdown_empty;
      View viewCountdownEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewCountdownEmpty == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every value passed to the constructor
      // is non-null, matching the @NonNull declarations.
      return new HomeFlashNewLayoutBinding(rootView, buyLayout, countdownView, ivFlashLogo,
          ivFlashSku, ivFlashSkuTemp, layoutCountdown, llFlashNew, tvBuyNow, tvCountdownTitle,
          tvFlashPrice, tvFlashPriceTemp, viewCountdownEmpty);
    }
    // id holds the lookup that failed. If tv_buy_now is missing, for instance, the seven views
    // before it were found and the four after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
