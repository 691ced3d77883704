/*
 * Gives typed access to the views of the item_cart_num_waterfall_sku layout, whose root is a
 * CardView. inflate builds the tree and passes its root to bind. bind finds 15 children by id in a
 * fixed order and hands them to the private constructor, which only stores them. A caller with an
 * already inflated view of this layout can call bind directly. Any absent child stops binding at
 * that point with an exception naming the child's resource.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.NoTouchRecyclerView;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;
import com.view.text.view.TagTextView;

/**
 * There is no public field for the root card, so callers reach it only through getRoot. The
 * constructor is private, so every instance comes from bind with all fields set.
 */
public final class ItemCartNumWaterfallSkuBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the supplied root to that class when it builds the
   * binding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addCartImageview;

  @NonNull
  public final LinearLayout addCartLayout;

  @NonNull
  public final LinearLayout cartCountLayout;

  @NonNull
  public final ImageView minusCartImageview;

  @NonNull
  public final JdFontTextView numberCartTextview;

  @NonNull
  public final JdFontTextView numberCartTextviewSwitch;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final NoTouchRecyclerView rvCoupon;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TagTextView skuNameTextview;

  @NonNull
  public final JdFontTextView tvBasePrice;

  @NonNull
  public final JdFontTextView tvDiscountPrice;

  @NonNull
  public final TextView tvReviewAverageScore;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final ReviewStarView vReviewStar;

  /**
   * Stores each reference once. The argument order must match the call in bind, since several
   * parameters share a type and a swap would still compile.
   */
  private ItemCartNumWaterfallSkuBinding(@NonNull CardView rootView,
      @NonNull ImageView addCartImageview, @NonNull LinearLayout addCartLayout,
      @NonNull LinearLayout cartCountLayout, @NonNull ImageView minusCartImageview,
      @NonNull JdFontTextView numberCartTextview,
      @NonNull JdFontTextView numberCartTextviewSwitch, @NonNull LinearLayout reviewLayout,
      @NonNull NoTouchRecyclerView rvCoupon, @NonNull SkuImageView skuImageView,
      @NonNull TagTextView skuNameTextview, @NonNull JdFontTextView tvBasePrice,
      @NonNull JdFontTextView tvDiscountPrice, @NonNull TextView tvReviewAverageScore,
      @NonNull TextView tvReviewCount, @NonNull ReviewStarView vReviewStar) {
    this.rootView = rootView;
    this.addCartImageview = addCartImageview;
    this.addCartLayout = addCartLayout;
    this.cartCountLayout = cartCountLayout;
    this.minusCartImageview = minusCartImageview;
    this.numberCartTextview = numberCartTextview;
    this.numberCartTextviewSwitch = numberCartTextviewSwitch;
    this.reviewLayout = reviewLayout;
    this.rvCoupon = rvCoupon;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.tvBasePrice = tvBasePrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvReviewAverageScore = tvReviewAverageScore;
    this.tvReviewCount = tvReviewCount;
    this.vReviewStar = vReviewStar;
  }

  /**
   * Returns CardView instead of View, so card-specific methods can be called without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from its XML layout_ attributes;
   * the caller is expected to add the returned root itself.
   */
  @NonNull
  public static ItemCartNumWaterfallSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params during inflation. Attaching is done here with addView when
   * attachToParent is true, which requires parent to be non-null in that case.
   */
  @NonNull
  public static ItemCartNumWaterfallSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_num_waterfall_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order, from add_cart_imageview to v_review_star, and the first one
   * that returns null ends binding; the remaining ids are not searched.
   */
  @NonNull
  public static ItemCartNumWaterfallSkuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break from any check jumps past the return to the code after this block, where id still
    // holds the lookup that failed.
    missingId: {
      id = R.id.add_cart_imageview;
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

      id = R.id.minus_cart_imageview;
      ImageView minusCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (minusCartImageview == null) {
        break missingId;
      }

      id = R.id.number_cart_textview;
      JdFontTextView numberCartTextview = ViewBindings.findChildViewById(rootView, id);
      if (numberCartTextview == null) {
        break missingId;
      }

      id = R.id.number_cart_textview_switch;
      JdFontTextView numberCartTextviewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (numberCartTextviewSwitch == null) {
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

      id = R.id.tv_base_price;
      JdFontTextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      JdFontTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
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

      id = R.id.v_review_star;
      ReviewStarView vReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStar == null) {
        break missingId;
      }

      // The root is cast only here, after all 15 lookups have passed. A missing child is therefore
      // reported before a root of the wrong class, which would throw ClassCastException at this
      // cast.
      return new ItemCartNumWaterfallSkuBinding((CardView) rootView, addCartImageview,
          addCartLayout, cartCountLayout, minusCartImageview, numberCartTextview,
          numberCartTextviewSwitch, reviewLayout, rvCoupon, skuImageView, skuNameTextview,
          tvBasePrice, tvDiscountPrice, tvReviewAverageScore, tvReviewCount, vReviewStar);
    }
    // The name has the package:type/entry form, so a missing coupon list produces a message ending
    // in ":id/rvCoupon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
