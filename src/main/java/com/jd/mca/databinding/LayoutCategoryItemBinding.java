/*
 * Binds a category item layout, a RelativeLayout root holding one TextView, so callers reach the
 * title through a typed field instead of a lookup. inflate builds the tree and hands it to bind,
 * which checks that the child exists before building the instance.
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

public final class LayoutCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCategorySecondTitle;

  private LayoutCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCategorySecondTitle) {
    this.rootView = rootView;
    this.tvCategorySecondTitle = tvCategorySecondTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is built without a container's layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // The title is the only required child. Without it, the ID is resolved to its resource name
      // and a NullPointerException is thrown, rather than a binding being built with a null field.
      id = R.id.tv_category_second_title;
      TextView tvCategorySecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySecondTitle == null) {
        break missingId;
      }

      return new LayoutCategoryItemBinding((RelativeLayout) rootView, tvCategorySecondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
