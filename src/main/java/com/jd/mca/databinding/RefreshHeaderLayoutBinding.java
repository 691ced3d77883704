/*
 * Binds a refresh header with a container, a progress bar and a status text view. inflate adds the
 * layout's content directly into the supplied parent and binds that parent, so the parent is the
 * root and must be non-null. bind finds the three children by id in order, and the first one
 * missing becomes the id named in the thrown exception.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class RefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llRefreshContainer;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView statusTextview;

  private RefreshHeaderLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout llRefreshContainer, @NonNull ProgressBar loadingProgressbar,
      @NonNull TextView statusTextview) {
    this.rootView = rootView;
    this.llRefreshContainer = llRefreshContainer;
    this.loadingProgressbar = loadingProgressbar;
    this.statusTextview = statusTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent at once, leaving no separate
    // inflated root to bind.
    inflater.inflate(R.layout.refresh_header_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // llRefreshContainer is checked first, so if it and status_textview are both absent, the
      // message names llRefreshContainer.
      id = R.id.llRefreshContainer;
      LinearLayout llRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshContainer == null) {
        break missingId;
      }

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

      // rootView is stored uncast, so getRoot returns the parent container itself.
      return new RefreshHeaderLayoutBinding(rootView, llRefreshContainer, loadingProgressbar,
          statusTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
