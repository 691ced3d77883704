/*
 * Binds the item_search_similar layout, a FrameLayout holding two included sub-layouts. bind finds
 * each include's root by id and delegates to that layout's own binding class. The outer binding
 * therefore exposes whole nested bindings rather than single views, and it is built only when both
 * roots are found and both nested bind calls return.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemSearchSimilarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These fields are nested binding objects; reach the grid or linear views through their fields,
   * not by id lookups on this root.
   */
  @NonNull
  public final LayoutSearchSimilarGridBinding similarGridLayout;

  @NonNull
  public final LayoutSearchSimilarLinearBinding similarLinearLayout;

  private ItemSearchSimilarBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSearchSimilarGridBinding similarGridLayout,
      @NonNull LayoutSearchSimilarLinearBinding similarLinearLayout) {
    this.rootView = rootView;
    this.similarGridLayout = similarGridLayout;
    this.similarLinearLayout = similarLinearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSimilarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.similar_grid_layout;
      // Looked up as a plain View, so any type requirement on the include root is left to
      // LayoutSearchSimilarGridBinding.bind.
      View similarGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarGridLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it leaves this method as is
      // instead of going to the missingId path below.
      LayoutSearchSimilarGridBinding binding_similarGridLayout = LayoutSearchSimilarGridBinding.bind(similarGridLayout);

      id = R.id.similar_linear_layout;
      // Runs only after the grid include has been bound, so a failure there stops before this
      // lookup.
      View similarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarLinearLayout == null) {
        break missingId;
      }
      LayoutSearchSimilarLinearBinding binding_similarLinearLayout = LayoutSearchSimilarLinearBinding.bind(similarLinearLayout);

      return new ItemSearchSimilarBinding((FrameLayout) rootView, binding_similarGridLayout,
          binding_similarLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
