/*
 * Binds R.layout.activity_product_image, whose FrameLayout root holds an ImageView, a TextView and
 * a PreviewViewPager from the picture library. inflate creates the view tree and hands it to bind.
 * bind looks up the three children by id and returns an instance only when all exist; otherwise it
 * throws with the first missing view's resource name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public final class ActivityProductImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final TextView countTextview;

  @NonNull
  public final PreviewViewPager imagesViewpager;

  private ActivityProductImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeImageview, @NonNull TextView countTextview,
      @NonNull PreviewViewPager imagesViewpager) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.countTextview = countTextview;
    this.imagesViewpager = imagesViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params. Attaching happens separately so
    // bind gets the inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run close, count, pager in that order. A layout missing both count_textview and
    // images_viewpager reports only count_textview.
    missingId: {
      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.count_textview;
      TextView countTextview = ViewBindings.findChildViewById(rootView, id);
      if (countTextview == null) {
        break missingId;
      }

      id = R.id.images_viewpager;
      PreviewViewPager imagesViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type fails with
      // ClassCastException even when all three children were found.
      return new ActivityProductImageBinding((FrameLayout) rootView, closeImageview, countTextview,
          imagesViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
