/*
 * Binds the item_search_result layout, whose FrameLayout root contains two included sub-layouts:
 * one for a grid cell and one for a linear row. Each sub-layout is found by id and then passed to
 * its own holder's bind, so this holder exposes two nested holders rather than plain views.
 * Creating this holder therefore checks every view required by both nested layouts as well.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemSearchResultGridBinding itemGridLayout;

  @NonNull
  public final ItemSearchResultLinearBinding itemLinearLayout;

  private ItemSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull ItemSearchResultGridBinding itemGridLayout,
      @NonNull ItemSearchResultLinearBinding itemLinearLayout) {
    this.rootView = rootView;
    this.itemGridLayout = itemGridLayout;
    this.itemLinearLayout = itemLinearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_grid_layout;
      View itemGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemGridLayout == null) {
        break missingId;
      }
      // The grid child is bound at once, so a view missing inside it throws from
      // ItemSearchResultGridBinding.bind, naming the inner id, before the linear child is even
      // looked up.
      ItemSearchResultGridBinding binding_itemGridLayout = ItemSearchResultGridBinding.bind(itemGridLayout);

      id = R.id.item_linear_layout;
      View itemLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLinearLayout == null) {
        break missingId;
      }
      // Like the grid child, a missing view inside the linear sub-layout throws from its own bind
      // with the inner id, not item_linear_layout.
      ItemSearchResultLinearBinding binding_itemLinearLayout = ItemSearchResultLinearBinding.bind(itemLinearLayout);

      // Both nested holders are built before this point, so the returned holder never contains a
      // partly bound sub-layout.
      return new ItemSearchResultBinding((FrameLayout) rootView, binding_itemGridLayout,
          binding_itemLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
