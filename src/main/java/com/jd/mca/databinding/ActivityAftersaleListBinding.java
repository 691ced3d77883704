/*
 * Binds the after-sale list screen: a LinearLayout root holding a SmartTabLayout, a ViewPager and
 * a back ImageView. inflate inflates the layout, adds it to a parent when asked, and passes the
 * root to bind. bind looks up the three children by id and throws a NullPointerException naming
 * the first missing one rather than building a partial binding.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jd.mca.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityAftersaleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTabLayout aftersaleTablayout;

  @NonNull
  public final ViewPager aftersaleViewpager;

  @NonNull
  public final ImageView backImageview;

  private ActivityAftersaleListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTabLayout aftersaleTablayout, @NonNull ViewPager aftersaleViewpager,
      @NonNull ImageView backImageview) {
    this.rootView = rootView;
    this.aftersaleTablayout = aftersaleTablayout;
    this.aftersaleViewpager = aftersaleViewpager;
    this.backImageview = backImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAftersaleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAftersaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back; with attachToParent true a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_aftersale_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAftersaleListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order, so if both the tab layout and the pager are missing only
      // aftersale_tablayout is named.
      id = R.id.aftersale_tablayout;
      SmartTabLayout aftersaleTablayout = ViewBindings.findChildViewById(rootView, id);
      if (aftersaleTablayout == null) {
        break missingId;
      }

      id = R.id.aftersale_viewpager;
      ViewPager aftersaleViewpager = ViewBindings.findChildViewById(rootView, id);
      if (aftersaleViewpager == null) {
        break missingId;
      }

      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all three lookups have succeeded.
      return new ActivityAftersaleListBinding((LinearLayout) rootView, aftersaleTablayout,
          aftersaleViewpager, backImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
