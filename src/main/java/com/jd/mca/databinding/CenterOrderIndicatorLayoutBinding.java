/*
 * Wraps the order indicator layout, which has no child views to bind, so the holder carries only
 * its root. inflate builds the tree, attaches it if asked and passes it to bind, which only
 * rejects a null root.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

public final class CenterOrderIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CenterOrderIndicatorLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterOrderIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterOrderIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.center_order_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterOrderIndicatorLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CenterOrderIndicatorLayoutBinding(rootView);
  }
}
