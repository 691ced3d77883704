/*
 * Holds typed references to the category-result layout's LinearLayout root and its nineteen child
 * views, so callers can reach them without repeated findViewById calls. Both inflate overloads end
 * in bind, which looks up every child by id in a fixed sequence. It builds an instance only when
 * all of them are present, and otherwise throws a NullPointerException naming the first absent id.
 * All fields are final and set once, so each reference stays the same for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.category.CategorySkuWaterfallView;
import com.jd.mca.widget.PromotionProgressView;
import com.jd.mca.widget.stateview.StateView;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot() without knowing this
 * concrete class.
 */
public final class FragmentCategoryResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), whose return type narrows the interface's
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCategorySecond;

  @NonNull
  public final ConstraintLayout clCategorySecondDetail;

  @NonNull
  public final ImageView ivCategoryDetailDown;

  @NonNull
  public final ImageView ivCategoryDetailUp;

  @NonNull
  public final ImageView ivCategoryResultBackToTop;

  @NonNull
  public final ImageView ivCategoryShare;

  @NonNull
  public final ImageView ivCategorySort;

  @NonNull
  public final ImageView ivResultBack;

  @NonNull
  public final LinearLayout llCategorySecondDetailTitle;

  @NonNull
  public final PromotionProgressView promotionProgressView;

  @NonNull
  public final LinearLayout resultEditLayout;

  /**
   * Despite the rv prefix, the view at this id must be a CategorySkuWaterfallView, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CategorySkuWaterfallView rvCategoryResult;

  @NonNull
  public final RecyclerView rvCategorySecond;

  @NonNull
  public final RecyclerView rvCategorySecondDetail;

  @NonNull
  public final RecyclerView rvCategoryThird;

  @NonNull
  public final StateView stateViewCategoryResult;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final View vStatusBar;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private FragmentCategoryResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCategorySecond, @NonNull ConstraintLayout clCategorySecondDetail,
      @NonNull ImageView ivCategoryDetailDown, @NonNull ImageView ivCategoryDetailUp,
      @NonNull ImageView ivCategoryResultBackToTop, @NonNull ImageView ivCategoryShare,
      @NonNull ImageView ivCategorySort, @NonNull ImageView ivResultBack,
      @NonNull LinearLayout llCategorySecondDetailTitle,
      @NonNull PromotionProgressView promotionProgressView, @NonNull LinearLayout resultEditLayout,
      @NonNull CategorySkuWaterfallView rvCategoryResult, @NonNull RecyclerView rvCategorySecond,
      @NonNull RecyclerView rvCategorySecondDetail, @NonNull RecyclerView rvCategoryThird,
      @NonNull StateView stateViewCategoryResult, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvSearchHint, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.clCategorySecond = clCategorySecond;
    this.clCategorySecondDetail = clCategorySecondDetail;
    this.ivCategoryDetailDown = ivCategoryDetailDown;
    this.ivCategoryDetailUp = ivCategoryDetailUp;
    this.ivCategoryResultBackToTop = ivCategoryResultBackToTop;
    this.ivCategoryShare = ivCategoryShare;
    this.ivCategorySort = ivCategorySort;
    this.ivResultBack = ivResultBack;
    this.llCategorySecondDetailTitle = llCategorySecondDetailTitle;
    this.promotionProgressView = promotionProgressView;
    this.resultEditLayout = resultEditLayout;
    this.rvCategoryResult = rvCategoryResult;
    this.rvCategorySecond = rvCategorySecond;
    this.rvCategorySecondDetail = rvCategorySecondDetail;
    this.rvCategoryThird = rvCategoryThird;
    this.stateViewCategoryResult = stateViewCategoryResult;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvSearchHint = tvSearchHint;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Returns exactly the view given to bind, not a copy or a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container from which to build LayoutParams for the
   * root's layout_ attributes, and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentCategoryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams, but attachToRoot is always false. With
    // true, inflate would return the parent rather than the inflated root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_category_result, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryResultBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id that failed.
    int id;
    // A break from this labeled block skips the successful return and falls through to the error
    // path below it.
    missingId: {
      // Lookups run in this fixed order, and only the first miss is reported. For example, if both
      // iv_category_share and tv_search_hint are absent, the message names iv_category_share.
      id = R.id.cl_category_second;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when nothing matches.
      ConstraintLayout clCategorySecond = ViewBindings.findChildViewById(rootView, id);
      if (clCategorySecond == null) {
        break missingId;
      }

      id = R.id.cl_category_second_detail;
      ConstraintLayout clCategorySecondDetail = ViewBindings.findChildViewById(rootView, id);
      if (clCategorySecondDetail == null) {
        break missingId;
      }

      id = R.id.iv_category_detail_down;
      ImageView ivCategoryDetailDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryDetailDown == null) {
        break missingId;
      }

      id = R.id.iv_category_detail_up;
      ImageView ivCategoryDetailUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryDetailUp == null) {
        break missingId;
      }

      id = R.id.iv_category_result_back_to_top;
      ImageView ivCategoryResultBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryResultBackToTop == null) {
        break missingId;
      }

      id = R.id.iv_category_share;
      ImageView ivCategoryShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryShare == null) {
        break missingId;
      }

      id = R.id.iv_category_sort;
      ImageView ivCategorySort = ViewBindings.findChildViewById(rootView, id);
      if (ivCategorySort == null) {
        break missingId;
      }

      id = R.id.iv_result_back;
      ImageView ivResultBack = ViewBindings.findChildViewById(rootView, id);
      if (ivResultBack == null) {
        break missingId;
      }

      id = R.id.ll_category_second_detail_title;
      LinearLayout llCategorySecondDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCategorySecondDetailTitle == null) {
        break missingId;
      }

      id = R.id.promotion_progress_view;
      PromotionProgressView promotionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (promotionProgressView == null) {
        break missingId;
      }

      id = R.id.result_edit_layout;
      LinearLayout resultEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultEditLayout == null) {
        break missingId;
      }

      id = R.id.rv_category_result;
      CategorySkuWaterfallView rvCategoryResult = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryResult == null) {
        break missingId;
      }

      id = R.id.rv_category_second;
      RecyclerView rvCategorySecond = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorySecond == null) {
        break missingId;
      }

      id = R.id.rv_category_second_detail;
      RecyclerView rvCategorySecondDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorySecondDetail == null) {
        break missingId;
      }

      id = R.id.rv_category_third;
      RecyclerView rvCategoryThird = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryThird == null) {
        break missingId;
      }

      id = R.id.state_view_category_result;
      StateView stateViewCategoryResult = ViewBindings.findChildViewById(rootView, id);
      if (stateViewCategoryResult == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException, which happens
      // only after all nineteen children were found.
      return new FragmentCategoryResultBinding((LinearLayout) rootView, clCategorySecond,
          clCategorySecondDetail, ivCategoryDetailDown, ivCategoryDetailUp,
          ivCategoryResultBackToTop, ivCategoryShare, ivCategorySort, ivResultBack,
          llCategorySecondDetailTitle, promotionProgressView, resultEditLayout, rvCategoryResult,
          rvCategorySecond, rvCategorySecondDetail, rvCategoryThird, stateViewCategoryResult,
          tvCategoryTitle, tvSearchHint, vStatusBar);
    }
    // Turns the numeric id into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it. The message is the
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
