/*
 * Binds the deals_background_layout view tree, whose LinearLayout root holds one required
 * DealsRefreshRealHeaderView child. Either inflate overload inflates the layout and passes the
 * root to bind, and bind can also wrap a tree that already exists. bind looks up that child by ID
 * and throws a NullPointerException naming the ID if it is absent, so a built binding never has a
 * null field.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.deals.DealsRefreshRealHeaderView;

public final class DealsBackgroundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DealsRefreshRealHeaderView dealsRefreshHeaderView;

  private DealsBackgroundLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DealsRefreshRealHeaderView dealsRefreshHeaderView) {
    this.rootView = rootView;
    this.dealsRefreshHeaderView = dealsRefreshHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent supplies the layout params while the call returns the
    // inflated root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.deals_background_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsBackgroundLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.deals_refresh_header_view;
      DealsRefreshRealHeaderView dealsRefreshHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (dealsRefreshHeaderView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DealsBackgroundLayoutBinding((LinearLayout) rootView, dealsRefreshHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
