/*
 * Gives typed access to the thirteen child views of the search_category_result_sort_layout
 * resource. inflate puts the layout's views straight into a parent the caller supplies and then
 * passes that same parent to bind, so the parent, not a view made from the layout, becomes the
 * root. bind looks each child up in a fixed order and either returns a binding with every field
 * set or throws, naming the first ID it could not find.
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

public final class SearchCategoryResultSortLayoutBinding implements ViewBinding {
  /**
   * When built through inflate this is the caller's parent. It is typed as a plain View because
   * bind accepts any view whose children carry the required IDs and never casts it to a layout
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView discountAscImageview;

  @NonNull
  public final View discountIndicator;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountTextview;

  @NonNull
  public final ImageView featureImageview;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final TextView featureTextview;

  @NonNull
  public final ImageView priceImageview;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceTextview;

  @NonNull
  public final ImageView saleImageview;

  @NonNull
  public final LinearLayout saleLayout;

  @NonNull
  public final TextView saleTextview;

  private SearchCategoryResultSortLayoutBinding(@NonNull View rootView,
      @NonNull ImageView discountAscImageview, @NonNull View discountIndicator,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountTextview,
      @NonNull ImageView featureImageview, @NonNull LinearLayout featureLayout,
      @NonNull TextView featureTextview, @NonNull ImageView priceImageview,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceTextview,
      @NonNull ImageView saleImageview, @NonNull LinearLayout saleLayout,
      @NonNull TextView saleTextview) {
    this.rootView = rootView;
    this.discountAscImageview = discountAscImageview;
    this.discountIndicator = discountIndicator;
    this.discountLayout = discountLayout;
    this.discountTextview = discountTextview;
    this.featureImageview = featureImageview;
    this.featureLayout = featureLayout;
    this.featureTextview = featureTextview;
    this.priceImageview = priceImageview;
    this.priceLayout = priceLayout;
    this.priceTextview = priceTextview;
    this.saleImageview = saleImageview;
    this.saleLayout = saleLayout;
    this.saleTextview = saleTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCategoryResultSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a message naming the argument, rather than failing later inside the inflater or in bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. That is
    // why this method has no attachToParent flag and no separate root view to keep.
    inflater.inflate(R.layout.search_category_result_sort_layout, parent);
    // bind searches the children of parent in child order and takes the first match for each ID,
    // so the caller's own children of parent are searched too.
    return bind(parent);
  }

  @NonNull
  public static SearchCategoryResultSortLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when the block is left early it still names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Only reaching
    // the end of the block, with all thirteen views found, constructs the binding.
    missingId: {
      // Lookups run in alphabetical order of ID name, so when several views are missing only the
      // first in that order is reported.
      id = R.id.discount_asc_imageview;
      ImageView discountAscImageview = ViewBindings.findChildViewById(rootView, id);
      if (discountAscImageview == null) {
        break missingId;
      }

      id = R.id.discount_indicator;
      View discountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (discountIndicator == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_textview;
      TextView discountTextview = ViewBindings.findChildViewById(rootView, id);
      if (discountTextview == null) {
        break missingId;
      }

      id = R.id.feature_imageview;
      ImageView featureImageview = ViewBindings.findChildViewById(rootView, id);
      if (featureImageview == null) {
        break missingId;
      }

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

      return new SearchCategoryResultSortLayoutBinding(rootView, discountAscImageview,
          discountIndicator, discountLayout, discountTextview, featureImageview, featureLayout,
          featureTextview, priceImageview, priceLayout, priceTextview, saleImageview, saleLayout,
          saleTextview);
    }
    // getResourceName returns the full package:type/entry name. For example, if discount_layout is
    // absent, id still equals R.id.discount_layout, and the message ends in that entry name with
    // the app package and the id type in front.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
