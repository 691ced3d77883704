/*
 * Holds typed references to the views of the item_home_category_sku layout, whose CardView root
 * has eleven required children. Callers either inflate the layout through inflate, which hands the
 * new root to bind, or pass an existing root straight to bind. bind looks up every child by id in
 * a fixed order and builds an instance only when all of them are found, so each public field is
 * non-null afterwards. A missing child ends in a NullPointerException that names its id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.NoTouchRecyclerView;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;
import com.view.text.view.TagTextView;

public final class ItemHomeCategorySkuBinding implements ViewBinding {
  /**
   * The CardView that bind received; it is private and reachable only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout addCartImageview;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final LinearLayout reviewLayout;

  /**
   * Declared as NoTouchRecyclerView, so the view under id rvCoupon must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoTouchRecyclerView rvCoupon;

  @NonNull
  public final SkuImageView skuImageView;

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
  public final ReviewStarView vReviewStar;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private ItemHomeCategorySkuBinding(@NonNull CardView rootView,
      @NonNull FrameLayout addCartImageview, @NonNull JdFontTextView basePriceTextview,
      @NonNull LinearLayout reviewLayout, @NonNull NoTouchRecyclerView rvCoupon,
      @NonNull SkuImageView skuImageView, @NonNull TagTextView skuNameTextview,
      @NonNull JdFontTextView skuPriceView, @NonNull ImageView subscribeIv,
      @NonNull TextView tvReviewAverageScore, @NonNull TextView tvReviewCount,
      @NonNull ReviewStarView vReviewStar) {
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
    this.vReviewStar = vReviewStar;
  }

  /**
   * Returns CardView rather than View, narrowing ViewBinding's getRoot, so callers can use card
   * methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from one, and the caller must add the
   * root to a view tree itself.
   */
  @NonNull
  public static ItemHomeCategorySkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when the caller asked to attach, so the parent only
   * supplies layout params and addView does the attaching; when attachToParent is true, parent
   * must not be null, since addView is called on it.
   */
  @NonNull
  public static ItemHomeCategorySkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_category_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the eleven children is absent, and ClassCastException if
   * rootView is not a CardView; the children are checked before that cast, so a missing child is
   * reported first.
   */
  @NonNull
  public static ItemHomeCategorySkuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if review_layout is
      // absent, the two earlier finds succeed and id is left at R.id.review_layout.
      id = R.id.add_cart_imageview;
      FrameLayout addCartImageview = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v_review_star;
      ReviewStarView vReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStar == null) {
        break missingId;
      }

      // Only reached when all eleven lookups found a view, so every argument passed here is
      // non-null.
      return new ItemHomeCategorySkuBinding((CardView) rootView, addCartImageview, basePriceTextview,
          reviewLayout, rvCoupon, skuImageView, skuNameTextview, skuPriceView, subscribeIv,
          tvReviewAverageScore, tvReviewCount, vReviewStar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
