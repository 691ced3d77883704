/*
 * Binds a tab item whose RelativeLayout root holds one TextView. inflate builds the layout, adds
 * it to a parent only on request, and hands the root to bind. bind finds the text view, casts the
 * root and returns both, or throws naming the missing id.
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

public final class HomeTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabTextview;

  private HomeTabItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tabTextview) {
    this.rootView = rootView;
    this.tabTextview = tabTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching, and
    // the attach is done by hand below. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.home_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_textview;
      TextView tabTextview = ViewBindings.findChildViewById(rootView, id);
      if (tabTextview == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root class throws
      // ClassCastException.
      return new HomeTabItemLayoutBinding((RelativeLayout) rootView, tabTextview);
    }
    // Reached only through a break above, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
