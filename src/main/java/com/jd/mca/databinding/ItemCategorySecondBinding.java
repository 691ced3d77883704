/*
 * Binds an inflated item_category_second layout to three required children under a
 * ConstraintLayout root: an ImageView, a plain View and a TextView. Both inflate overloads hand
 * the root to bind. bind finds each child in order and either returns a complete binding or
 * throws, naming the first missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemCategorySecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collapseImageview;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup and no
   * widget-specific methods are exposed.
   */
  @NonNull
  public final View secondCatLevelSplitLine;

  @NonNull
  public final TextView secondCategoryTextview;

  private ItemCategorySecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collapseImageview, @NonNull View secondCatLevelSplitLine,
      @NonNull TextView secondCategoryTextview) {
    this.rootView = rootView;
    this.collapseImageview = collapseImageview;
    this.secondCatLevelSplitLine = secondCatLevelSplitLine;
    this.secondCategoryTextview = secondCategoryTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the ConstraintLayout root itself, not
    // the parent; attaching is handled separately below.
    View root = inflater.inflate(R.layout.item_category_second, parent, false);
    // When true is passed, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySecondBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Order decides which id is reported: if collapse_imageview exists but
      // second_cat_level_split_line does not, id holds R.id.second_cat_level_split_line at the
      // break.
      id = R.id.collapse_imageview;
      ImageView collapseImageview = ViewBindings.findChildViewById(rootView, id);
      if (collapseImageview == null) {
        break missingId;
      }

      id = R.id.second_cat_level_split_line;
      View secondCatLevelSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (secondCatLevelSplitLine == null) {
        break missingId;
      }

      id = R.id.second_category_textview;
      TextView secondCategoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (secondCategoryTextview == null) {
        break missingId;
      }

      // All three lookups succeeded here; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemCategorySecondBinding((ConstraintLayout) rootView, collapseImageview,
          secondCatLevelSplitLine, secondCategoryTextview);
    }
    // The resource name gives the readable package:type/entry form of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
