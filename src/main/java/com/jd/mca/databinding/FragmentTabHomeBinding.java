/*
 * Holds direct references to the twelve id-bearing views inside the fragment_tab_home layout and
 * to its ConstraintLayout root, so callers read fields instead of repeating findViewById lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind is the only place
 * that finds each child and calls the private constructor. If any of the twelve ids is absent
 * under the root, no binding is created and a NullPointerException naming that id is thrown. Every
 * field is final and set once, so a binding always points at one inflated tree.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jd.mca.R;
import com.jd.mca.home.widget.HomeLoginView;
import com.jd.mca.home.widget.HomeTopBarHolderView;
import com.jd.mca.home.widget.HomeTopView;
import com.jd.mca.home.widget.SuspendedView;
import com.jd.mca.widget.layout.RxSmartRefreshLayout;
import com.jd.mca.widget.layout.WindowInsetsFrameLayout;
import com.jd.mca.widget.nested.NestedScrollingCoordinatorLayout;

/**
 * A view binding for the resource fragment_tab_home.xml.
 */
public final class FragmentTabHomeBinding implements ViewBinding {
  /**
   * The root of the inflated tree; it is private and exposed through getRoot, whose
   * ConstraintLayout return type narrows the interface's View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeTopView fragTabHomeTopView;

  @NonNull
  public final AppBarLayout homeAppbarLayout;

  @NonNull
  public final NestedScrollingCoordinatorLayout homeContainerLayout;

  @NonNull
  public final RecyclerView homeFloorView;

  @NonNull
  public final WindowInsetsFrameLayout homeFragmentWrap;

  @NonNull
  public final HomeLoginView homeLoginView;

  @NonNull
  public final RxSmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final SuspendedView homeSuspendedView;

  @NonNull
  public final HomeTopBarHolderView homeTopBarHolder;

  @NonNull
  public final ImageView ivHomeBackToTop;

  @NonNull
  public final View vHomeTopViewHolder;

  @NonNull
  public final View vStatusBar;

  /**
   * Private, so bind is the only way to get an instance; it receives views that have already been
   * checked for null and stores them without further checks.
   */
  private FragmentTabHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeTopView fragTabHomeTopView, @NonNull AppBarLayout homeAppbarLayout,
      @NonNull NestedScrollingCoordinatorLayout homeContainerLayout,
      @NonNull RecyclerView homeFloorView, @NonNull WindowInsetsFrameLayout homeFragmentWrap,
      @NonNull HomeLoginView homeLoginView, @NonNull RxSmartRefreshLayout homeRefreshLayout,
      @NonNull SuspendedView homeSuspendedView, @NonNull HomeTopBarHolderView homeTopBarHolder,
      @NonNull ImageView ivHomeBackToTop, @NonNull View vHomeTopViewHolder,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.fragTabHomeTopView = fragTabHomeTopView;
    this.homeAppbarLayout = homeAppbarLayout;
    this.homeContainerLayout = homeContainerLayout;
    this.homeFloorView = homeFloorView;
    this.homeFragmentWrap = homeFragmentWrap;
    this.homeLoginView = homeLoginView;
    this.homeRefreshLayout = homeRefreshLayout;
    this.homeSuspendedView = homeSuspendedView;
    this.homeTopBarHolder = homeTopBarHolder;
    this.ivHomeBackToTop = ivHomeBackToTop;
    this.vHomeTopViewHolder = vHomeTopViewHolder;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and gets no parent-derived layout params, so the
   * caller must add it to a container.
   */
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, lets the inflater use parent only to
    // build matching layout params. Attaching is done explicitly below, so bind always receives
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried;
    // only a full pass reaches the return inside.
    missingId: {
      id = R.id.frag_tab_home_topView;
      HomeTopView fragTabHomeTopView = ViewBindings.findChildViewById(rootView, id);
      if (fragTabHomeTopView == null) {
        break missingId;
      }

      id = R.id.home_appbar_layout;
      AppBarLayout homeAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAppbarLayout == null) {
        break missingId;
      }

      id = R.id.homeContainerLayout;
      NestedScrollingCoordinatorLayout homeContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeContainerLayout == null) {
        break missingId;
      }

      id = R.id.home_floor_view;
      RecyclerView homeFloorView = ViewBindings.findChildViewById(rootView, id);
      if (homeFloorView == null) {
        break missingId;
      }

      id = R.id.home_fragment_wrap;
      WindowInsetsFrameLayout homeFragmentWrap = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentWrap == null) {
        break missingId;
      }

      id = R.id.home_login_view;
      HomeLoginView homeLoginView = ViewBindings.findChildViewById(rootView, id);
      if (homeLoginView == null) {
        break missingId;
      }

      id = R.id.home_refresh_layout;
      RxSmartRefreshLayout homeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.home_suspended_view;
      SuspendedView homeSuspendedView = ViewBindings.findChildViewById(rootView, id);
      if (homeSuspendedView == null) {
        break missingId;
      }

      id = R.id.home_top_bar_holder;
      HomeTopBarHolderView homeTopBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (homeTopBarHolder == null) {
        break missingId;
      }

      id = R.id.iv_home_back_to_top;
      ImageView ivHomeBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBackToTop == null) {
        break missingId;
      }

      id = R.id.v_home_top_view_holder;
      View vHomeTopViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (vHomeTopViewHolder == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; binding a view of any other type throws
      // ClassCastException here.
      return new FragmentTabHomeBinding((ConstraintLayout) rootView, fragTabHomeTopView,
          homeAppbarLayout, homeContainerLayout, homeFloorView, homeFragmentWrap, homeLoginView,
          homeRefreshLayout, homeSuspendedView, homeTopBarHolder, ivHomeBackToTop,
          vHomeTopViewHolder, vStatusBar);
    }
    // Reached only through a break. For example, if home_login_view and v_status_bar are both
    // missing, the break fires at home_login_view first, so only that name appears in the message.
    // getResourceName turns the int id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
