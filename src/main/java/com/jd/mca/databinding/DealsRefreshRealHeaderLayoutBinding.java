/*
 * Binds a layout that is inflated straight into a caller's ViewGroup, exposing its progress bar
 * and status text view. Here the root is the parent itself, not a new view. inflate adds the
 * layout's content to the parent and then calls bind on that parent. bind finds both children by
 * id, or throws naming the first one absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class DealsRefreshRealHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView statusTextview;

  private DealsRefreshRealHeaderLayoutBinding(@NonNull View rootView,
      @NonNull ProgressBar loadingProgressbar, @NonNull TextView statusTextview) {
    this.rootView = rootView;
    this.loadingProgressbar = loadingProgressbar;
    this.statusTextview = statusTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsRefreshRealHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but the explicit check still fails fast with message
    // "parent" for callers that ignore the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to the non-null parent, so the layout's views
    // land directly inside parent.
    inflater.inflate(R.layout.deals_refresh_real_header_layout, parent);
    // Binding the parent rather than the inflate result makes the caller's container the binding's
    // root.
    return bind(parent);
  }

  @NonNull
  public static DealsRefreshRealHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, R.id.loading_progressbar);
      if (loadingProgressbar == null) {
        id = R.id.loading_progressbar;
        break missingId;
      }

      TextView statusTextview = ViewBindings.findChildViewById(rootView, R.id.status_textview);
      if (statusTextview == null) {
        id = R.id.status_textview;
        break missingId;
      }

      // No cast is applied, so any View type can serve as the root.
      return new DealsRefreshRealHeaderLayoutBinding(rootView, loadingProgressbar, statusTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
