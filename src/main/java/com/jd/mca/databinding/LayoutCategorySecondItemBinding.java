/*
 * Binds the second-level category item: a RelativeLayout root with a title TextView and an
 * indicator typed as a plain View. bind finds both children in order, title first, and only then
 * builds the instance. The inflate overloads feed it a freshly inflated tree.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LayoutCategorySecondItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCategorySecondItemTitle;

  /**
   * Typed as View, so only View methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View viewCategorySecondIndicator;

  private LayoutCategorySecondItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCategorySecondItemTitle, @NonNull View viewCategorySecondIndicator) {
    this.rootView = rootView;
    this.tvCategorySecondItemTitle = tvCategorySecondItemTitle;
    this.viewCategorySecondIndicator = viewCategorySecondIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategorySecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategorySecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the root. The optional attach step then adds it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_category_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategorySecondItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_category_second_item_title;
      TextView tvCategorySecondItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySecondItemTitle == null) {
        break missingId;
      }

      // Reached only when the title was found, so a missing indicator is reported only if the
      // title exists; if both are absent, the message names the title.
      id = R.id.view_category_second_indicator;
      View viewCategorySecondIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCategorySecondIndicator == null) {
        break missingId;
      }

      return new LayoutCategorySecondItemBinding((RelativeLayout) rootView,
          tvCategorySecondItemTitle, viewCategorySecondIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
