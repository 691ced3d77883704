/*
 * Binds the points screen: a CoordinatorLayout root containing an AppBarLayout with a collapsing
 * toolbar, a tab strip and ViewPager, a date change control, error and empty state views, and an
 * included base info block. inflate builds the tree from R.layout.activity_points and passes it to
 * bind. bind resolves eleven children by id in a fixed order. The included block gets its own
 * binding through PointBaseInfoLayoutBinding.bind, so this binding nests another. Construction
 * happens only after every lookup and the nested bind succeed. The first failure throws.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jd.mca.R;
import com.jd.mca.widget.DispatchableToolbar;
import com.jd.mca.widget.EmptyView;
import com.jd.mca.widget.ErrorView;
import com.jd.mca.widget.JDTitleView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityPointsBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a CoordinatorLayout, and getRoot returns it typed
   * as such.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final ErrorView networkErrorLayout;

  /**
   * Holds a nested binding, not a View. Views inside the included block are reached through this
   * object's own fields.
   */
  @NonNull
  public final PointBaseInfoLayoutBinding pointBaseInfo;

  @NonNull
  public final TextView pointDateChange;

  @NonNull
  public final FrameLayout pointDateChangeLayout;

  @NonNull
  public final SmartTabLayout pointTabLayout;

  @NonNull
  public final ViewPager pointViewPager;

  @NonNull
  public final JDTitleView titleLayoutBar;

  @NonNull
  public final DispatchableToolbar toolbar;

  @NonNull
  public final EmptyView zeroPointEmptyLayout;

  private ActivityPointsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapseLayout,
      @NonNull ErrorView networkErrorLayout, @NonNull PointBaseInfoLayoutBinding pointBaseInfo,
      @NonNull TextView pointDateChange, @NonNull FrameLayout pointDateChangeLayout,
      @NonNull SmartTabLayout pointTabLayout, @NonNull ViewPager pointViewPager,
      @NonNull JDTitleView titleLayoutBar, @NonNull DispatchableToolbar toolbar,
      @NonNull EmptyView zeroPointEmptyLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapseLayout = collapseLayout;
    this.networkErrorLayout = networkErrorLayout;
    this.pointBaseInfo = pointBaseInfo;
    this.pointDateChange = pointDateChange;
    this.pointDateChangeLayout = pointDateChangeLayout;
    this.pointTabLayout = pointTabLayout;
    this.pointViewPager = pointViewPager;
    this.titleLayoutBar = titleLayoutBar;
    this.toolbar = toolbar;
    this.zeroPointEmptyLayout = zeroPointEmptyLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply. It adds to parent afterwards
    // only if asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error below names the first absent view. Lookups
    // run top to bottom in the order listed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapse_layout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.networkErrorLayout;
      ErrorView networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.pointBaseInfo;
      // The included block is first found as a plain View by its include id. Only its presence is
      // checked here, before its contents are bound.
      View pointBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (pointBaseInfo == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence, so a view missing inside the included layout throws
      // from PointBaseInfoLayoutBinding before pointDateChange and the later ids are checked. That
      // error comes from the nested bind, not from the handler at the end of this method.
      PointBaseInfoLayoutBinding binding_pointBaseInfo = PointBaseInfoLayoutBinding.bind(pointBaseInfo);

      id = R.id.pointDateChange;
      TextView pointDateChange = ViewBindings.findChildViewById(rootView, id);
      if (pointDateChange == null) {
        break missingId;
      }

      id = R.id.pointDateChangeLayout;
      FrameLayout pointDateChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointDateChangeLayout == null) {
        break missingId;
      }

      id = R.id.pointTabLayout;
      SmartTabLayout pointTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointTabLayout == null) {
        break missingId;
      }

      id = R.id.pointViewPager;
      ViewPager pointViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pointViewPager == null) {
        break missingId;
      }

      id = R.id.titleLayoutBar;
      JDTitleView titleLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DispatchableToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zero_point_empty_layout;
      // The empty-state view is the last check. Reaching the constructor means all eleven ids
      // resolved and the nested binding was built.
      EmptyView zeroPointEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroPointEmptyLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout. The nested binding, not the
      // raw included view, is stored in pointBaseInfo.
      return new ActivityPointsBinding((CoordinatorLayout) rootView, appBarLayout, collapseLayout,
          networkErrorLayout, binding_pointBaseInfo, pointDateChange, pointDateChangeLayout,
          pointTabLayout, pointViewPager, titleLayoutBar, toolbar, zeroPointEmptyLayout);
    }
    // Example: if toolbar is absent, every earlier lookup and the nested bind succeeded, id holds
    // R.id.toolbar, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
