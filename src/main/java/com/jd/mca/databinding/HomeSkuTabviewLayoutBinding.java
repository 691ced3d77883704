/*
 * Binds a tab strip and a view pager whose layout is inflated straight into a caller-supplied
 * parent, so the parent itself becomes the binding's root. inflate adds the layout's views to that
 * parent and then calls bind on the parent. bind finds both children by id beneath it and throws
 * if either is absent.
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

public final class HomeSkuTabviewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SmartTabLayout homeCateTabLayout;

  @NonNull
  public final ViewPager homeCateViewpager;

  /**
   * Private, so instances come only from bind after both views have been found.
   */
  private HomeSkuTabviewLayoutBinding(@NonNull View rootView,
      @NonNull SmartTabLayout homeCateTabLayout, @NonNull ViewPager homeCateViewpager) {
    this.rootView = rootView;
    this.homeCateTabLayout = homeCateTabLayout;
    this.homeCateViewpager = homeCateViewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSkuTabviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time. The parent is both the attach target and the view
    // handed to bind, so a null one is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is unused
    // because the lookups run against parent.
    inflater.inflate(R.layout.home_sku_tabview_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeSkuTabviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view it
    // sought. A missing pager, for example, is reported by its own resource name.
    missingId: {
      id = R.id.home_cate_tab_layout;
      SmartTabLayout homeCateTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCateTabLayout == null) {
        break missingId;
      }

      id = R.id.home_cate_viewpager;
      ViewPager homeCateViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeCateViewpager == null) {
        break missingId;
      }

      return new HomeSkuTabviewLayoutBinding(rootView, homeCateTabLayout, homeCateViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
