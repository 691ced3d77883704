/*
 * Holds typed references to the nine named child views of the item_product_review layout, whose
 * root is a LinearLayout, so callers reach them without repeated lookups. Callers either inflate
 * the layout through one of the two inflate overloads, which both end in bind, or hand an
 * already-inflated root to bind directly. bind looks up every child once and fails fast if any is
 * absent, so every public field of an instance is non-null and fixed for its lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.textview.EllipsizeTextView;

public final class ItemProductReviewBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot; every other field is a
   * descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageview;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final RecyclerView imageRecyclerview;

  @NonNull
  public final LinearLayout llCustomerReply;

  @NonNull
  public final TextView nickTextview;

  @NonNull
  public final TextView switchCustomerReply;

  @NonNull
  public final EllipsizeTextView tvCustomerReply;

  @NonNull
  public final TextView tvReviewContent;

  @NonNull
  public final ReviewStarView vListReviewStar;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * views is null.
   */
  private ItemProductReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImageview, @NonNull TextView contentTextview,
      @NonNull RecyclerView imageRecyclerview, @NonNull LinearLayout llCustomerReply,
      @NonNull TextView nickTextview, @NonNull TextView switchCustomerReply,
      @NonNull EllipsizeTextView tvCustomerReply, @NonNull TextView tvReviewContent,
      @NonNull ReviewStarView vListReviewStar) {
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.contentTextview = contentTextview;
    this.imageRecyclerview = imageRecyclerview;
    this.llCustomerReply = llCustomerReply;
    this.nickTextview = nickTextview;
    this.switchCustomerReply = switchCustomerReply;
    this.tvCustomerReply = tvCustomerReply;
    this.tvReviewContent = tvReviewContent;
    this.vListReviewStar = vListReviewStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Here parent only supplies layout params,
    // and attaching is done below by hand, so bind always receives the layout's own root rather
    // than the parent. Passing true with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its resource id into id before searching, so a break out of this labelled
    // block leaves id holding the first absent view in the order below. For example, if
    // nick_textview is absent the block exits there and the later views are never searched.
    missingId: {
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

      id = R.id.image_recyclerview;
      RecyclerView imageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_customer_reply;
      LinearLayout llCustomerReply = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerReply == null) {
        break missingId;
      }

      id = R.id.nick_textview;
      TextView nickTextview = ViewBindings.findChildViewById(rootView, id);
      if (nickTextview == null) {
        break missingId;
      }

      id = R.id.switch_customer_reply;
      TextView switchCustomerReply = ViewBindings.findChildViewById(rootView, id);
      if (switchCustomerReply == null) {
        break missingId;
      }

      id = R.id.tv_customer_reply;
      EllipsizeTextView tvCustomerReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerReply == null) {
        break missingId;
      }

      id = R.id.tv_review_content;
      TextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.v_list_review_star;
      ReviewStarView vListReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (vListReviewStar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a root of another type
      // throws ClassCastException here.
      return new ItemProductReviewBinding((LinearLayout) rootView, avatarImageview, contentTextview,
          imageRecyclerview, llCustomerReply, nickTextview, switchCustomerReply, tvCustomerReply,
          tvReviewContent, vListReviewStar);
    }
    // Turns the numeric id back into its full resource name so the error names the absent view;
    // this is reached only by a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
