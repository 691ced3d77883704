/*
 * Binds home_background_layout, a LinearLayout root with one required child found by the
 * refresh_header_view id. inflate builds the tree and calls bind. bind returns a binding only when
 * that child exists under the root; otherwise it throws a NullPointerException carrying the id's
 * resource name.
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
import com.jd.mca.home.widget.HomeRefreshRealHeaderView;

/**
 * A view binding for the resource home_background_layout.xml.
 */
public final class HomeBackgroundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeRefreshRealHeaderView refreshHeaderView;

  /**
   * Reached only from bind, with a child that is already known to be non-null.
   */
  private HomeBackgroundLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HomeRefreshRealHeaderView refreshHeaderView) {
    this.rootView = rootView;
    this.refreshHeaderView = refreshHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; parent, when given, only supplies layout params. Attaching
    // happens on the next lines, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_background_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBackgroundLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.refresh_header_view;
      HomeRefreshRealHeaderView refreshHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new HomeBackgroundLayoutBinding((LinearLayout) rootView, refreshHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
