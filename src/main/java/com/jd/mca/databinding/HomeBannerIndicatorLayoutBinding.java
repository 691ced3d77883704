/*
 * Wraps the home_banner_indicator_layout root, a RelativeLayout, with no child fields, because
 * bind looks up no ids. The binding only gives typed access to that root through getRoot.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

/**
 * A view binding for the resource home_banner_indicator_layout.xml.
 */
public final class HomeBannerIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HomeBannerIndicatorLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_banner_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerIndicatorLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only place bind rejects
    // its input; a null rootView gets a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new HomeBannerIndicatorLayoutBinding((RelativeLayout) rootView);
  }
}
