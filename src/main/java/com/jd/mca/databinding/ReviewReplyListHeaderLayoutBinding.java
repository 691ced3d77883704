/*
 * Binds R.layout.review_reply_list_header_layout to public final view fields. Both inflate
 * overloads end in bind, which looks up 35 child views by id in a fixed order. When all are
 * present, bind passes them with the root to the private constructor; the first missing id instead
 * aborts with a NullPointerException that names it. The fields are assigned once and keep pointing
 * at the same views for the binding's lifetime, so a binding made for one inflated header never
 * refers to another. No other state is stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evil.rlayout.RoundTextView;
import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;
import com.jd.mca.widget.textview.SkuPriceTextView;
import com.view.text.view.TagTextView;

public final class ReviewReplyListHeaderLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageview;

  @NonNull
  public final ConstraintLayout bottomRightGroup;

  /**
   * One of three CardView fields, with cardviewSku and skuImageCardview; each comes from its own
   * id in bind, so they are separate views.
   */
  @NonNull
  public final CardView cardviewComment;

  @NonNull
  public final CardView cardviewSku;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final TextView dateTextview;

  /**
   * Only the RecyclerView itself is held here; its adapter and items are set by code that uses the
   * binding, not by bind.
   */
  @NonNull
  public final RecyclerView imageRecyclerview;

  @NonNull
  public final ImageView ivExtraFeedback;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutSkuContent;

  @NonNull
  public final ImageView linearAddCartImageview;

  @NonNull
  public final JdFontTextView linearBasePriceTextview;

  /**
   * Typed ConstraintLayout despite its name, like rootView; casting it to LinearLayout would throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout linearReviewLayout;

  /**
   * The linear-prefixed fields are found by id anywhere under rootView in bind, not by searching
   * inside linearLayout, so moving one of them to another container in the layout does not stop it
   * being bound.
   */
  @NonNull
  public final SkuImageView linearSkuImageView;

  @NonNull
  public final TagTextView linearSkuNameTextview;

  @NonNull
  public final SkuPriceTextView linearSkuPriceView;

  @NonNull
  public final TextView linearSubscribeTextview;

  @NonNull
  public final RoundTextView linearSubscribedTextview;

  @NonNull
  public final TextView linearTvReviewAverageScore;

  /**
   * linearTvReviewCount and linearVReviewStar have counterparts, tvReviewCount and vReviewStar,
   * bound to different ids; setting one leaves the other as it was.
   */
  @NonNull
  public final TextView linearTvReviewCount;

  @NonNull
  public final ReviewStarView linearVReviewStar;

  @NonNull
  public final LinearLayout llFeedbackButton;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llReviewStar;

  @NonNull
  public final TextView nickTextview;

  @NonNull
  public final RelativeLayout rlCommentCard;

  @NonNull
  public final CardView skuImageCardview;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReportAndBlock;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Last in lookup order, so it is reported as missing only when every earlier view was found.
   */
  @NonNull
  public final ReviewStarView vReviewStar;

  /**
   * Private, so instances come only from bind, after every view was found. Arguments are
   * positional and many neighbours share a type, such as the runs of TextView and LinearLayout
   * parameters. Swapping two of them in the call from bind would still compile but would bind
   * fields to the wrong views.
   */
  private ReviewReplyListHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageview, @NonNull ConstraintLayout bottomRightGroup,
      @NonNull CardView cardviewComment, @NonNull CardView cardviewSku,
      @NonNull TextView contentTextview, @NonNull TextView dateTextview,
      @NonNull RecyclerView imageRecyclerview, @NonNull ImageView ivExtraFeedback,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutSkuContent,
      @NonNull ImageView linearAddCartImageview, @NonNull JdFontTextView linearBasePriceTextview,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout linearReviewLayout,
      @NonNull SkuImageView linearSkuImageView, @NonNull TagTextView linearSkuNameTextview,
      @NonNull SkuPriceTextView linearSkuPriceView, @NonNull TextView linearSubscribeTextview,
      @NonNull RoundTextView linearSubscribedTextview,
      @NonNull TextView linearTvReviewAverageScore, @NonNull TextView linearTvReviewCount,
      @NonNull ReviewStarView linearVReviewStar, @NonNull LinearLayout llFeedbackButton,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llReply,
      @NonNull LinearLayout llReviewStar, @NonNull TextView nickTextview,
      @NonNull RelativeLayout rlCommentCard, @NonNull CardView skuImageCardview,
      @NonNull TextView tvLike, @NonNull TextView tvReply, @NonNull TextView tvReportAndBlock,
      @NonNull TextView tvReviewCount, @NonNull TextView tvTranslate,
      @NonNull ReviewStarView vReviewStar) {
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.bottomRightGroup = bottomRightGroup;
    this.cardviewComment = cardviewComment;
    this.cardviewSku = cardviewSku;
    this.contentTextview = contentTextview;
    this.dateTextview = dateTextview;
    this.imageRecyclerview = imageRecyclerview;
    this.ivExtraFeedback = ivExtraFeedback;
    this.layoutPrice = layoutPrice;
    this.layoutSkuContent = layoutSkuContent;
    this.linearAddCartImageview = linearAddCartImageview;
    this.linearBasePriceTextview = linearBasePriceTextview;
    this.linearLayout = linearLayout;
    this.linearReviewLayout = linearReviewLayout;
    this.linearSkuImageView = linearSkuImageView;
    this.linearSkuNameTextview = linearSkuNameTextview;
    this.linearSkuPriceView = linearSkuPriceView;
    this.linearSubscribeTextview = linearSubscribeTextview;
    this.linearSubscribedTextview = linearSubscribedTextview;
    this.linearTvReviewAverageScore = linearTvReviewAverageScore;
    this.linearTvReviewCount = linearTvReviewCount;
    this.linearVReviewStar = linearVReviewStar;
    this.llFeedbackButton = llFeedbackButton;
    this.llInfo = llInfo;
    this.llReply = llReply;
    this.llReviewStar = llReviewStar;
    this.nickTextview = nickTextview;
    this.rlCommentCard = rlCommentCard;
    this.skuImageCardview = skuImageCardview;
    this.tvLike = tvLike;
    this.tvReply = tvReply;
    this.tvReportAndBlock = tvReportAndBlock;
    this.tvReviewCount = tvReviewCount;
    this.tvTranslate = tvTranslate;
    // Every field is assigned exactly once here, and being final, none can later be pointed at
    // another view.
    this.vReviewStar = vReviewStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers get the
    // root's layout type without a cast.
    return rootView;
  }

  @NonNull
  public static ReviewReplyListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params from a container and nothing is attached; the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewReplyListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the header's own root, not parent; a non-null
    // parent only supplies layout params here, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.review_reply_list_header_layout, parent, false);
    // Passing true for attachToParent requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under root, so attaching it first does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static ReviewReplyListHeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // A failed lookup breaks out of this block past the return, with id still holding the view
    // that was not found; the statements after the block run only in that case.
    missingId: {
      // Lookup order decides which id is reported: with avatar_imageview and v_review_star both
      // missing, the break happens here and the message names avatar_imageview, not v_review_star.
      id = R.id.avatar_imageview;
      ImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.bottom_right_group;
      ConstraintLayout bottomRightGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightGroup == null) {
        break missingId;
      }

      id = R.id.cardview_comment;
      CardView cardviewComment = ViewBindings.findChildViewById(rootView, id);
      if (cardviewComment == null) {
        break missingId;
      }

      id = R.id.cardview_sku;
      CardView cardviewSku = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSku == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.image_recyclerview;
      RecyclerView imageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_extra_feedback;
      ImageView ivExtraFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraFeedback == null) {
        break missingId;
      }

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
      // findChildViewById is generic, so its result is cast to JdFontTextView at this assignment;
      // a view of another class under this id throws ClassCastException here instead of returning
      // null.
      JdFontTextView linearBasePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (linearBasePriceTextview == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_review_layout;
      LinearLayout linearReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearReviewLayout == null) {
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

      id = R.id.ll_feedback_button;
      LinearLayout llFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackButton == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_review_star;
      LinearLayout llReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (llReviewStar == null) {
        break missingId;
      }

      id = R.id.nick_textview;
      TextView nickTextview = ViewBindings.findChildViewById(rootView, id);
      if (nickTextview == null) {
        break missingId;
      }

      id = R.id.rl_comment_card;
      RelativeLayout rlCommentCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentCard == null) {
        break missingId;
      }

      id = R.id.sku_image_cardview;
      CardView skuImageCardview = ViewBindings.findChildViewById(rootView, id);
      if (skuImageCardview == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_report_and_block;
      TextView tvReportAndBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAndBlock == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.v_review_star;
      ReviewStarView vReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStar == null) {
        break missingId;
      }

      // All lookups succeeded. The cast throws ClassCastException when rootView is not a
      // ConstraintLayout, such as a view from another layout, and the argument order must match
      // the constructor parameters.
      return new ReviewReplyListHeaderLayoutBinding((ConstraintLayout) rootView, avatarImageview,
          bottomRightGroup, cardviewComment, cardviewSku, contentTextview, dateTextview,
          imageRecyclerview, ivExtraFeedback, layoutPrice, layoutSkuContent, linearAddCartImageview,
          linearBasePriceTextview, linearLayout, linearReviewLayout, linearSkuImageView,
          linearSkuNameTextview, linearSkuPriceView, linearSubscribeTextview,
          linearSubscribedTextview, linearTvReviewAverageScore, linearTvReviewCount,
          linearVReviewStar, llFeedbackButton, llInfo, llReply, llReviewStar, nickTextview,
          rlCommentCard, skuImageCardview, tvLike, tvReply, tvReportAndBlock, tvReviewCount,
          tvTranslate, vReviewStar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
