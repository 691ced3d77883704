/*
 * Wraps one inflated item_cart_recommend layout and exposes its twelve required child views as
 * typed public fields. Both inflate overloads end in bind, and so does a caller that passes an
 * already inflated root. bind looks up each child under the root and calls the private constructor
 * only after every lookup succeeds. A binding therefore exists only when all twelve children were
 * found, so later code can read the fields without null checks.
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

public final class ItemCartRecommendBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as a FrameLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching R.id. The constructor
   * assigns it once, so it points at the same view for the binding's whole life.
   */
  @NonNull
  public final ImageView addCartImageview;

  @NonNull
  public final LinearLayout addCartLayout;

  @NonNull
  public final ImageView minusCartImageview;

  @NonNull
  public final JdFontTextView numberCartTextview;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final NoTouchRecyclerView rvCoupon;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final JdFontTextView tvBasePrice;

  @NonNull
  public final JdFontTextView tvDiscountPrice;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final ReviewStarView vReviewStar;

  private ItemCartRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addCartImageview, @NonNull LinearLayout addCartLayout,
      @NonNull ImageView minusCartImageview, @NonNull JdFontTextView numberCartTextview,
      @NonNull LinearLayout reviewLayout, @NonNull NoTouchRecyclerView rvCoupon,
      @NonNull SkuImageView skuImageView, @NonNull TextView skuNameTextview,
      @NonNull JdFontTextView tvBasePrice, @NonNull JdFontTextView tvDiscountPrice,
      @NonNull TextView tvReviewCount, @NonNull ReviewStarView vReviewStar) {
    this.rootView = rootView;
    this.addCartImageview = addCartImageview;
    this.addCartLayout = addCartLayout;
    this.minusCartImageview = minusCartImageview;
    this.numberCartTextview = numberCartTextview;
    this.reviewLayout = reviewLayout;
    this.rvCoupon = rvCoupon;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.tvBasePrice = tvBasePrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvReviewCount = tvReviewCount;
    this.vReviewStar = vReviewStar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root then gets no layout params from a
    // parent, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params from the
    // parent without attaching. Any attachment happens in the next step, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_cart_recommend, parent, false);
    // A caller passing true must supply a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are absent only the first in
      // this sequence is named. For example, with add_cart_imageview present and add_cart_layout
      // missing, id holds R.id.add_cart_layout at the break.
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

      // The search covers only views beneath rootView, so an id such as review_layout still
      // resolves to this item's own child even if other layouts use it too.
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
      TextView skuNameTextview = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all twelve lookups return non-null. The cast throws ClassCastException
      // if the given root is not a FrameLayout.
      return new ItemCartRecommendBinding((FrameLayout) rootView, addCartImageview, addCartLayout,
          minusCartImageview, numberCartTextview, reviewLayout, rvCoupon, skuImageView,
          skuNameTextview, tvBasePrice, tvDiscountPrice, tvReviewCount, vReviewStar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so in the
    // example above the message ends in id/add_cart_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
