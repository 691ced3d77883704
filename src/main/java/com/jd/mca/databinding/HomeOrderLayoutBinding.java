/*
 * Pairs a SmartTabLayout indicator with a LoopViewPager from home_order_layout, inflating the
 * layout into a caller's parent and binding against that parent. Nothing here links the two views;
 * callers must connect the pager to the tab strip themselves.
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

public final class HomeOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Tab strip from the SmartTabLayout library; it shows no tabs until a caller attaches
   * orderViewpager to it.
   */
  @NonNull
  public final SmartTabLayout orderIndicatorview;

  @NonNull
  public final LoopViewPager orderViewpager;

  private HomeOrderLayoutBinding(@NonNull View rootView,
      @NonNull SmartTabLayout orderIndicatorview, @NonNull LoopViewPager orderViewpager) {
    this.rootView = rootView;
    this.orderIndicatorview = orderIndicatorview;
    this.orderViewpager = orderViewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at runtime, where the annotation has no effect.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent and returns it, so the binding's root is the parent rather than a new
    // view.
    inflater.inflate(R.layout.home_order_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeOrderLayoutBinding bind(@NonNull View rootView) {
    // The indicator is checked first, so if both views are absent the exception names
    // order_indicatorview.
    int id;
    missingId: {
      id = R.id.order_indicatorview;
      SmartTabLayout orderIndicatorview = ViewBindings.findChildViewById(rootView, id);
      if (orderIndicatorview == null) {
        break missingId;
      }

      id = R.id.order_viewpager;
      LoopViewPager orderViewpager = ViewBindings.findChildViewById(rootView, id);
      if (orderViewpager == null) {
        break missingId;
      }

      return new HomeOrderLayoutBinding(rootView, orderIndicatorview, orderViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
