/*
 * Wraps a product review section whose views are attached straight into a parent the caller
 * supplies. It holds typed references to a star rating view, an average score text, a review count
 * row and text, a review list container, a RecyclerView and a no-review text. inflate adds the
 * layout's views into the parent and then passes that same parent to bind, so the parent becomes
 * the binding's root. bind finds each required child by id and either builds the holder or throws,
 * naming the first id it could not find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ProductReviewLayoutBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever parent was passed to inflate or bind, not a
   * view that comes from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ReviewStarView layoutReviewStar;

  @NonNull
  public final TextView noReviewTextview;

  @NonNull
  public final RelativeLayout reviewCountLayout;

  @NonNull
  public final LinearLayout reviewListLayout;

  @NonNull
  public final RecyclerView reviewRecyclerview;

  @NonNull
  public final JdFontTextView tvReviewAverageScore;

  @NonNull
  public final TextView tvReviewCount;

  private ProductReviewLayoutBinding(@NonNull View rootView,
      @NonNull ReviewStarView layoutReviewStar, @NonNull TextView noReviewTextview,
      @NonNull RelativeLayout reviewCountLayout, @NonNull LinearLayout reviewListLayout,
      @NonNull RecyclerView reviewRecyclerview, @NonNull JdFontTextView tvReviewAverageScore,
      @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.layoutReviewStar = layoutReviewStar;
    this.noReviewTextview = noReviewTextview;
    this.reviewCountLayout = reviewCountLayout;
    this.reviewListLayout = reviewListLayout;
    this.reviewRecyclerview = reviewRecyclerview;
    this.tvReviewAverageScore = tvReviewAverageScore;
    this.tvReviewCount = tvReviewCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is only a parent-taking form with no attach flag. The layout is always attached to the
   * given parent, so this binding cannot be created detached.
   */
  @NonNull
  public static ProductReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time. A null parent fails here
    // with the message "parent" instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind find
    // them as descendants of parent.
    inflater.inflate(R.layout.product_review_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductReviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id holding the
    // first missing view's id. The return inside the block runs only when all seven views are
    // found.
    missingId: {
      id = R.id.layout_review_star;
      ReviewStarView layoutReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewStar == null) {
        break missingId;
      }

      id = R.id.no_review_textview;
      TextView noReviewTextview = ViewBindings.findChildViewById(rootView, id);
      if (noReviewTextview == null) {
        break missingId;
      }

      id = R.id.review_count_layout;
      RelativeLayout reviewCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountLayout == null) {
        break missingId;
      }

      id = R.id.review_list_layout;
      LinearLayout reviewListLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewListLayout == null) {
        break missingId;
      }

      id = R.id.review_recyclerview;
      RecyclerView reviewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reviewRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_review_average_score;
      JdFontTextView tvReviewAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAverageScore == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      return new ProductReviewLayoutBinding(rootView, layoutReviewStar, noReviewTextview,
          reviewCountLayout, reviewListLayout, reviewRecyclerview, tvReviewAverageScore,
          tvReviewCount);
    }
    // Reached only through a break. Turns the numeric id into its full resource name, so a missing
    // tv_review_count yields a message containing "tv_review_count" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
