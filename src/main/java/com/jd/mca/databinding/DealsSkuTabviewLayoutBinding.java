/*
 * Binds a layout that is inflated into an existing container: a ViewPager and a SmartTabLayout,
 * found by id under that container. inflate adds the layout into the given parent and binds the
 * parent itself. So getRoot returns the caller's container, not a newly created view. bind throws,
 * naming the first absent id, if either view is missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jd.mca.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class DealsSkuTabviewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager dealsCategoryViewpager;

  @NonNull
  public final SmartTabLayout dealsTabLayout;

  private DealsSkuTabviewLayoutBinding(@NonNull View rootView,
      @NonNull ViewPager dealsCategoryViewpager, @NonNull SmartTabLayout dealsTabLayout) {
    this.rootView = rootView;
    this.dealsCategoryViewpager = dealsCategoryViewpager;
    this.dealsTabLayout = dealsTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsSkuTabviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check keeps a null parent from reaching the inflater, failing with message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the content to parent, so no separate
    // addView step follows.
    inflater.inflate(R.layout.deals_sku_tabview_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DealsSkuTabviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      ViewPager dealsCategoryViewpager = ViewBindings.findChildViewById(rootView, R.id.deals_category_viewpager);
      if (dealsCategoryViewpager == null) {
        id = R.id.deals_category_viewpager;
        break missingId;
      }

      // Checked after the pager, so when both are missing the pager's id is the one reported.
      SmartTabLayout dealsTabLayout = ViewBindings.findChildViewById(rootView, R.id.deals_tab_layout);
      if (dealsTabLayout == null) {
        id = R.id.deals_tab_layout;
        break missingId;
      }

      // The root is passed uncast, so any View works as the root here.
      return new DealsSkuTabviewLayoutBinding(rootView, dealsCategoryViewpager, dealsTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
