/*
 * Binds an inflated item_category_first layout to its two required children, an ImageView and a
 * TextView, under a LinearLayout root. Inflation always ends in bind, which returns a binding only
 * when both children are found and throws otherwise.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemCategoryFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstCategoryImageview;

  @NonNull
  public final TextView firstCategoryTextview;

  private ItemCategoryFirstBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstCategoryImageview, @NonNull TextView firstCategoryTextview) {
    this.rootView = rootView;
    this.firstCategoryImageview = firstCategoryImageview;
    this.firstCategoryTextview = firstCategoryTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for placing getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, so bind inspects that root;
    // attachment, if requested, is done separately below.
    View root = inflater.inflate(R.layout.item_category_first, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFirstBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The image is checked before the text, so if both are missing the exception names
      // first_category_imageview.
      id = R.id.first_category_imageview;
      ImageView firstCategoryImageview = ViewBindings.findChildViewById(rootView, id);
      if (firstCategoryImageview == null) {
        break missingId;
      }

      id = R.id.first_category_textview;
      TextView firstCategoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (firstCategoryTextview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new ItemCategoryFirstBinding((LinearLayout) rootView, firstCategoryImageview,
          firstCategoryTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
