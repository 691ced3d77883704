/*
 * Wraps home_refresh_mock_header_layout, which exposes no child views. inflate places the layout's
 * content inside the given parent and binds that parent as root, so getRoot returns the caller's
 * container.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

public final class HomeRefreshMockHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HomeRefreshMockHeaderLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRefreshMockHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content is attached to parent immediately.
    inflater.inflate(R.layout.home_refresh_mock_header_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeRefreshMockHeaderLayoutBinding bind(@NonNull View rootView) {
    // bind performs no cast, so any non-null view is accepted as root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeRefreshMockHeaderLayoutBinding(rootView);
  }
}
