/*
 * Binds the sort-type list item layout, whose root is a LinearLayout holding a CheckBox and a
 * TextView, to typed fields. Both inflate overloads lead to bind, which looks up each required
 * child by id. It then either builds the binding through the private constructor or throws, naming
 * the first id it could not find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemCategorySortTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSortType;

  @NonNull
  public final TextView tvSortType;

  private ItemCategorySortTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSortType,
      @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.cbSortType = cbSortType;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching the
    // view, so attaching is done by hand afterwards; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_category_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySortTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before each lookup so that after a break it still holds the id that
      // failed: with the CheckBox present and tv_sort_type absent, the exception names
      // tv_sort_type.
      id = R.id.cb_sort_type;
      CheckBox cbSortType = ViewBindings.findChildViewById(rootView, id);
      if (cbSortType == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      return new ItemCategorySortTypeBinding((LinearLayout) rootView, cbSortType, tvSortType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
