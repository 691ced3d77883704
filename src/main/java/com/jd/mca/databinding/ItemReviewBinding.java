/*
 * Binds the review list row layout to typed fields: reviewer avatar, nick, date, content and
 * stars, an image list, like, translate and report actions, a feedback area, and two reply
 * sections with their own avatars, texts and dividers. inflate creates the layout and passes its
 * root to bind. bind resolves 27 required children in a fixed order and stops at the first missing
 * one, reporting it by resource name. The binding holds only references; showing, hiding or
 * filling these views is left to whoever holds the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.textview.EllipsizeTextView;

public final class ItemReviewBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be a RelativeLayout or
   * a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarImageview;

  @NonNull
  public final TextView contentTextview;

  /**
   * Typed as plain View, so any element kind carrying this id satisfies the lookup.
   */
  @NonNull
  public final View customerDividerView;

  @NonNull
  public final TextView dateTextview;

  /**
   * Like customerDividerView, this accepts any element type for its id.
   */
  @NonNull
  public final View dividerView;

  /**
   * Image list inside the row. Its adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView imageRecyclerview;

  @NonNull
  public final ImageView ivCustomerAvatar;

  @NonNull
  public final ImageView ivExtraFeedback;

  @NonNull
  public final ImageView ivOchamaAvatar;

  @NonNull
  public final LinearLayout llCustomerReply;

  @NonNull
  public final LinearLayout llFeedbackButton;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llOchamaReply;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llReviewStar;

  @NonNull
  public final TextView nickTextview;

  /**
   * A third divider typed as plain View, so any element type with this id is accepted.
   */
  @NonNull
  public final View ochamaDividerView;

  @NonNull
  public final TextView switchCustomerReply;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * Declared with the custom EllipsizeTextView type, so the element with this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final EllipsizeTextView tvCustomerReply;

  @NonNull
  public final TextView tvLike;

  /**
   * Same custom type as tvCustomerReply, with the same requirement on the layout element.
   */
  @NonNull
  public final EllipsizeTextView tvOchamaReply;

  /**
   * Declared as LinearLayout whatever its name suggests, so the layout element with this id must
   * be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout tvReply;

  @NonNull
  public final TextView tvReportAndBlock;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final ReviewStarView vReviewStar;

  /**
   * Private, so only bind creates instances, and only after all 27 children were found non-null.
   */
  private ItemReviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImageview,
      @NonNull TextView contentTextview, @NonNull View customerDividerView,
      @NonNull TextView dateTextview, @NonNull View dividerView,
      @NonNull RecyclerView imageRecyclerview, @NonNull ImageView ivCustomerAvatar,
      @NonNull ImageView ivExtraFeedback, @NonNull ImageView ivOchamaAvatar,
      @NonNull LinearLayout llCustomerReply, @NonNull LinearLayout llFeedbackButton,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llOchamaReply,
      @NonNull LinearLayout llReply, @NonNull LinearLayout llReviewStar,
      @NonNull TextView nickTextview, @NonNull View ochamaDividerView,
      @NonNull TextView switchCustomerReply, @NonNull TextView tvCustomerName,
      @NonNull EllipsizeTextView tvCustomerReply, @NonNull TextView tvLike,
      @NonNull EllipsizeTextView tvOchamaReply, @NonNull LinearLayout tvReply,
      @NonNull TextView tvReportAndBlock, @NonNull TextView tvTranslate,
      @NonNull ReviewStarView vReviewStar) {
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.contentTextview = contentTextview;
    this.customerDividerView = customerDividerView;
    this.dateTextview = dateTextview;
    this.dividerView = dividerView;
    this.imageRecyclerview = imageRecyclerview;
    this.ivCustomerAvatar = ivCustomerAvatar;
    this.ivExtraFeedback = ivExtraFeedback;
    this.ivOchamaAvatar = ivOchamaAvatar;
    this.llCustomerReply = llCustomerReply;
    this.llFeedbackButton = llFeedbackButton;
    this.llInfo = llInfo;
    this.llOchamaReply = llOchamaReply;
    this.llReply = llReply;
    this.llReviewStar = llReviewStar;
    this.nickTextview = nickTextview;
    this.ochamaDividerView = ochamaDividerView;
    this.switchCustomerReply = switchCustomerReply;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerReply = tvCustomerReply;
    this.tvLike = tvLike;
    this.tvOchamaReply = tvOchamaReply;
    this.tvReply = tvReply;
    this.tvReportAndBlock = tvReportAndBlock;
    this.tvTranslate = tvTranslate;
    this.vReviewStar = vReviewStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container. Callers placing it in a
   * list usually use the three-argument overload instead.
   */
  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, which keeps the return value the layout root
    // for bind. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several ids are missing only the first in this order is
    // reported. For example, if both date_textview and tv_like are gone, the message names
    // date_textview.
    missingId: {
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches.
      id = R.id.avatar_imageview;
      ImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.customer_divider_view;
      View customerDividerView = ViewBindings.findChildViewById(rootView, id);
      if (customerDividerView == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.image_recyclerview;
      RecyclerView imageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_customer_avatar;
      ImageView ivCustomerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_extra_feedback;
      ImageView ivExtraFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraFeedback == null) {
        break missingId;
      }

      id = R.id.iv_ochama_avatar;
      ImageView ivOchamaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOchamaAvatar == null) {
        break missingId;
      }

      id = R.id.ll_customer_reply;
      LinearLayout llCustomerReply = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerReply == null) {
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

      id = R.id.ll_ochama_reply;
      LinearLayout llOchamaReply = ViewBindings.findChildViewById(rootView, id);
      if (llOchamaReply == null) {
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

      id = R.id.ochama_divider_view;
      View ochamaDividerView = ViewBindings.findChildViewById(rootView, id);
      if (ochamaDividerView == null) {
        break missingId;
      }

      id = R.id.switch_customer_reply;
      TextView switchCustomerReply = ViewBindings.findChildViewById(rootView, id);
      if (switchCustomerReply == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_reply;
      EllipsizeTextView tvCustomerReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerReply == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_ochama_reply;
      EllipsizeTextView tvOchamaReply = ViewBindings.findChildViewById(rootView, id);
      if (tvOchamaReply == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      LinearLayout tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_report_and_block;
      TextView tvReportAndBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAndBlock == null) {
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

      // Reached only after all 27 lookups succeeded. The argument order must match the
      // constructor's parameter order, because many parameters share a type and would swap
      // silently.
      return new ItemReviewBinding((RelativeLayout) rootView, avatarImageview, contentTextview,
          customerDividerView, dateTextview, dividerView, imageRecyclerview, ivCustomerAvatar,
          ivExtraFeedback, ivOchamaAvatar, llCustomerReply, llFeedbackButton, llInfo,
          llOchamaReply, llReply, llReviewStar, nickTextview, ochamaDividerView,
          switchCustomerReply, tvCustomerName, tvCustomerReply, tvLike, tvOchamaReply, tvReply,
          tvReportAndBlock, tvTranslate, vReviewStar);
    }
    // Converts the id left by the failed lookup into its resource name, so the message names the
    // element instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
