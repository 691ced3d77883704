/*
 * Gives typed access to the root LinearLayout and seven child views of the
 * search_category_result_title_layout resource, one of them the app's
 * CategorySearchResultSortView. Either inflate method creates the layout and hands its root to
 * bind. bind finds each child and either returns a binding with every field set or throws, naming
 * the first missing ID.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.search.widget.CategorySearchResultSortView;

public final class SearchCategoryResultTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout categoryLayout;

  @NonNull
  public final RecyclerView categoryRecyclerview;

  @NonNull
  public final ImageView resultBackImageview;

  @NonNull
  public final LinearLayout resultEditLayout;

  @NonNull
  public final CategorySearchResultSortView sortView;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView viewTypeImageview;

  private SearchCategoryResultTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout categoryLayout, @NonNull RecyclerView categoryRecyclerview,
      @NonNull ImageView resultBackImageview, @NonNull LinearLayout resultEditLayout,
      @NonNull CategorySearchResultSortView sortView, @NonNull View vStatusBar,
      @NonNull ImageView viewTypeImageview) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.categoryRecyclerview = categoryRecyclerview;
    this.resultBackImageview = resultBackImageview;
    this.resultEditLayout = resultEditLayout;
    this.sortView = sortView;
    this.vStatusBar = vStatusBar;
    this.viewTypeImageview = viewTypeImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCategoryResultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root: the parent is null and nothing is attached, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCategoryResultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while the returned
    // view stays the layout root. Attaching here would return parent instead, and bind would then
    // cast the wrong view.
    View root = inflater.inflate(R.layout.search_category_result_title_layout, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, since parent.addView is called
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCategoryResultTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path; reaching the end means all seven children were
    // found.
    missingId: {
      id = R.id.category_layout;
      FrameLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_recyclerview;
      RecyclerView categoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.result_back_imageview;
      ImageView resultBackImageview = ViewBindings.findChildViewById(rootView, id);
      if (resultBackImageview == null) {
        break missingId;
      }

      id = R.id.result_edit_layout;
      LinearLayout resultEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultEditLayout == null) {
        break missingId;
      }

      // The view with this ID must be a CategorySearchResultSortView; otherwise the assignment
      // from the generic lookup throws ClassCastException instead of reaching the error path.
      id = R.id.sort_view;
      CategorySearchResultSortView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.view_type_imageview;
      ImageView viewTypeImageview = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeImageview == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other view type given to bind throws
      // ClassCastException here, after all the children were found.
      return new SearchCategoryResultTitleLayoutBinding((LinearLayout) rootView, categoryLayout,
          categoryRecyclerview, resultBackImageview, resultEditLayout, sortView, vStatusBar,
          viewTypeImageview);
    }
    // For example, if v_status_bar is missing, id holds R.id.v_status_bar and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
