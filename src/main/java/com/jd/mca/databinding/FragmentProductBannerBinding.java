/*
 * Binds the product banner layout, a FrameLayout root holding two image views, and hands the views
 * out as typed fields. inflate creates the layout and delegates to bind, which finds both images
 * by ID. bind either builds the binding or throws, naming the first image it could not find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class FragmentProductBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImageview;

  @NonNull
  public final ImageView bannerPreloadImageview;

  private FragmentProductBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bannerImageview, @NonNull ImageView bannerPreloadImageview) {
    this.rootView = rootView;
    this.bannerImageview = bannerImageview;
    this.bannerPreloadImageview = bannerPreloadImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand afterwards, so bind always
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_product_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // banner_imageview is checked first, so if both images are missing, the error names it.
    missingId: {
      id = R.id.banner_imageview;
      ImageView bannerImageview = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageview == null) {
        break missingId;
      }

      id = R.id.banner_preload_imageview;
      ImageView bannerPreloadImageview = ViewBindings.findChildViewById(rootView, id);
      if (bannerPreloadImageview == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new FragmentProductBannerBinding((FrameLayout) rootView, bannerImageview,
          bannerPreloadImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
