/*
 * Binds the search_result_sort_layout views, which are inflated directly into a container the
 * caller supplies, and uses that container as the binding's root. It exposes twelve views: four
 * LinearLayouts (feature, filter, price, sale), five TextViews (one for each of those groups and
 * one for the result count) and three ImageViews (beside price and sale, plus one next to the
 * result count). inflate attaches the views and then calls bind on the parent, which finds each
 * child by ID and throws NullPointerException naming the first one absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class SearchResultSortLayoutBinding implements ViewBinding {
  /**
   * After inflate this is the caller's container, so it is typed as View and not as a layout
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final TextView featureTextview;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterTextview;

  /**
   * Price and sale each have an ImageView next to their text, but feature and filter do not.
   */
  @NonNull
  public final ImageView priceImageview;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceTextview;

  /**
   * Held apart from the other groups and paired with resultCountTextview.
   */
  @NonNull
  public final ImageView resultCountFilterIc;

  @NonNull
  public final TextView resultCountTextview;

  @NonNull
  public final ImageView saleImageview;

  @NonNull
  public final LinearLayout saleLayout;

  @NonNull
  public final TextView saleTextview;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private SearchResultSortLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout featureLayout, @NonNull TextView featureTextview,
      @NonNull LinearLayout filterLayout, @NonNull TextView filterTextview,
      @NonNull ImageView priceImageview, @NonNull LinearLayout priceLayout,
      @NonNull TextView priceTextview, @NonNull ImageView resultCountFilterIc,
      @NonNull TextView resultCountTextview, @NonNull ImageView saleImageview,
      @NonNull LinearLayout saleLayout, @NonNull TextView saleTextview) {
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
    this.saleImageview = saleImageview;
    this.saleLayout = saleLayout;
    this.saleTextview = saleTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, since the layout's views are always added to an existing
   * container.
   */
  @NonNull
  public static SearchResultSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into an immediate NullPointerException named "parent", so inflation is
    // never attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the new views to parent at once, so they are in place before
    // bind searches for them.
    inflater.inflate(R.layout.search_result_sort_layout, parent);
    // bind receives the parent, so the twelve lookups run over everything under that container.
    return bind(parent);
  }

  @NonNull
  public static SearchResultSortLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order, from feature_layout through sale_textview, and that order
    // decides which ID is reported when several are missing. For example, if feature_layout is
    // found but both feature_textview and price_layout are absent, id is feature_textview when the
    // block exits, so that name is the one reported.
    missingId: {
      id = R.id.feature_layout;
      LinearLayout featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }

      id = R.id.feature_textview;
      TextView featureTextview = ViewBindings.findChildViewById(rootView, id);
      if (featureTextview == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_textview;
      TextView filterTextview = ViewBindings.findChildViewById(rootView, id);
      if (filterTextview == null) {
        break missingId;
      }

      id = R.id.price_imageview;
      ImageView priceImageview = ViewBindings.findChildViewById(rootView, id);
      if (priceImageview == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_textview;
      TextView priceTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceTextview == null) {
        break missingId;
      }

      id = R.id.result_count_filter_ic;
      ImageView resultCountFilterIc = ViewBindings.findChildViewById(rootView, id);
      if (resultCountFilterIc == null) {
        break missingId;
      }

      id = R.id.result_count_textview;
      TextView resultCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (resultCountTextview == null) {
        break missingId;
      }

      id = R.id.sale_imageview;
      ImageView saleImageview = ViewBindings.findChildViewById(rootView, id);
      if (saleImageview == null) {
        break missingId;
      }

      id = R.id.sale_layout;
      LinearLayout saleLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleLayout == null) {
        break missingId;
      }

      id = R.id.sale_textview;
      TextView saleTextview = ViewBindings.findChildViewById(rootView, id);
      if (saleTextview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView is passed without a cast, so any
      // container type is accepted.
      return new SearchResultSortLayoutBinding(rootView, featureLayout, featureTextview,
          filterLayout, filterTextview, priceImageview, priceLayout, priceTextview,
          resultCountFilterIc, resultCountTextview, saleImageview, saleLayout, saleTextview);
    }
    // getResourceName turns the ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
