/*
 * Wraps the pickup-guide-unavailable layout, which exposes no child views, so the binding holds
 * only its LinearLayout root. inflate builds a detached root, adds it to parent when asked, and
 * passes it to bind.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

public final class LayoutPickupGuideUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPickupGuideUnavailableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickupGuideUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickupGuideUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pickup_guide_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickupGuideUnavailableBinding bind(@NonNull View rootView) {
    // There are no id lookups here to fail first, so null is rejected explicitly. A view that is
    // not a LinearLayout fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPickupGuideUnavailableBinding((LinearLayout) rootView);
  }
}
