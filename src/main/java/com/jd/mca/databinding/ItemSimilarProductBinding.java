/*
 * Wraps a product card layout whose root is a CardView, giving callers typed references to its
 * image, name, price, tag, promotion, spec, subscribe and review views so they need no repeated
 * lookups. Callers either use one of the inflate overloads, which both end in bind, or call bind
 * directly on a view that already has this layout. bind resolves every child by ID in a fixed
 * order and throws as soon as one is absent, so a returned binding always has every field
 * non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.NoTouchRecyclerView;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;
import com.jd.mca.widget.textview.SkuPriceTextView;
import com.view.text.view.TagTextView;

public final class ItemSimilarProductBinding implements ViewBinding {
  /**
   * Same object as gridLayout: the layout's root CardView, which getRoot returns.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView gridAddCartImageview;

  @NonNull
  public final JdFontTextView gridBasePriceTextview;

  /**
   * Not looked up by ID; bind fills it by casting the root itself, so this field and getRoot refer
   * to one CardView.
   */
  @NonNull
  public final CardView gridLayout;

  @NonNull
  public final NoTouchRecyclerView gridPromotionRecyclerview;

  @NonNull
  public final LinearLayout gridReviewLayout;

  @NonNull
  public final TextView gridReviewSummaryTextview;

  @NonNull
  public final SkuImageView gridSkuImageView;

  @NonNull
  public final TagTextView gridSkuNameTextview;

  @NonNull
  public final SkuPriceTextView gridSkuPriceView;

  @NonNull
  public final RecyclerView gridSpecRecyclerview;

  @NonNull
  public final ImageView gridSubscribeIv;

  @NonNull
  public final TextView gridTvReviewAverageScore;

  @NonNull
  public final TextView gridTvReviewCount;

  @NonNull
  public final ReviewStarView gridVReviewStar;

  @NonNull
  public final TextView tagTextview;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * exists.
   */
  private ItemSimilarProductBinding(@NonNull CardView rootView,
      @NonNull ImageView gridAddCartImageview, @NonNull JdFontTextView gridBasePriceTextview,
      @NonNull CardView gridLayout, @NonNull NoTouchRecyclerView gridPromotionRecyclerview,
      @NonNull LinearLayout gridReviewLayout, @NonNull TextView gridReviewSummaryTextview,
      @NonNull SkuImageView gridSkuImageView, @NonNull TagTextView gridSkuNameTextview,
      @NonNull SkuPriceTextView gridSkuPriceView, @NonNull RecyclerView gridSpecRecyclerview,
      @NonNull ImageView gridSubscribeIv, @NonNull TextView gridTvReviewAverageScore,
      @NonNull TextView gridTvReviewCount, @NonNull ReviewStarView gridVReviewStar,
      @NonNull TextView tagTextview) {
    this.rootView = rootView;
    this.gridAddCartImageview = gridAddCartImageview;
    this.gridBasePriceTextview = gridBasePriceTextview;
    this.gridLayout = gridLayout;
    this.gridPromotionRecyclerview = gridPromotionRecyclerview;
    this.gridReviewLayout = gridReviewLayout;
    this.gridReviewSummaryTextview = gridReviewSummaryTextview;
    this.gridSkuImageView = gridSkuImageView;
    this.gridSkuNameTextview = gridSkuNameTextview;
    this.gridSkuPriceView = gridSkuPriceView;
    this.gridSpecRecyclerview = gridSpecRecyclerview;
    this.gridSubscribeIv = gridSubscribeIv;
    this.gridTvReviewAverageScore = gridTvReviewAverageScore;
    this.gridTvReviewCount = gridTvReviewCount;
    this.gridVReviewStar = gridVReviewStar;
    this.tagTextview = tagTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than the parent; the parent is still used to build layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_similar_product, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below with id still set to the ID
    // that failed, while finishing all lookups returns from inside the block.
    missingId: {
      id = R.id.grid_add_cart_imageview;
      ImageView gridAddCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (gridAddCartImageview == null) {
        break missingId;
      }

      id = R.id.grid_base_price_textview;
      JdFontTextView gridBasePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (gridBasePriceTextview == null) {
        break missingId;
      }

      // The root is itself the grid layout, so it is cast rather than searched for; a root that is
      // not a CardView throws ClassCastException here.
      CardView gridLayout = (CardView) rootView;

      id = R.id.grid_promotion_recyclerview;
      NoTouchRecyclerView gridPromotionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gridPromotionRecyclerview == null) {
        break missingId;
      }

      id = R.id.grid_review_layout;
      LinearLayout gridReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridReviewLayout == null) {
        break missingId;
      }

      id = R.id.grid_review_summary_textview;
      TextView gridReviewSummaryTextview = ViewBindings.findChildViewById(rootView, id);
      if (gridReviewSummaryTextview == null) {
        break missingId;
      }

      id = R.id.grid_sku_image_view;
      SkuImageView gridSkuImageView = ViewBindings.findChildViewById(rootView, id);
      if (gridSkuImageView == null) {
        break missingId;
      }

      id = R.id.grid_sku_name_textview;
      TagTextView gridSkuNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (gridSkuNameTextview == null) {
        break missingId;
      }

      id = R.id.grid_sku_price_view;
      SkuPriceTextView gridSkuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (gridSkuPriceView == null) {
        break missingId;
      }

      id = R.id.grid_spec_recyclerview;
      RecyclerView gridSpecRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gridSpecRecyclerview == null) {
        break missingId;
      }

      id = R.id.grid_subscribe_iv;
      ImageView gridSubscribeIv = ViewBindings.findChildViewById(rootView, id);
      if (gridSubscribeIv == null) {
        break missingId;
      }

      id = R.id.grid_tv_review_average_score;
      TextView gridTvReviewAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (gridTvReviewAverageScore == null) {
        break missingId;
      }

      id = R.id.grid_tv_review_count;
      TextView gridTvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (gridTvReviewCount == null) {
        break missingId;
      }

      id = R.id.grid_v_review_star;
      ReviewStarView gridVReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (gridVReviewStar == null) {
        break missingId;
      }

      // Typed as a plain TextView, so only TextView methods are reachable through this field,
      // whatever subclass the layout uses.
      id = R.id.tag_textview;
      TextView tagTextview = ViewBindings.findChildViewById(rootView, id);
      if (tagTextview == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as gridLayout, and runs only after all
      // fourteen child lookups have succeeded.
      return new ItemSimilarProductBinding((CardView) rootView, gridAddCartImageview,
          gridBasePriceTextview, gridLayout, gridPromotionRecyclerview, gridReviewLayout,
          gridReviewSummaryTextview, gridSkuImageView, gridSkuNameTextview, gridSkuPriceView,
          gridSpecRecyclerview, gridSubscribeIv, gridTvReviewAverageScore, gridTvReviewCount,
          gridVReviewStar, tagTextview);
    }
    // Reached only through a break. For example, if grid_review_layout is absent, id still holds
    // R.id.grid_review_layout, getResourceName turns it into its full resource name for the
    // message, and the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
