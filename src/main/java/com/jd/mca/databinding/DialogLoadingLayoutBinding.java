/*
 * Binds a FrameLayout-rooted loading dialog to its single ProgressBar; inflate creates the tree
 * and bind resolves the ProgressBar or throws.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class DialogLoadingLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind, which getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressbar;

  private DialogLoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingProgressbar) {
    this.rootView = rootView;
    this.loadingProgressbar = loadingProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflated root is what gets bound; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
    // With only one child, the failure is thrown directly, and the resource name turns the id into
    // a readable package:type/entry string.
    int id = R.id.loading_progressbar;
    ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
    if (loadingProgressbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException unless the root is a FrameLayout.
    return new DialogLoadingLayoutBinding((FrameLayout) rootView, loadingProgressbar);
  }
}
