/*
 * Wraps the home-banner layout, whose only exposed view is its CMSHotAreaView root, available both
 * through getRoot and as hotAreaView; bind does no child lookups, so it cannot fail because an id
 * is missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;
import com.jd.mca.cms.widget.CMSHotAreaView;

public final class FragmentHomeBannerBinding implements ViewBinding {
  @NonNull
  private final CMSHotAreaView rootView;

  @NonNull
  public final CMSHotAreaView hotAreaView;

  private FragmentHomeBannerBinding(@NonNull CMSHotAreaView rootView,
      @NonNull CMSHotAreaView hotAreaView) {
    this.rootView = rootView;
    this.hotAreaView = hotAreaView;
  }

  @Override
  @NonNull
  public CMSHotAreaView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBannerBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    CMSHotAreaView hotAreaView = (CMSHotAreaView) rootView;
    // Both fields hold the same object; a root of another type fails at the cast with
    // ClassCastException.
    return new FragmentHomeBannerBinding((CMSHotAreaView) rootView, hotAreaView);
  }
}
