/*
 * Binds a skeleton placeholder layout whose root is a ShimmerFrameLayout from the Facebook Shimmer
 * library. The root wraps a RelativeLayout container with a back icon, an image, a text and three
 * plain View blocks. inflate creates the root detached, attaches it to the parent only when asked,
 * and passes it to bind. bind finds seven children by id. The root is not searched for: it is
 * reused for an eighth field, so two members expose the same ShimmerFrameLayout.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jd.mca.R;

/**
 * 骨架屏
 */
public final class ProductSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView ivSkeletonBack;

  /**
   * Typed as plain View, so any view class with this id is accepted. bind checks only that the
   * view is present.
   */
  @NonNull
  public final View productSkeletonItem1Bg;

  @NonNull
  public final View productSkeletonItem2Bg;

  @NonNull
  public final View productSkeletonItem3Bg;

  @NonNull
  public final ImageView productSkeletonIv;

  @NonNull
  public final TextView productSkeletonTv;

  @NonNull
  public final RelativeLayout shimmerViewContainer;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot() return the same
   * ShimmerFrameLayout object.
   */
  @NonNull
  public final ShimmerFrameLayout stateSkeletonLayout;

  private ProductSkeletonLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView ivSkeletonBack, @NonNull View productSkeletonItem1Bg,
      @NonNull View productSkeletonItem2Bg, @NonNull View productSkeletonItem3Bg,
      @NonNull ImageView productSkeletonIv, @NonNull TextView productSkeletonTv,
      @NonNull RelativeLayout shimmerViewContainer, @NonNull ShimmerFrameLayout stateSkeletonLayout) {
    this.rootView = rootView;
    this.ivSkeletonBack = ivSkeletonBack;
    this.productSkeletonItem1Bg = productSkeletonItem1Bg;
    this.productSkeletonItem2Bg = productSkeletonItem2Bg;
    this.productSkeletonItem3Bg = productSkeletonItem3Bg;
    this.productSkeletonIv = productSkeletonIv;
    this.productSkeletonTv = productSkeletonTv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.stateSkeletonLayout = stateSkeletonLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the ShimmerFrameLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.product_skeleton_layout, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSkeletonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order written. The first missing id breaks out, and the remaining
    // lookups and the root cast are skipped.
    missingId: {
      id = R.id.iv_skeleton_back;
      ImageView ivSkeletonBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSkeletonBack == null) {
        break missingId;
      }

      id = R.id.product_skeleton_item1_bg;
      // The three item background views are resolved separately. A layout lacking any one of them
      // fails bind even if the other two exist.
      View productSkeletonItem1Bg = ViewBindings.findChildViewById(rootView, id);
      if (productSkeletonItem1Bg == null) {
        break missingId;
      }

      id = R.id.product_skeleton_item2_bg;
      View productSkeletonItem2Bg = ViewBindings.findChildViewById(rootView, id);
      if (productSkeletonItem2Bg == null) {
        break missingId;
      }

      id = R.id.product_skeleton_item3_bg;
      View productSkeletonItem3Bg = ViewBindings.findChildViewById(rootView, id);
      if (productSkeletonItem3Bg == null) {
        break missingId;
      }

      id = R.id.product_skeleton_iv;
      ImageView productSkeletonIv = ViewBindings.findChildViewById(rootView, id);
      if (productSkeletonIv == null) {
        break missingId;
      }

      id = R.id.product_skeleton_tv;
      TextView productSkeletonTv = ViewBindings.findChildViewById(rootView, id);
      if (productSkeletonTv == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // This container is found by id beneath the root, not taken from the root, so it must be a
      // descendant RelativeLayout.
      RelativeLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // If rootView is not a ShimmerFrameLayout, this cast throws ClassCastException, but only
      // after all seven child lookups have succeeded.
      ShimmerFrameLayout stateSkeletonLayout = (ShimmerFrameLayout) rootView;

      // The same cast root is passed twice, once as rootView and once as stateSkeletonLayout.
      return new ProductSkeletonLayoutBinding((ShimmerFrameLayout) rootView, ivSkeletonBack,
          productSkeletonItem1Bg, productSkeletonItem2Bg, productSkeletonItem3Bg, productSkeletonIv,
          productSkeletonTv, shimmerViewContainer, stateSkeletonLayout);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
