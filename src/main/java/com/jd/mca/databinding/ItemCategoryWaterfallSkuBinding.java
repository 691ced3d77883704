/*
 * Binds the waterfall product card layout, a FrameLayout root with twelve required children:
 * image, name, two price views, coupon list, review row and stars, review texts, shipping text and
 * two image views. inflate builds the view tree and hands it to bind. bind checks the children in
 * a fixed order and stops at the first absent one. Only when all twelve are found does it call the
 * constructor, which stores them as final fields, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.NoTouchRecyclerView;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;
import com.view.text.view.TagTextView;

public final class ItemCategoryWaterfallSkuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addCartImageview;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final LinearLayout reviewLayout;

  /**
   * Held as NoTouchRecyclerView, so bind requires the layout's view with id rvCoupon to be that
   * class or a subclass.
   */
  @NonNull
  public final NoTouchRecyclerView rvCoupon;

  @NonNull
  public final SkuImageView skuImageView;

  /**
   * The value comes from findChildViewById through an unchecked generic cast, so the view with id
   * sku_name_textview must be a TagTextView or bind throws ClassCastException.
   */
  @NonNull
  public final TagTextView skuNameTextview;

  @NonNull
  public final JdFontTextView skuPriceView;

  @NonNull
  public final ImageView subscribeIv;

  @NonNull
  public final TextView tvReviewAverageScore;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvShippingWord;

  @NonNull
  public final ReviewStarView vReviewStar;

  /**
   * Parameter order matches the order in which bind looks the views up; the constructor is
   * private, so bind is the only way to obtain an instance.
   */
  private ItemCategoryWaterfallSkuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addCartImageview, @NonNull JdFontTextView basePriceTextview,
      @NonNull LinearLayout reviewLayout, @NonNull NoTouchRecyclerView rvCoupon,
      @NonNull SkuImageView skuImageView, @NonNull TagTextView skuNameTextview,
      @NonNull JdFontTextView skuPriceView, @NonNull ImageView subscribeIv,
      @NonNull TextView tvReviewAverageScore, @NonNull TextView tvReviewCount,
      @NonNull TextView tvShippingWord, @NonNull ReviewStarView vReviewStar) {
    this.rootView = rootView;
    this.addCartImageview = addCartImageview;
    this.basePriceTextview = basePriceTextview;
    this.reviewLayout = reviewLayout;
    this.rvCoupon = rvCoupon;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.skuPriceView = skuPriceView;
    this.subscribeIv = subscribeIv;
    this.tvReviewAverageScore = tvReviewAverageScore;
    this.tvReviewCount = tvReviewCount;
    this.tvShippingWord = tvShippingWord;
    this.vReviewStar = vReviewStar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryWaterfallSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryWaterfallSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the manual addView below
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_waterfall_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryWaterfallSkuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order and the first null wins: if both review_layout and
    // tv_review_count are absent, only review_layout appears in the message, and tv_review_count
    // is reported only once review_layout exists.
    missingId: {
      id = R.id.add_cart_imageview;
      ImageView addCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (addCartImageview == null) {
        break missingId;
      }

      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      NoTouchRecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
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
      JdFontTextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      id = R.id.subscribe_iv;
      ImageView subscribeIv = ViewBindings.findChildViewById(rootView, id);
      if (subscribeIv == null) {
        break missingId;
      }

      id = R.id.tv_review_average_score;
      TextView tvReviewAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAverageScore == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_shipping_word;
      TextView tvShippingWord = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingWord == null) {
        break missingId;
      }

      id = R.id.v_review_star;
      ReviewStarView vReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root must itself be a
      // FrameLayout or this cast throws.
      return new ItemCategoryWaterfallSkuBinding((FrameLayout) rootView, addCartImageview,
          basePriceTextview, reviewLayout, rvCoupon, skuImageView, skuNameTextview, skuPriceView,
          subscribeIv, tvReviewAverageScore, tvReviewCount, tvShippingWord, vReviewStar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
