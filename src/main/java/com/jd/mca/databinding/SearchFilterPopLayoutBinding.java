/*
 * Gives typed access to the root RelativeLayout and eighteen child views of the
 * search_filter_pop_layout resource. These are brand and category groups, each with layouts, a
 * RecyclerView and collapse and expand views; a price group with two EditTexts and a RecyclerView;
 * text views; a NestedScrollView; and a RoundLinearLayout from the rlayout library. inflate
 * creates the layout detached unless asked to attach and hands the root to bind, which finds every
 * child or throws naming the first missing ID.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evil.rlayout.RoundLinearLayout;
import com.jd.mca.R;

public final class SearchFilterPopLayoutBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the view it is given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView brandCollapseImageview;

  /**
   * Looked up and stored as a TextView, so only TextView methods are available on it without a
   * cast; the same holds for categoryExpandImageview.
   */
  @NonNull
  public final TextView brandExpandImageview;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final RecyclerView brandRecyclerview;

  @NonNull
  public final LinearLayout brandTitleLayout;

  @NonNull
  public final ImageView categoryCollapseImageview;

  @NonNull
  public final TextView categoryExpandImageview;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final RecyclerView categoryRecyclerview;

  @NonNull
  public final LinearLayout categoryTitleLayout;

  @NonNull
  public final TextView clearTextview;

  /**
   * The view with this ID must be a RoundLinearLayout from the com.evil.rlayout library, not a
   * plain LinearLayout.
   */
  @NonNull
  public final RoundLinearLayout contentLayout;

  @NonNull
  public final EditText maxPriceEdittext;

  @NonNull
  public final EditText minPriceEdittext;

  @NonNull
  public final RecyclerView priceRecyclerview;

  @NonNull
  public final TextView resultCountTextview;

  @NonNull
  public final LinearLayout searchFilterPopLayoutPriceParent;

  @NonNull
  public final NestedScrollView searchFilterPopLayoutScrollview;

  private SearchFilterPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView brandCollapseImageview, @NonNull TextView brandExpandImageview,
      @NonNull LinearLayout brandLayout, @NonNull RecyclerView brandRecyclerview,
      @NonNull LinearLayout brandTitleLayout, @NonNull ImageView categoryCollapseImageview,
      @NonNull TextView categoryExpandImageview, @NonNull LinearLayout categoryLayout,
      @NonNull RecyclerView categoryRecyclerview, @NonNull LinearLayout categoryTitleLayout,
      @NonNull TextView clearTextview, @NonNull RoundLinearLayout contentLayout,
      @NonNull EditText maxPriceEdittext, @NonNull EditText minPriceEdittext,
      @NonNull RecyclerView priceRecyclerview, @NonNull TextView resultCountTextview,
      @NonNull LinearLayout searchFilterPopLayoutPriceParent,
      @NonNull NestedScrollView searchFilterPopLayoutScrollview) {
    this.rootView = rootView;
    this.brandCollapseImageview = brandCollapseImageview;
    this.brandExpandImageview = brandExpandImageview;
    this.brandLayout = brandLayout;
    this.brandRecyclerview = brandRecyclerview;
    this.brandTitleLayout = brandTitleLayout;
    this.categoryCollapseImageview = categoryCollapseImageview;
    this.categoryExpandImageview = categoryExpandImageview;
    this.categoryLayout = categoryLayout;
    this.categoryRecyclerview = categoryRecyclerview;
    this.categoryTitleLayout = categoryTitleLayout;
    this.clearTextview = clearTextview;
    this.contentLayout = contentLayout;
    this.maxPriceEdittext = maxPriceEdittext;
    this.minPriceEdittext = minPriceEdittext;
    this.priceRecyclerview = priceRecyclerview;
    this.resultCountTextview = resultCountTextview;
    this.searchFilterPopLayoutPriceParent = searchFilterPopLayoutPriceParent;
    this.searchFilterPopLayoutScrollview = searchFilterPopLayoutScrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself, which bind needs for
    // its RelativeLayout cast. parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.search_filter_pop_layout, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the error path knows which view was missing. A null
    // result breaks out of this labeled block.
    missingId: {
      // Lookups follow alphabetical order of ID name, with the brand group first and
      // search_filter_pop_layout_scrollview last. That order decides which ID is reported when
      // several are missing.
      id = R.id.brand_collapse_imageview;
      ImageView brandCollapseImageview = ViewBindings.findChildViewById(rootView, id);
      if (brandCollapseImageview == null) {
        break missingId;
      }

      id = R.id.brand_expand_imageview;
      // The generic lookup returns whatever view carries this ID, cast to TextView. If a different
      // class sits there, the assignment throws ClassCastException instead of breaking to the
      // error path.
      TextView brandExpandImageview = ViewBindings.findChildViewById(rootView, id);
      if (brandExpandImageview == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      LinearLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brand_recyclerview;
      RecyclerView brandRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerview == null) {
        break missingId;
      }

      id = R.id.brand_title_layout;
      LinearLayout brandTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandTitleLayout == null) {
        break missingId;
      }

      id = R.id.category_collapse_imageview;
      ImageView categoryCollapseImageview = ViewBindings.findChildViewById(rootView, id);
      if (categoryCollapseImageview == null) {
        break missingId;
      }

      id = R.id.category_expand_imageview;
      TextView categoryExpandImageview = ViewBindings.findChildViewById(rootView, id);
      if (categoryExpandImageview == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_recyclerview;
      RecyclerView categoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.category_title_layout;
      LinearLayout categoryTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLayout == null) {
        break missingId;
      }

      id = R.id.clear_textview;
      TextView clearTextview = ViewBindings.findChildViewById(rootView, id);
      if (clearTextview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // If the view with this ID is not a RoundLinearLayout, this assignment throws
      // ClassCastException rather than the missing-view error.
      RoundLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.max_price_edittext;
      EditText maxPriceEdittext = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceEdittext == null) {
        break missingId;
      }

      id = R.id.min_price_edittext;
      EditText minPriceEdittext = ViewBindings.findChildViewById(rootView, id);
      if (minPriceEdittext == null) {
        break missingId;
      }

      id = R.id.price_recyclerview;
      RecyclerView priceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (priceRecyclerview == null) {
        break missingId;
      }

      id = R.id.result_count_textview;
      TextView resultCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (resultCountTextview == null) {
        break missingId;
      }

      id = R.id.search_filter_pop_layout_priceParent;
      LinearLayout searchFilterPopLayoutPriceParent = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterPopLayoutPriceParent == null) {
        break missingId;
      }

      id = R.id.search_filter_pop_layout_scrollview;
      NestedScrollView searchFilterPopLayoutScrollview = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterPopLayoutScrollview == null) {
        break missingId;
      }

      // All eighteen children are non-null at this point. The cast requires the root to be a
      // RelativeLayout, so binding a root of another layout type throws ClassCastException.
      return new SearchFilterPopLayoutBinding((RelativeLayout) rootView, brandCollapseImageview,
          brandExpandImageview, brandLayout, brandRecyclerview, brandTitleLayout,
          categoryCollapseImageview, categoryExpandImageview, categoryLayout, categoryRecyclerview,
          categoryTitleLayout, clearTextview, contentLayout, maxPriceEdittext, minPriceEdittext,
          priceRecyclerview, resultCountTextview, searchFilterPopLayoutPriceParent,
          searchFilterPopLayoutScrollview);
    }
    // For example, with max_price_edittext present but min_price_edittext absent, the block breaks
    // right after id is set to R.id.min_price_edittext. The message then reads "Missing required
    // view with ID: " followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
