/*
 * Binds the activity_category_search_result layout: a RelativeLayout root with a
 * ProductBottomTabView, an ErrorView, a RecyclerView and an included title section that has its
 * own binding class. bind finds the three direct views and the root of the included section by id.
 * It then hands that root to SearchCategoryResultTitleLayoutBinding.bind and stores the nested
 * binding rather than the raw view. Both inflate methods end in the same bind call.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.product.widget.ProductBottomTabView;
import com.jd.mca.widget.ErrorView;

public final class ActivityCategorySearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProductBottomTabView productBottomTabView;

  @NonNull
  public final ErrorView resultErrorView;

  @NonNull
  public final RecyclerView resultRecyclerview;

  /**
   * This field is a nested binding, not a View; callers reach the included section's views through
   * it.
   */
  @NonNull
  public final SearchCategoryResultTitleLayoutBinding searchCategoryResultTitle;

  private ActivityCategorySearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ProductBottomTabView productBottomTabView, @NonNull ErrorView resultErrorView,
      @NonNull RecyclerView resultRecyclerview,
      @NonNull SearchCategoryResultTitleLayoutBinding searchCategoryResultTitle) {
    this.rootView = rootView;
    this.productBottomTabView = productBottomTabView;
    this.resultErrorView = resultErrorView;
    this.resultRecyclerview = resultRecyclerview;
    this.searchCategoryResultTitle = searchCategoryResultTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is done afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.product_bottom_tab_view;
      ProductBottomTabView productBottomTabView = ViewBindings.findChildViewById(rootView, id);
      if (productBottomTabView == null) {
        break missingId;
      }

      id = R.id.result_error_view;
      ErrorView resultErrorView = ViewBindings.findChildViewById(rootView, id);
      if (resultErrorView == null) {
        break missingId;
      }

      id = R.id.result_recyclerview;
      RecyclerView resultRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_category_result_title;
      // The included root is looked up as a plain View because only its presence is checked here.
      // Its typed children come from the nested bind in the next step.
      View searchCategoryResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryResultTitle == null) {
        break missingId;
      }
      // This call runs only after the null check above, so it never receives null from this
      // method.
      SearchCategoryResultTitleLayoutBinding binding_searchCategoryResultTitle = SearchCategoryResultTitleLayoutBinding.bind(searchCategoryResultTitle);

      // The cast requires a RelativeLayout root, matching the return type of getRoot.
      return new ActivityCategorySearchResultBinding((RelativeLayout) rootView,
          productBottomTabView, resultErrorView, resultRecyclerview,
          binding_searchCategoryResultTitle);
    }
    // If search_category_result_title is the missing view, id equals that constant and the message
    // names it. Earlier misses report their own ids instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
