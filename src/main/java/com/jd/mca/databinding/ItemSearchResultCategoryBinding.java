/*
 * Binds the item_search_result_category layout, a RelativeLayout root with one required text view,
 * through the same inflate-then-bind path as the other item holders.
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

public final class ItemSearchResultCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryTextview;

  private ItemSearchResultCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryTextview) {
    this.rootView = rootView;
    this.categoryTextview = categoryTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching so it can be returned and bound; a true attachToParent
    // then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the break path can only ever report category_textview.
    missingId: {
      id = R.id.category_textview;
      TextView categoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type causes a ClassCastException instead
      // of the missing-view exception.
      return new ItemSearchResultCategoryBinding((RelativeLayout) rootView, categoryTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
