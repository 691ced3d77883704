/*
 * Holds typed references to the views of the item_deals_vertically_sku layout, whose root is a
 * CardView with seventeen required child views. A caller either uses inflate, which builds the
 * layout, optionally adds it to a parent and then passes the root to bind, or calls bind on a view
 * it already has. bind looks up each child by id in a fixed order and throws on the first one
 * absent, so any instance that exists has every field non-null. All fields are final and are set
 * once by the private constructor.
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

import com.evil.rlayout.RoundTextView;
import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemDealsVerticallySkuBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; bind fills it by casting the view it was given
   * to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addCartImageview;

  @NonNull
  public final ImageView ivSkuIcon;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final FrameLayout layoutSkuIcon;

  @NonNull
  public final TextView linearSubscribeTextview;

  @NonNull
  public final RoundTextView linearSubscribedTextview;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final TextView stockView;

  @NonNull
  public final JdFontTextView tvBasePrice;

  @NonNull
  public final JdFontTextView tvDiscountPrice;

  @NonNull
  public final TextView tvReviewAverageScore;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSkuPromo;

  @NonNull
  public final ReviewStarView vReviewStar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given and does no checks of its own.
   */
  private ItemDealsVerticallySkuBinding(@NonNull CardView rootView,
      @NonNull ImageView addCartImageview, @NonNull ImageView ivSkuIcon,
      @NonNull FrameLayout layoutBottom, @NonNull LinearLayout layoutPrice,
      @NonNull FrameLayout layoutSkuIcon, @NonNull TextView linearSubscribeTextview,
      @NonNull RoundTextView linearSubscribedTextview, @NonNull LinearLayout llContent,
      @NonNull LinearLayout reviewLayout, @NonNull TextView stockView,
      @NonNull JdFontTextView tvBasePrice, @NonNull JdFontTextView tvDiscountPrice,
      @NonNull TextView tvReviewAverageScore, @NonNull TextView tvReviewCount,
      @NonNull TextView tvSkuName, @NonNull TextView tvSkuPromo,
      @NonNull ReviewStarView vReviewStar) {
    this.rootView = rootView;
    this.addCartImageview = addCartImageview;
    this.ivSkuIcon = ivSkuIcon;
    this.layoutBottom = layoutBottom;
    this.layoutPrice = layoutPrice;
    this.layoutSkuIcon = layoutSkuIcon;
    this.linearSubscribeTextview = linearSubscribeTextview;
    this.linearSubscribedTextview = linearSubscribedTextview;
    this.llContent = llContent;
    this.reviewLayout = reviewLayout;
    this.stockView = stockView;
    this.tvBasePrice = tvBasePrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvReviewAverageScore = tvReviewAverageScore;
    this.tvReviewCount = tvReviewCount;
    this.tvSkuName = tvSkuName;
    this.tvSkuPromo = tvSkuPromo;
    this.vReviewStar = vReviewStar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealsVerticallySkuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealsVerticallySkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams that match the
    // parent's type, while the add itself is left to the step below.
    View root = inflater.inflate(R.layout.item_deals_vertically_sku, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it. The view is
    // added before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealsVerticallySkuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the view that failed. For
    // example, if add_cart_imageview is found but iv_sku_icon is not, the second break fires with
    // id equal to R.id.iv_sku_icon and the remaining fifteen lookups are skipped.
    missingId: {
      id = R.id.add_cart_imageview;
      // findChildViewById searches the root's descendants rather than the root itself and returns
      // null when the id is absent. Its result is cast to the declared type, so a view of another
      // class under this id throws ClassCastException instead of reaching the break.
      ImageView addCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (addCartImageview == null) {
        break missingId;
      }

      id = R.id.iv_sku_icon;
      ImageView ivSkuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_sku_icon;
      FrameLayout layoutSkuIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuIcon == null) {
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.stock_view;
      TextView stockView = ViewBindings.findChildViewById(rootView, id);
      if (stockView == null) {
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

      id = R.id.tv_sku_promo;
      TextView tvSkuPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPromo == null) {
        break missingId;
      }

      id = R.id.v_review_star;
      ReviewStarView vReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the root given to bind is not a CardView, and that happens after the children were already
      // found.
      return new ItemDealsVerticallySkuBinding((CardView) rootView, addCartImageview, ivSkuIcon,
          layoutBottom, layoutPrice, layoutSkuIcon, linearSubscribeTextview,
          linearSubscribedTextview, llContent, reviewLayout, stockView, tvBasePrice,
          tvDiscountPrice, tvReviewAverageScore, tvReviewCount, tvSkuName, tvSkuPromo,
          vReviewStar);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers of bind and inflate get either a complete
    // binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
