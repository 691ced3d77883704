/*
 * Binds the deals_result_title_layout layout, whose root is a LinearLayout, to six typed fields.
 * One of those fields is the app's own DealsSearchResultSortView. The inflate methods build the
 * tree and then delegate to bind. bind is also usable on a tree inflated elsewhere. bind looks up
 * each child in a fixed order and throws on the first missing one. Otherwise it builds an
 * immutable holder whose fields all refer to views inside the given root.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.deals.widget.DealsSearchResultSortView;

public final class DealsResultTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearImageview;

  @NonNull
  public final EditText dealSearchEdittext;

  @NonNull
  public final LinearLayout resultEditLayout;

  @NonNull
  public final LinearLayout resultKeywordLayout;

  @NonNull
  public final TextView resultKeywordTextview;

  /**
   * Typed as the app's own widget class. The layout entry for sort_view must use that class or
   * bind fails on the cast.
   */
  @NonNull
  public final DealsSearchResultSortView sortView;

  private DealsResultTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearImageview, @NonNull EditText dealSearchEdittext,
      @NonNull LinearLayout resultEditLayout, @NonNull LinearLayout resultKeywordLayout,
      @NonNull TextView resultKeywordTextview, @NonNull DealsSearchResultSortView sortView) {
    this.rootView = rootView;
    this.clearImageview = clearImageview;
    this.dealSearchEdittext = dealSearchEdittext;
    this.resultEditLayout = resultEditLayout;
    this.resultKeywordLayout = resultKeywordLayout;
    this.resultKeywordTextview = resultKeywordTextview;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsResultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsResultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent alone decides whether the view is
    // added, and a true value with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.deals_result_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsResultTitleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If deal_search_edittext and sort_view are both absent, the error
    // names deal_search_edittext because its check runs first.
    missingId: {
      ImageView clearImageview = ViewBindings.findChildViewById(rootView, R.id.clear_imageview);
      if (clearImageview == null) {
        id = R.id.clear_imageview;
        break missingId;
      }

      EditText dealSearchEdittext = ViewBindings.findChildViewById(rootView, R.id.deal_search_edittext);
      if (dealSearchEdittext == null) {
        id = R.id.deal_search_edittext;
        break missingId;
      }

      LinearLayout resultEditLayout = ViewBindings.findChildViewById(rootView, R.id.result_edit_layout);
      if (resultEditLayout == null) {
        id = R.id.result_edit_layout;
        break missingId;
      }

      LinearLayout resultKeywordLayout = ViewBindings.findChildViewById(rootView, R.id.result_keyword_layout);
      if (resultKeywordLayout == null) {
        id = R.id.result_keyword_layout;
        break missingId;
      }

      TextView resultKeywordTextview = ViewBindings.findChildViewById(rootView, R.id.result_keyword_textview);
      if (resultKeywordTextview == null) {
        id = R.id.result_keyword_textview;
        break missingId;
      }

      // Assigning to DealsSearchResultSortView casts the found view. A plain view with this id
      // raises ClassCastException instead of the missing-view error.
      DealsSearchResultSortView sortView = ViewBindings.findChildViewById(rootView, R.id.sort_view);
      if (sortView == null) {
        id = R.id.sort_view;
        break missingId;
      }

      // Reached only when all six lookups are non-null. The root must be a LinearLayout, or the
      // cast throws.
      return new DealsResultTitleLayoutBinding((LinearLayout) rootView, clearImageview,
          dealSearchEdittext, resultEditLayout, resultKeywordLayout, resultKeywordTextview,
          sortView);
    }
    // Only a break reaches this point, so id always holds a valid resource id from the lookups
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
