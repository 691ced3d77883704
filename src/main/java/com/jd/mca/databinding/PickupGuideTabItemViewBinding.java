/*
 * Wraps pickup_guide_tab_item_view, a RelativeLayout root with one required TextView, so callers
 * reach that text view through a field instead of their own lookup.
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

public final class PickupGuideTabItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabTextview;

  private PickupGuideTabItemViewBinding(@NonNull RelativeLayout rootView,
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
  public static PickupGuideTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container; code that adds
    // getRoot() later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupGuideTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pickup_guide_tab_item_view, parent, false);
    // Attaching is kept apart from inflation so bind gets the inflated root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupGuideTabItemViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.tab_textview;
      // This is the only required child. If it is absent, id keeps R.id.tab_textview and the
      // exception below names it.
      TextView tabTextview = ViewBindings.findChildViewById(rootView, id);
      if (tabTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is any class other than RelativeLayout.
      return new PickupGuideTabItemViewBinding((RelativeLayout) rootView, tabTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
