/*
 * Wraps the landing-page layout, rooted at a RelativeLayout, and exposes nine required
 * descendants, among them the recycler view, refresh layout, scroll layout, title bar and
 * status-bar view. Both inflate overloads delegate to bind, which looks each id up in a fixed
 * order and builds the object only once all nine are found. An absent id ends the search at that
 * point and raises a NullPointerException naming the resource.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.layout.RxSmartRefreshLayout;
import com.jd.mca.widget.nested.NestedScrollingCoordinatorLayout;

public final class FragmentLandingPageBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way to reach it, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final ImageView ivHomeBackToTop;

  /**
   * A RelativeLayout found by id below the root, distinct from rootView itself.
   */
  @NonNull
  public final RelativeLayout landingPageTitle;

  @NonNull
  public final RecyclerView landingRecyclerview;

  @NonNull
  public final RxSmartRefreshLayout landingRefreshLayout;

  @NonNull
  public final NestedScrollingCoordinatorLayout landingScrollLayout;

  @NonNull
  public final ImageView shareImageview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBar;

  private FragmentLandingPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImageview, @NonNull ImageView ivHomeBackToTop,
      @NonNull RelativeLayout landingPageTitle, @NonNull RecyclerView landingRecyclerview,
      @NonNull RxSmartRefreshLayout landingRefreshLayout,
      @NonNull NestedScrollingCoordinatorLayout landingScrollLayout,
      @NonNull ImageView shareImageview, @NonNull TextView tvTitle, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.ivHomeBackToTop = ivHomeBackToTop;
    this.landingPageTitle = landingPageTitle;
    this.landingRecyclerview = landingRecyclerview;
    this.landingRefreshLayout = landingRefreshLayout;
    this.landingScrollLayout = landingScrollLayout;
    this.shareImageview = shareImageview;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no container layout params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_landing_page, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order; for instance, with back_imageview present but
      // iv_home_back_to_top absent, the second break fires and id holds R.id.iv_home_back_to_top.
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.iv_home_back_to_top;
      ImageView ivHomeBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBackToTop == null) {
        break missingId;
      }

      id = R.id.landing_page_title;
      RelativeLayout landingPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (landingPageTitle == null) {
        break missingId;
      }

      id = R.id.landing_recyclerview;
      RecyclerView landingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (landingRecyclerview == null) {
        break missingId;
      }

      id = R.id.landing_refresh_layout;
      RxSmartRefreshLayout landingRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (landingRefreshLayout == null) {
        break missingId;
      }

      id = R.id.landing_scroll_layout;
      NestedScrollingCoordinatorLayout landingScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (landingScrollLayout == null) {
        break missingId;
      }

      id = R.id.share_imageview;
      ImageView shareImageview = ViewBindings.findChildViewById(rootView, id);
      if (shareImageview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Unlike the flash-list binding, the root is cast only here, after all nine lookups succeed,
      // so a wrong root type surfaces as ClassCastException only when no id is missing.
      return new FragmentLandingPageBinding((RelativeLayout) rootView, backImageview, ivHomeBackToTop,
          landingPageTitle, landingRecyclerview, landingRefreshLayout, landingScrollLayout,
          shareImageview, tvTitle, vStatusBar);
    }
    // getResourceName turns the stored id into its full resource name, for example one of the form
    // package:id/tvTitle when the title text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
