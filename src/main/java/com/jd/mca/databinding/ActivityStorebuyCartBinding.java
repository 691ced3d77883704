/*
 * Gives typed access to the storebuy cart screen's views under a LinearLayout root: a back button,
 * an empty-state view, a list, a refresh layout and a scroll view. The inflate methods inflate the
 * layout and pass the root to bind. Bind looks up the five children in a fixed order and builds
 * the binding only when all are present. Otherwise it throws a NullPointerException that names the
 * first id it could not find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.EmptyView;
import com.jd.mca.widget.SupportNestedScrollView;
import com.jd.mca.widget.layout.RxSmartRefreshLayout;

public final class ActivityStorebuyCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final EmptyView cartEmptyView;

  @NonNull
  public final RecyclerView cartRecyclerview;

  @NonNull
  public final RxSmartRefreshLayout cartRefreshLayout;

  @NonNull
  public final SupportNestedScrollView cartScrollview;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityStorebuyCartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull EmptyView cartEmptyView,
      @NonNull RecyclerView cartRecyclerview, @NonNull RxSmartRefreshLayout cartRefreshLayout,
      @NonNull SupportNestedScrollView cartScrollview) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.cartEmptyView = cartEmptyView;
    this.cartRecyclerview = cartRecyclerview;
    this.cartRefreshLayout = cartRefreshLayout;
    this.cartScrollview = cartScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorebuyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorebuyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the new root; attaching,
    // when asked for, is done right after and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_storebuy_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attach, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStorebuyCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The resource id uses the underscore form back_imageview while the field is backImageview;
      // a search for one name will not find the other.
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.cartEmptyView;
      EmptyView cartEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (cartEmptyView == null) {
        break missingId;
      }

      id = R.id.cartRecyclerview;
      RecyclerView cartRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cartRecyclerview == null) {
        break missingId;
      }

      id = R.id.cartRefreshLayout;
      // The result is assigned to the project's own widget types without a check, so an id placed
      // on a different view class throws ClassCastException here rather than returning null.
      RxSmartRefreshLayout cartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.cartScrollview;
      SupportNestedScrollView cartScrollview = ViewBindings.findChildViewById(rootView, id);
      if (cartScrollview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast assumes a LinearLayout at the top of
      // the layout.
      return new ActivityStorebuyCartBinding((LinearLayout) rootView, backImageview, cartEmptyView,
          cartRecyclerview, cartRefreshLayout, cartScrollview);
    }
    // getResourceName gives the readable package:type/entry form of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
