/*
 * Binds fragment_order_list, a LinearLayout root holding an extra image, a SmartTabLayout and a
 * ViewPager. Callers either inflate the layout or pass an existing root to bind. bind resolves the
 * three children in order and constructs the binding only if all of them exist. The class only
 * exposes the tab layout and pager; it does not connect them.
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

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExtra;

  @NonNull
  public final SmartTabLayout orderTablayout;

  @NonNull
  public final ViewPager orderViewpager;

  private FragmentOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExtra,
      @NonNull SmartTabLayout orderTablayout, @NonNull ViewPager orderViewpager) {
    this.rootView = rootView;
    this.ivExtra = ivExtra;
    this.orderTablayout = orderTablayout;
    this.orderViewpager = orderViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root returns unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child breaks out with id still naming it. For example, if iv_extra is
    // absent, order_tablayout and order_viewpager are never looked up.
    missingId: {
      id = R.id.iv_extra;
      ImageView ivExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivExtra == null) {
        break missingId;
      }

      id = R.id.order_tablayout;
      SmartTabLayout orderTablayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTablayout == null) {
        break missingId;
      }

      id = R.id.order_viewpager;
      ViewPager orderViewpager = ViewBindings.findChildViewById(rootView, id);
      if (orderViewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only to back getRoot; a different root type throws
      // ClassCastException.
      return new FragmentOrderListBinding((LinearLayout) rootView, ivExtra, orderTablayout,
          orderViewpager);
    }
    // Converts the id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
