/*
 * Binds the views of center_order_layout so callers reach them through typed final fields instead
 * of repeated id lookups. The layout is inflated straight into a parent the caller supplies, and
 * that parent becomes the root returned by getRoot. bind runs seventeen lookups in a fixed order
 * and stops at the first view it cannot find, turning that view's id into a resource name for the
 * exception message. The constructor is private and only bind calls it, so every instance comes
 * from bind, directly or through inflate.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.pager.LoopViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class CenterOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOrderAfterSale;

  @NonNull
  public final ImageView ivOrderProcessing;

  @NonNull
  public final ImageView ivOrderReview;

  @NonNull
  public final ImageView ivOrderUnpaid;

  @NonNull
  public final RelativeLayout layoutOrderAfterSale;

  @NonNull
  public final RelativeLayout layoutOrderProcessing;

  @NonNull
  public final RelativeLayout layoutOrderReview;

  @NonNull
  public final LinearLayout layoutOrderTitle;

  @NonNull
  public final RelativeLayout layoutOrderUnpaid;

  @NonNull
  public final ImageView orderContentArrow;

  @NonNull
  public final RelativeLayout orderContentLayout;

  @NonNull
  public final SmartTabLayout orderIndicatorview;

  @NonNull
  public final LoopViewPager orderViewpager;

  @NonNull
  public final TextView tvOrderAfterSaleCount;

  @NonNull
  public final TextView tvOrderProcessingCount;

  @NonNull
  public final TextView tvOrderReviewCount;

  @NonNull
  public final TextView tvOrderUnpaidCount;

  /**
   * Only reached from bind after all seventeen lookups returned non-null views, so each field
   * points at a view that exists under rootView.
   */
  private CenterOrderLayoutBinding(@NonNull View rootView, @NonNull ImageView ivOrderAfterSale,
      @NonNull ImageView ivOrderProcessing, @NonNull ImageView ivOrderReview,
      @NonNull ImageView ivOrderUnpaid, @NonNull RelativeLayout layoutOrderAfterSale,
      @NonNull RelativeLayout layoutOrderProcessing, @NonNull RelativeLayout layoutOrderReview,
      @NonNull LinearLayout layoutOrderTitle, @NonNull RelativeLayout layoutOrderUnpaid,
      @NonNull ImageView orderContentArrow, @NonNull RelativeLayout orderContentLayout,
      @NonNull SmartTabLayout orderIndicatorview, @NonNull LoopViewPager orderViewpager,
      @NonNull TextView tvOrderAfterSaleCount, @NonNull TextView tvOrderProcessingCount,
      @NonNull TextView tvOrderReviewCount, @NonNull TextView tvOrderUnpaidCount) {
    this.rootView = rootView;
    this.ivOrderAfterSale = ivOrderAfterSale;
    this.ivOrderProcessing = ivOrderProcessing;
    this.ivOrderReview = ivOrderReview;
    this.ivOrderUnpaid = ivOrderUnpaid;
    this.layoutOrderAfterSale = layoutOrderAfterSale;
    this.layoutOrderProcessing = layoutOrderProcessing;
    this.layoutOrderReview = layoutOrderReview;
    this.layoutOrderTitle = layoutOrderTitle;
    this.layoutOrderUnpaid = layoutOrderUnpaid;
    this.orderContentArrow = orderContentArrow;
    this.orderContentLayout = orderContentLayout;
    this.orderIndicatorview = orderIndicatorview;
    this.orderViewpager = orderViewpager;
    this.tvOrderAfterSaleCount = tvOrderAfterSaleCount;
    this.tvOrderProcessingCount = tvOrderProcessingCount;
    this.tvOrderReviewCount = tvOrderReviewCount;
    this.tvOrderUnpaidCount = tvOrderUnpaidCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is caught here with an exception
    // naming the argument, before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.center_order_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CenterOrderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_order_after_sale;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but is of another class fails with ClassCastException, not with the
      // missing-view exception below.
      ImageView ivOrderAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderAfterSale == null) {
        break missingId;
      }

      id = R.id.iv_order_processing;
      ImageView ivOrderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderProcessing == null) {
        break missingId;
      }

      id = R.id.iv_order_review;
      ImageView ivOrderReview = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderReview == null) {
        break missingId;
      }

      id = R.id.iv_order_unpaid;
      ImageView ivOrderUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderUnpaid == null) {
        break missingId;
      }

      id = R.id.layout_order_after_sale;
      RelativeLayout layoutOrderAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderAfterSale == null) {
        break missingId;
      }

      id = R.id.layout_order_processing;
      RelativeLayout layoutOrderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderProcessing == null) {
        break missingId;
      }

      id = R.id.layout_order_review;
      RelativeLayout layoutOrderReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderReview == null) {
        break missingId;
      }

      id = R.id.layout_order_title;
      LinearLayout layoutOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTitle == null) {
        break missingId;
      }

      id = R.id.layout_order_unpaid;
      RelativeLayout layoutOrderUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderUnpaid == null) {
        break missingId;
      }

      id = R.id.order_content_arrow;
      ImageView orderContentArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderContentArrow == null) {
        break missingId;
      }

      id = R.id.order_content_layout;
      RelativeLayout orderContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderContentLayout == null) {
        break missingId;
      }

      id = R.id.order_indicatorview;
      // SmartTabLayout and LoopViewPager are only looked up and stored here. Like the other
      // fields, they must exist under rootView with exactly these classes.
      SmartTabLayout orderIndicatorview = ViewBindings.findChildViewById(rootView, id);
      if (orderIndicatorview == null) {
        break missingId;
      }

      id = R.id.order_viewpager;
      LoopViewPager orderViewpager = ViewBindings.findChildViewById(rootView, id);
      if (orderViewpager == null) {
        break missingId;
      }

      id = R.id.tv_order_after_sale_count;
      TextView tvOrderAfterSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAfterSaleCount == null) {
        break missingId;
      }

      id = R.id.tv_order_processing_count;
      TextView tvOrderProcessingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProcessingCount == null) {
        break missingId;
      }

      id = R.id.tv_order_review_count;
      TextView tvOrderReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_order_unpaid_count;
      TextView tvOrderUnpaidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUnpaidCount == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The return leaves the block, so the throwing code
      // below runs only after a break.
      return new CenterOrderLayoutBinding(rootView, ivOrderAfterSale, ivOrderProcessing,
          ivOrderReview, ivOrderUnpaid, layoutOrderAfterSale, layoutOrderProcessing, layoutOrderReview,
          layoutOrderTitle, layoutOrderUnpaid, orderContentArrow, orderContentLayout,
          orderIndicatorview, orderViewpager, tvOrderAfterSaleCount, tvOrderProcessingCount,
          tvOrderReviewCount, tvOrderUnpaidCount);
    }
    // Converts the numeric id left by the failing lookup into its resource name, so the message
    // names the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
