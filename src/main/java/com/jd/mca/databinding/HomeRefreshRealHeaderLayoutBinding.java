/*
 * Binds home_refresh_real_header_layout to its loading ProgressBar and status TextView. inflate
 * adds the layout into a required parent and binds from that parent, so the root is the caller's
 * container. bind requires both views and throws, naming the first one missing, before any binding
 * exists.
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

public final class HomeRefreshRealHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView statusTextview;

  private HomeRefreshRealHeaderLayoutBinding(@NonNull View rootView,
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
  public static HomeRefreshRealHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_refresh_real_header_layout, parent);
    // Lookups start at parent, which now holds the inflated progress bar and text.
    return bind(parent);
  }

  @NonNull
  public static HomeRefreshRealHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The progress bar is checked before the status text, so if both are missing only
    // loading_progressbar is reported.
    missingId: {
      id = R.id.loading_progressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.status_textview;
      TextView statusTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview == null) {
        break missingId;
      }

      return new HomeRefreshRealHeaderLayoutBinding(rootView, loadingProgressbar, statusTextview);
    }
    // id still holds the ID of the failed lookup when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
