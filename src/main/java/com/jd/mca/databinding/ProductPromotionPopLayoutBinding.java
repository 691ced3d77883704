/*
 * Binds product_promotion_pop_layout, a RelativeLayout-rooted tree with a close ImageView, a title
 * TextView, a content container, and separate coupon and promotion sections that each pair a
 * LinearLayout with a RecyclerView. inflate creates the views and passes the root to bind. bind
 * resolves all seven children by id in declaration order and either builds the binding or throws
 * naming the first missing id. The fields are final, set once, and point into the tree returned by
 * getRoot.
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

public final class ProductPromotionPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * couponLayout and couponRecyclerview come from separate lookups, and the code does not check
   * whether one contains the other.
   */
  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final RecyclerView couponRecyclerview;

  /**
   * Found independently of promotionRecyclerview, the same way as the coupon pair.
   */
  @NonNull
  public final LinearLayout promotionLayout;

  @NonNull
  public final RecyclerView promotionRecyclerview;

  @NonNull
  public final TextView tvTitle;

  private ProductPromotionPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageview, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout couponLayout, @NonNull RecyclerView couponRecyclerview,
      @NonNull LinearLayout promotionLayout, @NonNull RecyclerView promotionRecyclerview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.couponLayout = couponLayout;
    this.couponRecyclerview = couponRecyclerview;
    this.promotionLayout = promotionLayout;
    this.promotionRecyclerview = promotionRecyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPromotionPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; the caller must attach getRoot() wherever the popup content is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPromotionPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by addView and
    // fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.product_promotion_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPromotionPopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With seven lookups in sequence, the first missing id ends the search, and later views are
    // not checked.
    missingId: {
      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // content_layout is resolved as a LinearLayout here, while ProductQuestionPopLayoutBinding
      // resolves the same id as a RelativeLayout. Binding the wrong layout's root therefore fails
      // with ClassCastException rather than a missing-id message.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_recyclerview;
      RecyclerView couponRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerview == null) {
        break missingId;
      }

      id = R.id.promotion_layout;
      LinearLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.promotion_recyclerview;
      RecyclerView promotionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (promotionRecyclerview == null) {
        break missingId;
      }

      // tvTitle is a camel-case id, also used by ProductQuestionPopLayoutBinding, so the same R.id
      // value resolves a different view in each layout.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; all seven children were found by this point.
      return new ProductPromotionPopLayoutBinding((RelativeLayout) rootView, closeImageview,
          contentLayout, couponLayout, couponRecyclerview, promotionLayout, promotionRecyclerview,
          tvTitle);
    }
    // id holds the value of the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
