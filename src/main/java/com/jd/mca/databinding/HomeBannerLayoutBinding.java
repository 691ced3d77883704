/*
 * Binds home_banner_layout, whose views are inflated straight into a parent supplied by the
 * caller, so the binding's root is that parent rather than a view created by the layout. inflate
 * adds the layout's views to parent and then runs bind on parent, which must find both required
 * ids somewhere below it.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.pager.LoopViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * A view binding for the resource home_banner_layout.xml.
 */
public final class HomeBannerLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever container was passed in, not a root defined by
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SmartTabLayout bannerIndicatorview;

  @NonNull
  public final LoopViewPager bannerViewpager;

  private HomeBannerLayoutBinding(@NonNull View rootView,
      @NonNull SmartTabLayout bannerIndicatorview, @NonNull LoopViewPager bannerViewpager) {
    this.rootView = rootView;
    this.bannerIndicatorview = bannerIndicatorview;
    this.bannerViewpager = bannerViewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate form. A parent is mandatory because the layout's views are added into it and
   * it becomes the root.
   */
  @NonNull
  public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent immediately.
    inflater.inflate(R.layout.home_banner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeBannerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.banner_indicatorview;
      SmartTabLayout bannerIndicatorview = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorview == null) {
        break missingId;
      }

      id = R.id.banner_viewpager;
      LoopViewPager bannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewpager == null) {
        break missingId;
      }

      // rootView is stored as it is, with no cast, so any view type is accepted as long as both
      // children are found under it.
      return new HomeBannerLayoutBinding(rootView, bannerIndicatorview, bannerViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
