/*
 * Binds the category filter chip, whose layout is just one text view. That view is stored both as
 * the root and as categoryTextview. inflate creates it and bind wraps it after a null check and a
 * cast, with no id lookup.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

public final class ItemSearchFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView categoryTextview;

  private ItemSearchFilterCategoryBinding(@NonNull TextView rootView,
      @NonNull TextView categoryTextview) {
    this.rootView = rootView;
    this.categoryTextview = categoryTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // The same object as categoryTextview, so changes through either reference affect one view.
    return rootView;
  }

  @NonNull
  public static ItemSearchFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView rather than by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterCategoryBinding bind(@NonNull View rootView) {
    // Fails with a named exception on a null root even though the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so no child lookup is done. A root of another class fails
    // with ClassCastException.
    TextView categoryTextview = (TextView) rootView;

    return new ItemSearchFilterCategoryBinding((TextView) rootView, categoryTextview);
  }
}
