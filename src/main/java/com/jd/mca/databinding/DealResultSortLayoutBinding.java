/*
 * Binds the nine child views of the deal_result_sort_layout layout to public final fields, held
 * together with the RelativeLayout root. A caller gets an instance from one of two inflate
 * methods, which build the tree and hand its root to bind. A caller with an existing view calls
 * bind directly. bind resolves every child by id before constructing the binding. So a returned
 * binding always has every field set, and a tree missing any required child never yields a
 * binding.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class DealResultSortLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final TextView featureTextview;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterTextview;

  @NonNull
  public final ImageView priceImageview;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceTextview;

  @NonNull
  public final ImageView resultCountFilterIc;

  @NonNull
  public final TextView resultCountTextview;

  /**
   * Private, so bind is the only place an instance is made, and only after every lookup has
   * returned a view.
   */
  private DealResultSortLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout featureLayout, @NonNull TextView featureTextview,
      @NonNull LinearLayout filterLayout, @NonNull TextView filterTextview,
      @NonNull ImageView priceImageview, @NonNull LinearLayout priceLayout,
      @NonNull TextView priceTextview, @NonNull ImageView resultCountFilterIc,
      @NonNull TextView resultCountTextview) {
    this.rootView = rootView;
    this.featureLayout = featureLayout;
    this.featureTextview = featureTextview;
    this.filterLayout = filterLayout;
    this.filterTextview = filterTextview;
    this.priceImageview = priceImageview;
    this.priceLayout = priceLayout;
    this.priceTextview = priceTextview;
    this.resultCountFilterIc = resultCountFilterIc;
    this.resultCountTextview = resultCountTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealResultSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealResultSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size layout params. Attaching happens below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.deal_result_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealResultSortLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup searches the root's descendants by id, in the field order shown. The first null
    // sets id and jumps past the return. If both filter_layout and price_layout are missing, the
    // check for filter_layout runs first, so only filter_layout is reported.
    missingId: {
      // The assignment casts to the declared type. A view with this id but a different class fails
      // with ClassCastException rather than the missing-view error.
      LinearLayout featureLayout = ViewBindings.findChildViewById(rootView, R.id.feature_layout);
      if (featureLayout == null) {
        id = R.id.feature_layout;
        break missingId;
      }

      TextView featureTextview = ViewBindings.findChildViewById(rootView, R.id.feature_textview);
      if (featureTextview == null) {
        id = R.id.feature_textview;
        break missingId;
      }

      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, R.id.filter_layout);
      if (filterLayout == null) {
        id = R.id.filter_layout;
        break missingId;
      }

      TextView filterTextview = ViewBindings.findChildViewById(rootView, R.id.filter_textview);
      if (filterTextview == null) {
        id = R.id.filter_textview;
        break missingId;
      }

      ImageView priceImageview = ViewBindings.findChildViewById(rootView, R.id.price_imageview);
      if (priceImageview == null) {
        id = R.id.price_imageview;
        break missingId;
      }

      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, R.id.price_layout);
      if (priceLayout == null) {
        id = R.id.price_layout;
        break missingId;
      }

      TextView priceTextview = ViewBindings.findChildViewById(rootView, R.id.price_textview);
      if (priceTextview == null) {
        id = R.id.price_textview;
        break missingId;
      }

      ImageView resultCountFilterIc = ViewBindings.findChildViewById(rootView, R.id.result_count_filter_ic);
      if (resultCountFilterIc == null) {
        id = R.id.result_count_filter_ic;
        break missingId;
      }

      TextView resultCountTextview = ViewBindings.findChildViewById(rootView, R.id.result_count_textview);
      if (resultCountTextview == null) {
        id = R.id.result_count_textview;
        break missingId;
      }

      // Constructor arguments follow the constructor's parameter order. Swapping two views of the
      // same type here would still compile but bind the wrong widgets.
      return new DealResultSortLayoutBinding((RelativeLayout) rootView, featureLayout,
          featureTextview, filterLayout, filterTextview, priceImageview, priceLayout,
          priceTextview, resultCountFilterIc, resultCountTextview);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
