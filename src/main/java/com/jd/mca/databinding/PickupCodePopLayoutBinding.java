/*
 * Gives typed access to five children of pickup_code_pop_layout under a RelativeLayout root: three
 * ImageViews, a LinearLayout and a TextView. Inflation and binding are split the same way as in
 * the other bindings, with every path ending in bind, which checks each ID in turn and throws on
 * the first one that is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class PickupCodePopLayoutBinding implements ViewBinding {
  /**
   * This is the view to place in a window or container; the public fields all point to its
   * descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barImageview;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView pickupCodeTextview;

  @NonNull
  public final ImageView qrImageview;

  private PickupCodePopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barImageview, @NonNull ImageView closeImageview,
      @NonNull LinearLayout contentLayout, @NonNull TextView pickupCodeTextview,
      @NonNull ImageView qrImageview) {
    this.rootView = rootView;
    this.barImageview = barImageview;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.pickupCodeTextview = pickupCodeTextview;
    this.qrImageview = qrImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupCodePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters for the root are left to
    // whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupCodePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means bind always receives the inflated root, not the parent it might
    // be added to.
    View root = inflater.inflate(R.layout.pickup_code_pop_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupCodePopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.bar_imageview;
      // Lookups run in a fixed order and stop at the first absent ID; views after it are never
      // searched.
      ImageView barImageview = ViewBindings.findChildViewById(rootView, id);
      if (barImageview == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pickup_code_textview;
      TextView pickupCodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupCodeTextview == null) {
        break missingId;
      }

      id = R.id.qr_imageview;
      ImageView qrImageview = ViewBindings.findChildViewById(rootView, id);
      if (qrImageview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new PickupCodePopLayoutBinding((RelativeLayout) rootView, barImageview, closeImageview,
          contentLayout, pickupCodeTextview, qrImageview);
    }
    // Example: if bar_imageview and close_imageview resolve but content_layout does not, id equals
    // R.id.content_layout here and the exception message carries its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
