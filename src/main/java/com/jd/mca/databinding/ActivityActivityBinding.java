/*
 * Binding for a layout with one required child. bind looks up fr_container under the given root
 * and throws a NullPointerException naming it when absent; otherwise it wraps the root and the
 * container. inflate always routes through bind.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

/**
 * Binds activity_activity (ActiveActivity): a FrameLayout root holding the fragment container.
 */
public final class ActivityActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frContainer;

  private ActivityActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frContainer) {
    this.rootView = rootView;
    this.frContainer = frContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, for use as a whole activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView is called on parent, so the parent must not be null.
    View root = inflater.inflate(R.layout.activity_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityBinding bind(@NonNull View rootView) {
    // With only one required view, the check and throw are inline instead of in a labelled block.
    FrameLayout frContainer = ViewBindings.findChildViewById(rootView, R.id.fr_container);
    if (frContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fr_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The passed root is cast to FrameLayout; a root of another class fails with
    // ClassCastException.
    return new ActivityActivityBinding((FrameLayout) rootView, frContainer);
  }
}
