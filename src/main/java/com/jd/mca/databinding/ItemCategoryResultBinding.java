/*
 * Maps an inflated item_category_result layout, rooted at a CardView, onto fifteen typed fields
 * covering the item's image, name, prices, promotion views, spec list and review row. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves each child in order and
 * constructs the binding only after every lookup succeeds. If any child is missing, bind throws an
 * exception that names the first missing id.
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

public final class ItemCategoryResultBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a CardView because bind casts it to that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field refers to the child that bind found under the matching R.id. The references
   * are final, so a binding stays tied to one inflated tree.
   */
  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final ImageView ivAddToCart;

  @NonNull
  public final SkuImageView ivCategoryResultSku;

  @NonNull
  public final NoTouchRecyclerView promotionRecyclerview;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final TextView reviewSummaryTextview;

  @NonNull
  public final SkuPriceTextView skuPriceView;

  @NonNull
  public final RecyclerView specRecyclerview;

  @NonNull
  public final TextView tvReviewAverageScore;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final ImageView uniquePromoIv;

  @NonNull
  public final LinearLayout uniquePromoLl;

  @NonNull
  public final TextView uniquePromoTv;

  @NonNull
  public final ReviewStarView vReviewStar;

  /**
   * Assigns the fifteen children without checks; bind, the only caller, passes only non-null
   * lookups.
   */
  private ItemCategoryResultBinding(@NonNull CardView rootView,
      @NonNull JdFontTextView basePriceTextview, @NonNull ImageView ivAddToCart,
      @NonNull SkuImageView ivCategoryResultSku,
      @NonNull NoTouchRecyclerView promotionRecyclerview, @NonNull LinearLayout reviewLayout,
      @NonNull TextView reviewSummaryTextview, @NonNull SkuPriceTextView skuPriceView,
      @NonNull RecyclerView specRecyclerview, @NonNull TextView tvReviewAverageScore,
      @NonNull TextView tvReviewCount, @NonNull TextView tvSkuName, @NonNull ImageView uniquePromoIv,
      @NonNull LinearLayout uniquePromoLl, @NonNull TextView uniquePromoTv,
      @NonNull ReviewStarView vReviewStar) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.ivAddToCart = ivAddToCart;
    this.ivCategoryResultSku = ivCategoryResultSku;
    this.promotionRecyclerview = promotionRecyclerview;
    this.reviewLayout = reviewLayout;
    this.reviewSummaryTextview = reviewSummaryTextview;
    this.skuPriceView = skuPriceView;
    this.specRecyclerview = specRecyclerview;
    this.tvReviewAverageScore = tvReviewAverageScore;
    this.tvReviewCount = tvReviewCount;
    this.tvSkuName = tvSkuName;
    this.uniquePromoIv = uniquePromoIv;
    this.uniquePromoLl = uniquePromoLl;
    this.uniquePromoTv = uniquePromoTv;
    this.vReviewStar = vReviewStar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attachToRoot stays false so the returned view is the
    // CardView root that bind expects.
    View root = inflater.inflate(R.layout.item_category_result, parent, false);
    // Callers that pass true must give a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Checks run in this listed order and stop at the first absent child. For example, with
      // base_price_textview and iv_add_to_cart present but iv_category_result_sku missing, id ends
      // as R.id.iv_category_result_sku.
      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.iv_add_to_cart;
      ImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
        break missingId;
      }

      id = R.id.iv_category_result_sku;
      SkuImageView ivCategoryResultSku = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryResultSku == null) {
        break missingId;
      }

      id = R.id.promotion_recyclerview;
      NoTouchRecyclerView promotionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (promotionRecyclerview == null) {
        break missingId;
      }

      // Lookups search only beneath this root. The review ids shared with the cart item layout
      // therefore pick up this card's own views.
      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.review_summary_textview;
      TextView reviewSummaryTextview = ViewBindings.findChildViewById(rootView, id);
      if (reviewSummaryTextview == null) {
        break missingId;
      }

      // The declared type SkuPriceTextView means the view found under this id must be that class
      // or a subclass for the assignment to hold.
      id = R.id.sku_price_view;
      SkuPriceTextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      id = R.id.spec_recyclerview;
      RecyclerView specRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (specRecyclerview == null) {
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

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.unique_promo_iv;
      ImageView uniquePromoIv = ViewBindings.findChildViewById(rootView, id);
      if (uniquePromoIv == null) {
        break missingId;
      }

      id = R.id.unique_promo_ll;
      LinearLayout uniquePromoLl = ViewBindings.findChildViewById(rootView, id);
      if (uniquePromoLl == null) {
        break missingId;
      }

      id = R.id.unique_promo_tv;
      TextView uniquePromoTv = ViewBindings.findChildViewById(rootView, id);
      if (uniquePromoTv == null) {
        break missingId;
      }

      id = R.id.v_review_star;
      ReviewStarView vReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStar == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups return non-null. A root that is not a CardView makes
      // the cast throw ClassCastException.
      return new ItemCategoryResultBinding((CardView) rootView, basePriceTextview, ivAddToCart,
          ivCategoryResultSku, promotionRecyclerview, reviewLayout, reviewSummaryTextview,
          skuPriceView, specRecyclerview, tvReviewAverageScore, tvReviewCount, tvSkuName,
          uniquePromoIv, uniquePromoLl, uniquePromoTv, vReviewStar);
    }
    // getResourceName yields the package:type/entry form of the failing id; in the example above
    // the message ends in id/iv_category_result_sku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
