/*
 * Gives typed access to the item_search_result_grid layout: a CardView root and thirteen views
 * found beneath it, including custom widget types from the app and from a text-tag library. The
 * root is exposed twice, as the private rootView returned by getRoot and as the public gridLayout
 * field. inflate always delegates to bind, which checks the thirteen child ids one by one and
 * throws on the first absent one, so a returned holder always has every field set.
 * ItemSearchResultBinding also calls bind on an included view to build this holder as a nested
 * part.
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

public final class ItemSearchResultGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView gridAddCartImageview;

  @NonNull
  public final JdFontTextView gridBasePriceTextview;

  /**
   * Refers to the same CardView object as rootView, because the root itself carries this id.
   */
  @NonNull
  public final CardView gridLayout;

  /**
   * Typed as the app's own RecyclerView subclass, so the layout must declare that exact class for
   * this id, or the typed lookup fails.
   */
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

  /**
   * Arguments are positional and many share a type (three TextViews, two ImageViews, two
   * CardViews), so the order must match the call in bind exactly or fields will silently point at
   * the wrong views.
   */
  private ItemSearchResultGridBinding(@NonNull CardView rootView,
      @NonNull ImageView gridAddCartImageview, @NonNull JdFontTextView gridBasePriceTextview,
      @NonNull CardView gridLayout, @NonNull NoTouchRecyclerView gridPromotionRecyclerview,
      @NonNull LinearLayout gridReviewLayout, @NonNull TextView gridReviewSummaryTextview,
      @NonNull SkuImageView gridSkuImageView, @NonNull TagTextView gridSkuNameTextview,
      @NonNull SkuPriceTextView gridSkuPriceView, @NonNull RecyclerView gridSpecRecyclerview,
      @NonNull ImageView gridSubscribeIv, @NonNull TextView gridTvReviewAverageScore,
      @NonNull TextView gridTvReviewCount, @NonNull ReviewStarView gridVReviewStar) {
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
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the CardView root; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_result_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block's break sends control to the throw with id left at the failing lookup; for
    // example, if grid_spec_recyclerview is missing, the eight earlier lookups succeed and the
    // message names grid_spec_recyclerview.
    missingId: {
      id = R.id.grid_add_cart_imageview;
      ImageView gridAddCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (gridAddCartImageview == null) {
        break missingId;
      }

      id = R.id.grid_base_price_textview;
      // The lookup's generic return type takes the declared local type, so a view of the wrong
      // class under this id raises ClassCastException rather than the missing-view exception.
      JdFontTextView gridBasePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (gridBasePriceTextview == null) {
        break missingId;
      }

      // No lookup is done here because ViewBindings.findChildViewById searches only below rootView
      // and would not find the root's own id; the cast also leaves id unchanged, so it never
      // affects which name is reported.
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

      // Reached only when all thirteen lookups returned non-null, so every field of the new holder
      // is set; gridLayout and rootView are the same object.
      return new ItemSearchResultGridBinding((CardView) rootView, gridAddCartImageview,
          gridBasePriceTextview, gridLayout, gridPromotionRecyclerview, gridReviewLayout,
          gridReviewSummaryTextview, gridSkuImageView, gridSkuNameTextview, gridSkuPriceView,
          gridSpecRecyclerview, gridSubscribeIv, gridTvReviewAverageScore, gridTvReviewCount,
          gridVReviewStar);
    }
    // Runs only after a break, using the id of the first child that was not found; a complete
    // layout never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
