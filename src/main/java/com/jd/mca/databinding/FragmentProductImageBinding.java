/*
 * Binds the product image layout, a FrameLayout holding a PhotoView and a
 * SubsamplingScaleImageView from the picture library, to typed fields. inflate builds the layout
 * and hands its root to bind. bind requires both views and otherwise throws, naming the first
 * missing ID.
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
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class FragmentProductImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final SubsamplingScaleImageView productImageview;

  private FragmentProductImageBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView previewImage,
      @NonNull SubsamplingScaleImageView productImageview) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.productImageview = productImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens afterwards, so bind is given the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.product_imageview;
      // The library view type is cast on assignment, so a different class under this ID throws
      // ClassCastException rather than the missing-view error.
      SubsamplingScaleImageView productImageview = ViewBindings.findChildViewById(rootView, id);
      if (productImageview == null) {
        break missingId;
      }

      return new FragmentProductImageBinding((FrameLayout) rootView, previewImage, productImageview);
    }
    // Reached only after a break, with id holding preview_image or product_imageview, whichever
    // was first found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
