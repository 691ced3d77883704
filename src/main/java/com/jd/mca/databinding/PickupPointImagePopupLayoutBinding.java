/*
 * Gives typed references to six children of pickup_point_image_popup_layout under a RelativeLayout
 * root: an ImageView, two LinearLayouts, a RecyclerView and two TextViews. Both inflate overloads
 * inflate the layout, optionally attach it, and hand the root to bind. bind resolves the children
 * in a fixed order, stops at the first missing one, and throws with its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class PickupPointImagePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as a LinearLayout, so bind's assignment throws ClassCastException if the view with this
   * ID has another class.
   */
  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvShippingPolicy;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvPickupName;

  private PickupPointImagePopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageview, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout rlTitle, @NonNull RecyclerView rvShippingPolicy,
      @NonNull TextView tvPickupAddress, @NonNull TextView tvPickupName) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.rlTitle = rlTitle;
    this.rvShippingPolicy = rvShippingPolicy;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupName = tvPickupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupPointImagePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupPointImagePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the popup's own root rather than the parent; the
    // parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.pickup_point_image_popup_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupPointImagePopupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.close_imageview;
      // The first lookup; if close_imageview is absent, no further children are searched and the
      // message names it.
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_shipping_policy;
      // A RecyclerView is required just like the plain views; if it is missing, binding fails
      // before the two TextViews are looked up.
      RecyclerView rvShippingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rvShippingPolicy == null) {
        break missingId;
      }

      id = R.id.tv_pickup_address;
      TextView tvPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupAddress == null) {
        break missingId;
      }

      id = R.id.tv_pickup_name;
      TextView tvPickupName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new PickupPointImagePopupLayoutBinding((RelativeLayout) rootView, closeImageview,
          contentLayout, rlTitle, rvShippingPolicy, tvPickupAddress, tvPickupName);
    }
    // Example: if close_imageview, content_layout and rl_title are found but rv_shipping_policy is
    // not, id is R.id.rv_shipping_policy and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
