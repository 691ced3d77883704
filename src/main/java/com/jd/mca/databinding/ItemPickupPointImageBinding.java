/*
 * Wraps the item_pickup_point_image layout, binding a CardView, an ImageView and a TextView under
 * a LinearLayout root. inflate creates the tree and delegates to bind. bind checks the three ids
 * in order and throws on the first one not found, so a returned binding holds all three views.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemPickupPointImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPickupImage;

  @NonNull
  public final ImageView ivPickupImage;

  @NonNull
  public final TextView tvDescription;

  private ItemPickupPointImageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPickupImage, @NonNull ImageView ivPickupImage,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.cvPickupImage = cvPickupImage;
    this.ivPickupImage = ivPickupImage;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupPointImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupPointImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pickup_point_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupPointImageBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides the error. If cv_pickup_image and tv_description are both
    // absent, id still holds cv_pickup_image when the block breaks.
    missingId: {
      id = R.id.cv_pickup_image;
      CardView cvPickupImage = ViewBindings.findChildViewById(rootView, id);
      if (cvPickupImage == null) {
        break missingId;
      }

      id = R.id.iv_pickup_image;
      ImageView ivPickupImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root handed to bind is a LinearLayout.
      return new ItemPickupPointImageBinding((LinearLayout) rootView, cvPickupImage, ivPickupImage,
          tvDescription);
    }
    // Reached only via break, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
