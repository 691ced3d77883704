/*
 * Binds the review_list_header_layout resource to typed references for twenty-five views found by
 * id. inflate builds the tree and passes the root to bind, which finds each view in a fixed order
 * and stores them, with the LinearLayout root, in a new instance. The views come in four groups
 * numbered 1 to 5 (star icons, progress bars, star labels and star counts), plus llSortType,
 * tvReviewAverageScore, tvReviewCount, tvSortType and vReviewStarTotal. A lookup that fails ends
 * bind at once with a NullPointerException naming that id, so no partly filled binding is ever
 * made.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.progress.RoundCornerProgressBar;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ReviewListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * iconStar1 to iconStar5 hold the views with ids icon_star_1 to icon_star_5. The digit in each
   * field name matches the digit in its id, and the same pairing holds for every other numbered
   * group.
   */
  @NonNull
  public final ImageView iconStar1;

  @NonNull
  public final ImageView iconStar2;

  @NonNull
  public final ImageView iconStar3;

  @NonNull
  public final ImageView iconStar4;

  @NonNull
  public final ImageView iconStar5;

  /**
   * Typed as LinearLayout, so the generic result of findChildViewById is cast to that type on
   * assignment. A view of another class under ll_sort_type throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llSortType;

  /**
   * pbReviewStar1 to pbReviewStar5 map to pb_review_star_1 to pb_review_star_5 and are typed as
   * RoundCornerProgressBar, so the layout must declare that class, or a subclass, for those ids.
   */
  @NonNull
  public final RoundCornerProgressBar pbReviewStar1;

  @NonNull
  public final RoundCornerProgressBar pbReviewStar2;

  @NonNull
  public final RoundCornerProgressBar pbReviewStar3;

  @NonNull
  public final RoundCornerProgressBar pbReviewStar4;

  @NonNull
  public final RoundCornerProgressBar pbReviewStar5;

  /**
   * Typed as its own TextView subclass rather than plain TextView, so the view under
   * tv_review_average_score must be that class or a subclass of it.
   */
  @NonNull
  public final JdFontTextView tvReviewAverageScore;

  @NonNull
  public final TextView tvReviewCount;

  /**
   * tvReviewStar1 to 5 and tvReviewStarCount1 to 5 are two parallel numbered sets of TextViews.
   * Index n in one set pairs with index n in the other only by name; nothing in this class links
   * them.
   */
  @NonNull
  public final TextView tvReviewStar1;

  @NonNull
  public final TextView tvReviewStar2;

  @NonNull
  public final TextView tvReviewStar3;

  @NonNull
  public final TextView tvReviewStar4;

  @NonNull
  public final TextView tvReviewStar5;

  @NonNull
  public final TextView tvReviewStarCount1;

  @NonNull
  public final TextView tvReviewStarCount2;

  @NonNull
  public final TextView tvReviewStarCount3;

  @NonNull
  public final TextView tvReviewStarCount4;

  @NonNull
  public final TextView tvReviewStarCount5;

  @NonNull
  public final TextView tvSortType;

  /**
   * The only ReviewStarView in the binding, found under v_review_star_total. It is looked up last,
   * so it is reported missing only when all twenty-four other views were found.
   */
  @NonNull
  public final ReviewStarView vReviewStarTotal;

  /**
   * Takes the root first, then the views in the same order bind looks them up. It is private, so
   * the only way to build an instance is through bind, after every lookup has succeeded.
   */
  private ReviewListHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconStar1,
      @NonNull ImageView iconStar2, @NonNull ImageView iconStar3, @NonNull ImageView iconStar4,
      @NonNull ImageView iconStar5, @NonNull LinearLayout llSortType,
      @NonNull RoundCornerProgressBar pbReviewStar1, @NonNull RoundCornerProgressBar pbReviewStar2,
      @NonNull RoundCornerProgressBar pbReviewStar3, @NonNull RoundCornerProgressBar pbReviewStar4,
      @NonNull RoundCornerProgressBar pbReviewStar5,
      @NonNull JdFontTextView tvReviewAverageScore, @NonNull TextView tvReviewCount,
      @NonNull TextView tvReviewStar1, @NonNull TextView tvReviewStar2,
      @NonNull TextView tvReviewStar3, @NonNull TextView tvReviewStar4,
      @NonNull TextView tvReviewStar5, @NonNull TextView tvReviewStarCount1,
      @NonNull TextView tvReviewStarCount2, @NonNull TextView tvReviewStarCount3,
      @NonNull TextView tvReviewStarCount4, @NonNull TextView tvReviewStarCount5,
      @NonNull TextView tvSortType, @NonNull ReviewStarView vReviewStarTotal) {
    this.rootView = rootView;
    this.iconStar1 = iconStar1;
    this.iconStar2 = iconStar2;
    this.iconStar3 = iconStar3;
    this.iconStar4 = iconStar4;
    this.iconStar5 = iconStar5;
    this.llSortType = llSortType;
    this.pbReviewStar1 = pbReviewStar1;
    this.pbReviewStar2 = pbReviewStar2;
    this.pbReviewStar3 = pbReviewStar3;
    this.pbReviewStar4 = pbReviewStar4;
    this.pbReviewStar5 = pbReviewStar5;
    this.tvReviewAverageScore = tvReviewAverageScore;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewStar1 = tvReviewStar1;
    this.tvReviewStar2 = tvReviewStar2;
    this.tvReviewStar3 = tvReviewStar3;
    this.tvReviewStar4 = tvReviewStar4;
    this.tvReviewStar5 = tvReviewStar5;
    this.tvReviewStarCount1 = tvReviewStarCount1;
    this.tvReviewStarCount2 = tvReviewStarCount2;
    this.tvReviewStarCount3 = tvReviewStarCount3;
    this.tvReviewStarCount4 = tvReviewStarCount4;
    this.tvReviewStarCount5 = tvReviewStarCount5;
    this.tvSortType = tvSortType;
    this.vReviewStarTotal = vReviewStarTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the flag below.
    View root = inflater.inflate(R.layout.review_list_header_layout, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception is thrown while the
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ReviewListHeaderLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the code after it, with id still
    // holding the failing id. Reaching the return means all twenty-five lookups succeeded.
    missingId: {
      // The lookup order decides which id is reported when several are absent. For example, if
      // icon_star_3 and tv_sort_type are both missing, only icon_star_3 is named.
      id = R.id.icon_star_1;
      ImageView iconStar1 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar1 == null) {
        break missingId;
      }

      id = R.id.icon_star_2;
      ImageView iconStar2 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar2 == null) {
        break missingId;
      }

      id = R.id.icon_star_3;
      ImageView iconStar3 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar3 == null) {
        break missingId;
      }

      id = R.id.icon_star_4;
      ImageView iconStar4 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar4 == null) {
        break missingId;
      }

      id = R.id.icon_star_5;
      ImageView iconStar5 = ViewBindings.findChildViewById(rootView, id);
      if (iconStar5 == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.pb_review_star_1;
      RoundCornerProgressBar pbReviewStar1 = ViewBindings.findChildViewById(rootView, id);
      if (pbReviewStar1 == null) {
        break missingId;
      }

      id = R.id.pb_review_star_2;
      RoundCornerProgressBar pbReviewStar2 = ViewBindings.findChildViewById(rootView, id);
      if (pbReviewStar2 == null) {
        break missingId;
      }

      id = R.id.pb_review_star_3;
      RoundCornerProgressBar pbReviewStar3 = ViewBindings.findChildViewById(rootView, id);
      if (pbReviewStar3 == null) {
        break missingId;
      }

      id = R.id.pb_review_star_4;
      RoundCornerProgressBar pbReviewStar4 = ViewBindings.findChildViewById(rootView, id);
      if (pbReviewStar4 == null) {
        break missingId;
      }

      id = R.id.pb_review_star_5;
      RoundCornerProgressBar pbReviewStar5 = ViewBindings.findChildViewById(rootView, id);
      if (pbReviewStar5 == null) {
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

      id = R.id.tv_review_star_1;
      TextView tvReviewStar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStar1 == null) {
        break missingId;
      }

      id = R.id.tv_review_star_2;
      TextView tvReviewStar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStar2 == null) {
        break missingId;
      }

      id = R.id.tv_review_star_3;
      TextView tvReviewStar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStar3 == null) {
        break missingId;
      }

      id = R.id.tv_review_star_4;
      TextView tvReviewStar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStar4 == null) {
        break missingId;
      }

      id = R.id.tv_review_star_5;
      TextView tvReviewStar5 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStar5 == null) {
        break missingId;
      }

      id = R.id.tv_review_star_count_1;
      TextView tvReviewStarCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStarCount1 == null) {
        break missingId;
      }

      id = R.id.tv_review_star_count_2;
      TextView tvReviewStarCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStarCount2 == null) {
        break missingId;
      }

      id = R.id.tv_review_star_count_3;
      TextView tvReviewStarCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStarCount3 == null) {
        break missingId;
      }

      id = R.id.tv_review_star_count_4;
      TextView tvReviewStarCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStarCount4 == null) {
        break missingId;
      }

      id = R.id.tv_review_star_count_5;
      TextView tvReviewStarCount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStarCount5 == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.v_review_star_total;
      ReviewStarView vReviewStarTotal = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStarTotal == null) {
        break missingId;
      }

      // The root cast requires the root element of review_list_header_layout to be a LinearLayout,
      // matching the return type of getRoot.
      return new ReviewListHeaderLayoutBinding((LinearLayout) rootView, iconStar1, iconStar2,
          iconStar3, iconStar4, iconStar5, llSortType, pbReviewStar1, pbReviewStar2, pbReviewStar3,
          pbReviewStar4, pbReviewStar5, tvReviewAverageScore, tvReviewCount, tvReviewStar1,
          tvReviewStar2, tvReviewStar3, tvReviewStar4, tvReviewStar5, tvReviewStarCount1,
          tvReviewStarCount2, tvReviewStarCount3, tvReviewStarCount4, tvReviewStarCount5,
          tvSortType, vReviewStarTotal);
    }
    // id holds the last value assigned before the break, so getResourceName resolves the view that
    // was actually missing. For example, a missing tv_review_count yields a name ending in
    // id/tv_review_count.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so code that wants to
    // handle a mismatched layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
