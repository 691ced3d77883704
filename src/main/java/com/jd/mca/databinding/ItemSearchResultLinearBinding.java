/*
 * Holds typed references to the views of the item_search_result_linear layout, whose root is a
 * CardView, so callers can reach each child without repeated id lookups. Both inflate overloads
 * inflate that layout and pass the root to bind, which finds twenty child views by id and hands
 * them to the private constructor. A binding is created only when every child was found, so each
 * public field is non-null from construction on. If any lookup fails, bind throws instead of
 * returning a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evil.rlayout.RoundTextView;
import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.NoTouchRecyclerView;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;
import com.jd.mca.widget.textview.SkuPriceTextView;
import com.view.text.view.TagTextView;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. The class is final,
 * its fields are final and set once, and the constructor is private, so bind is the only way to
 * create an instance.
 */
public final class ItemSearchResultLinearBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so callers see the root as a CardView. The public
   * skuImageCardview field is a different card, found by id among the root's descendants.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bottomRightGroup;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutSkuContent;

  @NonNull
  public final ImageView linearAddCartImageview;

  @NonNull
  public final JdFontTextView linearBasePriceTextview;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final NoTouchRecyclerView linearPromotionRecyclerview;

  @NonNull
  public final LinearLayout linearReviewLayout;

  @NonNull
  public final TextView linearReviewSummaryTextview;

  @NonNull
  public final TextView linearShippingWordTextview;

  @NonNull
  public final SkuImageView linearSkuImageView;

  @NonNull
  public final TagTextView linearSkuNameTextview;

  @NonNull
  public final SkuPriceTextView linearSkuPriceView;

  @NonNull
  public final RecyclerView linearSpecRecyclerview;

  @NonNull
  public final TextView linearSubscribeTextview;

  @NonNull
  public final RoundTextView linearSubscribedTextview;

  @NonNull
  public final TextView linearTvReviewAverageScore;

  @NonNull
  public final TextView linearTvReviewCount;

  @NonNull
  public final ReviewStarView linearVReviewStar;

  @NonNull
  public final CardView skuImageCardview;

  /**
   * Only stores the views. bind has already checked every argument for null, so the constructor
   * does no checks of its own.
   */
  private ItemSearchResultLinearBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bottomRightGroup, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout layoutSkuContent, @NonNull ImageView linearAddCartImageview,
      @NonNull JdFontTextView linearBasePriceTextview, @NonNull ConstraintLayout linearLayout,
      @NonNull NoTouchRecyclerView linearPromotionRecyclerview,
      @NonNull LinearLayout linearReviewLayout, @NonNull TextView linearReviewSummaryTextview,
      @NonNull TextView linearShippingWordTextview, @NonNull SkuImageView linearSkuImageView,
      @NonNull TagTextView linearSkuNameTextview, @NonNull SkuPriceTextView linearSkuPriceView,
      @NonNull RecyclerView linearSpecRecyclerview, @NonNull TextView linearSubscribeTextview,
      @NonNull RoundTextView linearSubscribedTextview, @NonNull TextView linearTvReviewAverageScore,
      @NonNull TextView linearTvReviewCount, @NonNull ReviewStarView linearVReviewStar,
      @NonNull CardView skuImageCardview) {
    this.rootView = rootView;
    this.bottomRightGroup = bottomRightGroup;
    this.layoutPrice = layoutPrice;
    this.layoutSkuContent = layoutSkuContent;
    this.linearAddCartImageview = linearAddCartImageview;
    this.linearBasePriceTextview = linearBasePriceTextview;
    this.linearLayout = linearLayout;
    this.linearPromotionRecyclerview = linearPromotionRecyclerview;
    this.linearReviewLayout = linearReviewLayout;
    this.linearReviewSummaryTextview = linearReviewSummaryTextview;
    this.linearShippingWordTextview = linearShippingWordTextview;
    this.linearSkuImageView = linearSkuImageView;
    this.linearSkuNameTextview = linearSkuNameTextview;
    this.linearSkuPriceView = linearSkuPriceView;
    this.linearSpecRecyclerview = linearSpecRecyclerview;
    this.linearSubscribeTextview = linearSubscribeTextview;
    this.linearSubscribedTextview = linearSubscribedTextview;
    this.linearTvReviewAverageScore = linearTvReviewAverageScore;
    this.linearTvReviewCount = linearTvReviewCount;
    this.linearVReviewStar = linearVReviewStar;
    this.skuImageCardview = skuImageCardview;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers can use card methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout_width and
   * layout_height against, so those root layout attributes are dropped. Use the three-argument
   * form when the view will go into a known parent.
   */
  @NonNull
  public static ItemSearchResultLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of the parent's
    // type. The inflater still returns the inflated root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.item_search_result_linear, parent, false);
    // parent may be null only when attachToParent is false. A null parent with true fails at
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultLinearBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below while id
    // still holds the resource being searched for. The only way out of the block without an
    // exception is the return at its end.
    missingId: {
      id = R.id.bottom_right_group;
      // findChildViewById returns null when no descendant has this id. If a view with the id
      // exists but is not a ConstraintLayout, the implicit generic cast on this assignment throws
      // ClassCastException instead of reaching the missing-id path. The same holds for every
      // lookup below.
      ConstraintLayout bottomRightGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightGroup == null) {
        break missingId;
      }

      // Suppose this lookup returns null. The break leaves id equal to R.id.layout_price, so the
      // exception names layout_price even though the earlier bottom_right_group lookup succeeded.
      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_sku_content;
      LinearLayout layoutSkuContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuContent == null) {
        break missingId;
      }

      id = R.id.linear_add_cart_imageview;
      ImageView linearAddCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (linearAddCartImageview == null) {
        break missingId;
      }

      id = R.id.linear_base_price_textview;
      JdFontTextView linearBasePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (linearBasePriceTextview == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_promotion_recyclerview;
      NoTouchRecyclerView linearPromotionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (linearPromotionRecyclerview == null) {
        break missingId;
      }

      id = R.id.linear_review_layout;
      LinearLayout linearReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearReviewLayout == null) {
        break missingId;
      }

      id = R.id.linear_review_summary_textview;
      TextView linearReviewSummaryTextview = ViewBindings.findChildViewById(rootView, id);
      if (linearReviewSummaryTextview == null) {
        break missingId;
      }

      id = R.id.linear_shipping_word_textview;
      TextView linearShippingWordTextview = ViewBindings.findChildViewById(rootView, id);
      if (linearShippingWordTextview == null) {
        break missingId;
      }

      id = R.id.linear_sku_image_view;
      SkuImageView linearSkuImageView = ViewBindings.findChildViewById(rootView, id);
      if (linearSkuImageView == null) {
        break missingId;
      }

      id = R.id.linear_sku_name_textview;
      TagTextView linearSkuNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (linearSkuNameTextview == null) {
        break missingId;
      }

      id = R.id.linear_sku_price_view;
      SkuPriceTextView linearSkuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (linearSkuPriceView == null) {
        break missingId;
      }

      id = R.id.linear_spec_recyclerview;
      RecyclerView linearSpecRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (linearSpecRecyclerview == null) {
        break missingId;
      }

      id = R.id.linear_subscribe_textview;
      TextView linearSubscribeTextview = ViewBindings.findChildViewById(rootView, id);
      if (linearSubscribeTextview == null) {
        break missingId;
      }

      id = R.id.linear_subscribed_textview;
      RoundTextView linearSubscribedTextview = ViewBindings.findChildViewById(rootView, id);
      if (linearSubscribedTextview == null) {
        break missingId;
      }

      id = R.id.linear_tv_review_average_score;
      TextView linearTvReviewAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (linearTvReviewAverageScore == null) {
        break missingId;
      }

      id = R.id.linear_tv_review_count;
      TextView linearTvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (linearTvReviewCount == null) {
        break missingId;
      }

      id = R.id.linear_v_review_star;
      ReviewStarView linearVReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (linearVReviewStar == null) {
        break missingId;
      }

      id = R.id.sku_image_cardview;
      CardView skuImageCardview = ViewBindings.findChildViewById(rootView, id);
      if (skuImageCardview == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type
      // (TextView, LinearLayout, ConstraintLayout), so a swap would still compile but wire fields
      // to the wrong views. The cast also requires the root to be a CardView, or it throws
      // ClassCastException.
      return new ItemSearchResultLinearBinding((CardView) rootView, bottomRightGroup, layoutPrice,
          layoutSkuContent, linearAddCartImageview, linearBasePriceTextview, linearLayout,
          linearPromotionRecyclerview, linearReviewLayout, linearReviewSummaryTextview,
          linearShippingWordTextview, linearSkuImageView, linearSkuNameTextview, linearSkuPriceView,
          linearSpecRecyclerview, linearSubscribeTextview, linearSubscribedTextview,
          linearTvReviewAverageScore, linearTvReviewCount, linearVReviewStar, skuImageCardview);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, instead of surfacing later as a null field, which
    // the constructor never allows.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
