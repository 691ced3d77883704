/*
 * Gives typed access to the views of R.layout.activity_order_list. inflate builds the layout and
 * hands its root to bind. bind looks up five required views by ID and passes them with the root to
 * the private constructor. A failed lookup breaks out of the labeled block and throws
 * NullPointerException naming that resource, so an instance always has all five child references
 * set.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jd.mca.R;
import com.jd.mca.product.widget.ProductBottomTabView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final SmartTabLayout orderTablayout;

  @NonNull
  public final ViewPager orderViewpager;

  @NonNull
  public final ProductBottomTabView productBottomTabView;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Only assigns fields; every argument was null-checked in bind.
   */
  private ActivityOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImageview, @NonNull SmartTabLayout orderTablayout,
      @NonNull ViewPager orderViewpager, @NonNull ProductBottomTabView productBottomTabView,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.orderTablayout = orderTablayout;
    this.orderViewpager = orderViewpager;
    this.productBottomTabView = productBottomTabView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-generated LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than parent, while still using
    // parent to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked; e.g. if back_imageview is found but order_tablayout is not, id
    // equals R.id.order_tablayout at the break and the message names it.
    int id;
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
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

      id = R.id.product_bottom_tab_view;
      ProductBottomTabView productBottomTabView = ViewBindings.findChildViewById(rootView, id);
      if (productBottomTabView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed; a root of another
      // type fails here with ClassCastException.
      return new ActivityOrderListBinding((RelativeLayout) rootView, backImageview, orderTablayout,
          orderViewpager, productBottomTabView, searchLayout);
    }
    // getResourceName turns the saved ID into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
