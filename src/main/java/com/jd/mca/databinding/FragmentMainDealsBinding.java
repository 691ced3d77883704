/*
 * Binds the fragment_main_deals layout, whose root is a RelativeLayout, to typed fields for its
 * wrap, refresh, scroll, search and title views. inflate passes the freshly inflated root to bind.
 * bind checks nine child ids in a fixed order, casts the root for fragmentMainDeals, and
 * constructs the binding only when every lookup succeeds. A missing id ends the lookups and throws
 * with that id's resource name, so callers never receive a partly filled binding. rootView and
 * fragmentMainDeals refer to the same view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.deals.widget.DealsRefreshRealHeaderView;
import com.jd.mca.widget.LoopHintView;
import com.jd.mca.widget.layout.RxSmartRefreshLayout;
import com.jd.mca.widget.layout.WindowInsetsFrameLayout;
import com.jd.mca.widget.nested.NestedScrollingCoordinatorLayout;

public final class FragmentMainDealsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout dealsFragmentWrap;

  @NonNull
  public final RecyclerView dealsRecyclerview;

  @NonNull
  public final DealsRefreshRealHeaderView dealsRefreshHeaderView;

  @NonNull
  public final RxSmartRefreshLayout dealsRefreshLayout;

  @NonNull
  public final NestedScrollingCoordinatorLayout dealsScrollLayout;

  @NonNull
  public final LinearLayout dealsSearchLayout;

  @NonNull
  public final LoopHintView dealsSearchView;

  @NonNull
  public final LinearLayout dealsTitleLayout;

  /**
   * Same object as rootView, exposed under the layout's root id.
   */
  @NonNull
  public final RelativeLayout fragmentMainDeals;

  @NonNull
  public final TextView tvDealsTitle;

  private FragmentMainDealsBinding(@NonNull RelativeLayout rootView,
      @NonNull WindowInsetsFrameLayout dealsFragmentWrap,
      @NonNull RecyclerView dealsRecyclerview,
      @NonNull DealsRefreshRealHeaderView dealsRefreshHeaderView,
      @NonNull RxSmartRefreshLayout dealsRefreshLayout,
      @NonNull NestedScrollingCoordinatorLayout dealsScrollLayout,
      @NonNull LinearLayout dealsSearchLayout, @NonNull LoopHintView dealsSearchView,
      @NonNull LinearLayout dealsTitleLayout, @NonNull RelativeLayout fragmentMainDeals,
      @NonNull TextView tvDealsTitle) {
    this.rootView = rootView;
    this.dealsFragmentWrap = dealsFragmentWrap;
    this.dealsRecyclerview = dealsRecyclerview;
    this.dealsRefreshHeaderView = dealsRefreshHeaderView;
    this.dealsRefreshLayout = dealsRefreshLayout;
    this.dealsScrollLayout = dealsScrollLayout;
    this.dealsSearchLayout = dealsSearchLayout;
    this.dealsSearchView = dealsSearchView;
    this.dealsTitleLayout = dealsTitleLayout;
    this.fragmentMainDeals = fragmentMainDeals;
    this.tvDealsTitle = tvDealsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so inflate returns the root rather than the parent. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDealsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failed lookup leaves the missing id here for the message
    // below.
    int id;
    // The lookups run top to bottom and the first null breaks out. For example, if both
    // deals_search_view and tv_deals_title are absent, the exception names deals_search_view, and
    // tv_deals_title is never looked up.
    missingId: {
      id = R.id.deals_fragment_wrap;
      WindowInsetsFrameLayout dealsFragmentWrap = ViewBindings.findChildViewById(rootView, id);
      if (dealsFragmentWrap == null) {
        break missingId;
      }

      id = R.id.deals_recyclerview;
      RecyclerView dealsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dealsRecyclerview == null) {
        break missingId;
      }

      id = R.id.deals_refresh_header_view;
      DealsRefreshRealHeaderView dealsRefreshHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (dealsRefreshHeaderView == null) {
        break missingId;
      }

      id = R.id.deals_refresh_layout;
      RxSmartRefreshLayout dealsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.deals_scroll_layout;
      NestedScrollingCoordinatorLayout dealsScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsScrollLayout == null) {
        break missingId;
      }

      id = R.id.deals_search_layout;
      LinearLayout dealsSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsSearchLayout == null) {
        break missingId;
      }

      id = R.id.deals_search_view;
      LoopHintView dealsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (dealsSearchView == null) {
        break missingId;
      }

      id = R.id.deals_title_layout;
      LinearLayout dealsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsTitleLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the root is this view. The cast checks
      // nothing, so it does not change which id gets reported. A root that is not a RelativeLayout
      // fails here with ClassCastException instead of the missing-id message.
      RelativeLayout fragmentMainDeals = (RelativeLayout) rootView;

      id = R.id.tv_deals_title;
      TextView tvDealsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealsTitle == null) {
        break missingId;
      }

      return new FragmentMainDealsBinding((RelativeLayout) rootView, dealsFragmentWrap,
          dealsRecyclerview, dealsRefreshHeaderView, dealsRefreshLayout, dealsScrollLayout,
          dealsSearchLayout, dealsSearchView, dealsTitleLayout, fragmentMainDeals, tvDealsTitle);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
