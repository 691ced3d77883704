/*
 * Wraps the item_search_result_spec_linear layout, a LinearLayout root holding a spec name
 * TextView and a spec value TextView. bind looks the two up in that order and fails on the first
 * one not found, so a binding exists only with both present.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemSearchResultSpecLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name and value views have the same type, so only their ids tell them apart. bind assigns
   * each one by its own id.
   */
  @NonNull
  public final TextView linearSpecNameTextview;

  @NonNull
  public final TextView linearSpecValueTextview;

  private ItemSearchResultSpecLinearBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linearSpecNameTextview, @NonNull TextView linearSpecValueTextview) {
    this.rootView = rootView;
    this.linearSpecNameTextview = linearSpecNameTextview;
    this.linearSpecValueTextview = linearSpecValueTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultSpecLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultSpecLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately from inflation keeps the inflated root, not parent, as the value passed
    // to bind. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_result_spec_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultSpecLinearBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.linear_spec_name_textview;
      TextView linearSpecNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (linearSpecNameTextview == null) {
        break missingId;
      }

      // Reached only if the name view was found. If both views are missing, only
      // linear_spec_name_textview is named in the exception.
      id = R.id.linear_spec_value_textview;
      TextView linearSpecValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (linearSpecValueTextview == null) {
        break missingId;
      }

      // The two TextViews must stay in constructor order. Swapping them would still compile and
      // put names where values belong.
      return new ItemSearchResultSpecLinearBinding((LinearLayout) rootView, linearSpecNameTextview,
          linearSpecValueTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
