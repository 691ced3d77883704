/*
 * Binds R.layout.activity_search_result, whose RelativeLayout root holds a Toolbar, a
 * RecyclerView, a StateView, a PromotionProgressView, a MakeUpOrderBottomView, two FrameLayouts
 * and an included layout. bind resolves the children in a fixed order, stops at the first missing
 * id and throws with its resource name. The included layout's view is passed to
 * SearchResultTitleLayoutBinding.bind, so callers reach it through a nested binding rather than a
 * plain View. actSearchResultRoot is the root itself, exposed under a second name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.search.widget.MakeUpOrderBottomView;
import com.jd.mca.widget.PromotionProgressView;
import com.jd.mca.widget.stateview.StateView;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView and getRoot(), not a separate child found by id.
   */
  @NonNull
  public final RelativeLayout actSearchResultRoot;

  @NonNull
  public final PromotionProgressView promotionProgressView;

  @NonNull
  public final RecyclerView resultRecyclerview;

  @NonNull
  public final StateView resultState;

  @NonNull
  public final Toolbar searchBarLayout;

  @NonNull
  public final FrameLayout searchResultBottomView;

  @NonNull
  public final FrameLayout searchResultLayout;

  @NonNull
  public final MakeUpOrderBottomView searchResultMakeupOrderView;

  /**
   * Holds a nested binding for the included layout, built from the view found by
   * R.id.search_result_title_layout, rather than that view itself.
   */
  @NonNull
  public final SearchResultTitleLayoutBinding searchResultTitleLayout;

  private ActivitySearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actSearchResultRoot,
      @NonNull PromotionProgressView promotionProgressView,
      @NonNull RecyclerView resultRecyclerview, @NonNull StateView resultState,
      @NonNull Toolbar searchBarLayout, @NonNull FrameLayout searchResultBottomView,
      @NonNull FrameLayout searchResultLayout,
      @NonNull MakeUpOrderBottomView searchResultMakeupOrderView,
      @NonNull SearchResultTitleLayoutBinding searchResultTitleLayout) {
    this.rootView = rootView;
    this.actSearchResultRoot = actSearchResultRoot;
    this.promotionProgressView = promotionProgressView;
    this.resultRecyclerview = resultRecyclerview;
    this.resultState = resultState;
    this.searchBarLayout = searchBarLayout;
    this.searchResultBottomView = searchResultBottomView;
    this.searchResultLayout = searchResultLayout;
    this.searchResultMakeupOrderView = searchResultMakeupOrderView;
    this.searchResultTitleLayout = searchResultTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root. Parent, if any, only sets the root's
    // layout params, and the attachment below needs parent non-null.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup. A layout whose root is not a RelativeLayout therefore
      // throws ClassCastException at once instead of reporting a missing id.
      RelativeLayout actSearchResultRoot = (RelativeLayout) rootView;

      id = R.id.promotion_progress_view;
      PromotionProgressView promotionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (promotionProgressView == null) {
        break missingId;
      }

      id = R.id.result_recyclerview;
      RecyclerView resultRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerview == null) {
        break missingId;
      }

      id = R.id.result_state;
      StateView resultState = ViewBindings.findChildViewById(rootView, id);
      if (resultState == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      Toolbar searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_result_bottom_view;
      FrameLayout searchResultBottomView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultBottomView == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      FrameLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.search_result_makeup_order_view;
      MakeUpOrderBottomView searchResultMakeupOrderView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultMakeupOrderView == null) {
        break missingId;
      }

      id = R.id.search_result_title_layout;
      // Typed as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View searchResultTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitleLayout == null) {
        break missingId;
      }
      // Runs only when the included view was found, so the nested bind never receives null here.
      SearchResultTitleLayoutBinding binding_searchResultTitleLayout = SearchResultTitleLayoutBinding.bind(searchResultTitleLayout);

      // rootView is passed twice, once for rootView and once as actSearchResultRoot, so both
      // fields hold the same instance.
      return new ActivitySearchResultBinding((RelativeLayout) rootView, actSearchResultRoot,
          promotionProgressView, resultRecyclerview, resultState, searchBarLayout,
          searchResultBottomView, searchResultLayout, searchResultMakeupOrderView,
          binding_searchResultTitleLayout);
    }
    // Example: if result_state is absent, the two earlier lookups pass, id stays
    // R.id.result_state, and the message ends in id/result_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
