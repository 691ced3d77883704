/*
 * Binds the fragment_category_list layout, whose root is a FrameLayout, to seven required
 * descendant views. The inflate overloads produce the hierarchy and call bind. bind finds each
 * view by id in turn, stopping with a NullPointerException that names the first id it could not
 * find. A successful bind passes the cast root and all seven views to the private constructor, so
 * every field of a returned binding is set.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.layout.RxSmartRefreshLayout;
import com.jd.mca.widget.layout.WindowInsetsFrameLayout;
import com.jd.mca.widget.stateview.StateView;

public final class FragmentCategoryListBinding implements ViewBinding {
  /**
   * Held as FrameLayout because bind casts its argument to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id like the other children, so it is a separate view from the root even though both
   * are frame layouts.
   */
  @NonNull
  public final WindowInsetsFrameLayout categoryFragmentWrapNew;

  @NonNull
  public final RxSmartRefreshLayout categoryRefreshLayout;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final StateView stateViewCategoryList;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final View vStatusBar;

  /**
   * Reachable only from bind, which has already checked each view for null.
   */
  private FragmentCategoryListBinding(@NonNull FrameLayout rootView,
      @NonNull WindowInsetsFrameLayout categoryFragmentWrapNew,
      @NonNull RxSmartRefreshLayout categoryRefreshLayout, @NonNull RecyclerView rvCategory,
      @NonNull LinearLayout searchLayout, @NonNull StateView stateViewCategoryList,
      @NonNull TextView tvSearchHint, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.categoryFragmentWrapNew = categoryFragmentWrapNew;
    this.categoryRefreshLayout = categoryRefreshLayout;
    this.rvCategory = rvCategory;
    this.searchLayout = searchLayout;
    this.stateViewCategoryList = stateViewCategoryList;
    this.tvSearchHint = tvSearchHint;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With a non-null parent it only supplies layout
    // params, and the addView below attaches on request.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    // Requires a non-null parent when true. The root is added before bind runs, so it remains in
    // the parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in the order category_fragment_wrap_new, category_refresh_layout, rv_category,
   * search_layout, state_view_category_list, tv_search_hint, v_status_bar. If search_layout is the
   * first one missing, id is left at R.id.search_layout and the last three are not looked up.
   */
  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_fragment_wrap_new;
      WindowInsetsFrameLayout categoryFragmentWrapNew = ViewBindings.findChildViewById(rootView, id);
      if (categoryFragmentWrapNew == null) {
        break missingId;
      }

      id = R.id.category_refresh_layout;
      RxSmartRefreshLayout categoryRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.state_view_category_list;
      StateView stateViewCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (stateViewCategoryList == null) {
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

      // Reached only when all seven lookups found a view. The FrameLayout cast throws
      // ClassCastException when bind receives a root of a different type.
      return new FragmentCategoryListBinding((FrameLayout) rootView, categoryFragmentWrapNew,
          categoryRefreshLayout, rvCategory, searchLayout, stateViewCategoryList, tvSearchHint,
          vStatusBar);
    }
    // Converts the failing numeric id into its resource name so the thrown message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
