/*
 * Binds the sku_pool_load_more_common_layout layout, whose FrameLayout root holds a swipe arrow
 * and swipe text and the load_more_ongoing, load_more_end and load_more_fail views. The inflate
 * overloads create the root, optionally attach it to a parent, and hand it to bind, which resolves
 * each child by id and throws a NullPointerException naming the first missing one. Unlike the
 * other children, the foot container is not looked up. rootView and
 * homeSkuPollWaterfallSwipeFootContainer therefore end up referencing the same FrameLayout, so
 * changes made through either field affect one view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class SkuPoolLoadMoreCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView homeSkuPollWaterfallSwipeArrow;

  /**
   * Cannot be missing: it is taken from the root without a lookup, so bind has no id check for it.
   */
  @NonNull
  public final FrameLayout homeSkuPollWaterfallSwipeFootContainer;

  @NonNull
  public final TextView homeSkuPollWaterfallSwipeText;

  @NonNull
  public final LinearLayout loadMoreEnd;

  /**
   * Typed as plain View, so any view class with the load_more_fail id is accepted.
   */
  @NonNull
  public final View loadMoreFail;

  @NonNull
  public final LinearLayout loadMoreOngoing;

  private SkuPoolLoadMoreCommonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView homeSkuPollWaterfallSwipeArrow,
      @NonNull FrameLayout homeSkuPollWaterfallSwipeFootContainer,
      @NonNull TextView homeSkuPollWaterfallSwipeText, @NonNull LinearLayout loadMoreEnd,
      @NonNull View loadMoreFail, @NonNull LinearLayout loadMoreOngoing) {
    this.rootView = rootView;
    this.homeSkuPollWaterfallSwipeArrow = homeSkuPollWaterfallSwipeArrow;
    this.homeSkuPollWaterfallSwipeFootContainer = homeSkuPollWaterfallSwipeFootContainer;
    this.homeSkuPollWaterfallSwipeText = homeSkuPollWaterfallSwipeText;
    this.loadMoreEnd = loadMoreEnd;
    this.loadMoreFail = loadMoreFail;
    this.loadMoreOngoing = loadMoreOngoing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuPoolLoadMoreCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuPoolLoadMoreCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns this layout's root, not the parent; attaching with
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.sku_pool_load_more_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuPoolLoadMoreCommonLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only the arrow is checked before the root is cast to FrameLayout for the foot container,
      // so a root of another type throws ClassCastException after this lookup and before the
      // remaining four.
      id = R.id.home_sku_poll_waterfall_swipe_arrow;
      ImageView homeSkuPollWaterfallSwipeArrow = ViewBindings.findChildViewById(rootView, id);
      if (homeSkuPollWaterfallSwipeArrow == null) {
        break missingId;
      }

      // The root itself is the foot container.
      FrameLayout homeSkuPollWaterfallSwipeFootContainer = (FrameLayout) rootView;

      // findChildViewById searches the root's children, not the root itself, which is why the
      // container is assigned from rootView directly instead of being found by id.
      id = R.id.home_sku_poll_waterfall_swipe_text;
      TextView homeSkuPollWaterfallSwipeText = ViewBindings.findChildViewById(rootView, id);
      if (homeSkuPollWaterfallSwipeText == null) {
        break missingId;
      }

      id = R.id.load_more_end;
      LinearLayout loadMoreEnd = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreEnd == null) {
        break missingId;
      }

      id = R.id.load_more_fail;
      View loadMoreFail = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFail == null) {
        break missingId;
      }

      id = R.id.load_more_ongoing;
      LinearLayout loadMoreOngoing = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreOngoing == null) {
        break missingId;
      }

      // This second cast repeats the earlier one on the same object, so it cannot fail once that
      // one has passed.
      return new SkuPoolLoadMoreCommonLayoutBinding((FrameLayout) rootView,
          homeSkuPollWaterfallSwipeArrow, homeSkuPollWaterfallSwipeFootContainer,
          homeSkuPollWaterfallSwipeText, loadMoreEnd, loadMoreFail, loadMoreOngoing);
    }
    // id holds the id of the lookup that broke out, since the foot-container step never changes
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
