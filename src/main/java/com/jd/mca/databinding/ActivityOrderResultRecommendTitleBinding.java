/*
 * Gives typed access to R.layout.activity_order_result_recommend_title, whose LinearLayout root
 * holds a single required TextView. inflate builds the layout and calls bind. Because there is
 * only one view to check, bind does without the labeled block and ID variable and throws directly
 * when the lookup fails.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ActivityOrderResultRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderResultRecommendTitle;

  private ActivityOrderResultRecommendTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderResultRecommendTitle) {
    this.rootView = rootView;
    this.orderResultRecommendTitle = orderResultRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderResultRecommendTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderResultRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_order_result_recommend_title, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderResultRecommendTitleBinding bind(@NonNull View rootView) {
    // Searches only the root's descendants; if no descendant has this ID, the result is null and
    // the exception below follows.
    TextView orderResultRecommendTitle = ViewBindings.findChildViewById(rootView, R.id.order_result_recommend_title);
    if (orderResultRecommendTitle == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.order_result_recommend_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting after the check means a missing TextView is reported before a root that is not a
    // LinearLayout.
    return new ActivityOrderResultRecommendTitleBinding((LinearLayout) rootView,
        orderResultRecommendTitle);
  }
}
