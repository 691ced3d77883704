/*
 * Wraps the item_search_result_spec_grid layout: inflate passes the CardView root to bind, which
 * finds the one required TextView and throws a NullPointerException naming
 * grid_spec_value_textview when it is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemSearchResultSpecGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Non-null once constructed, because bind builds the binding only after finding this view.
   */
  @NonNull
  public final TextView gridSpecValueTextview;

  private ItemSearchResultSpecGridBinding(@NonNull CardView rootView,
      @NonNull TextView gridSpecValueTextview) {
    this.rootView = rootView;
    this.gridSpecValueTextview = gridSpecValueTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultSpecGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultSpecGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done by hand below, so the returned
    // root is always the inflated CardView. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_search_result_spec_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultSpecGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.grid_spec_value_textview;
      TextView gridSpecValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (gridSpecValueTextview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root view throws
      // ClassCastException.
      return new ItemSearchResultSpecGridBinding((CardView) rootView, gridSpecValueTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
