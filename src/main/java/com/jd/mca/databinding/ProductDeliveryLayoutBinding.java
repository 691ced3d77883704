/*
 * Inflates the product delivery layout and keeps typed references to its eight child views: four
 * LinearLayout rows, each paired with a TextView. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order and builds the binding only when every child is found.
 * Otherwise it throws, naming the first id it could not find. The root must be a LinearLayout,
 * because bind casts it.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ProductDeliveryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deliveryAddressLayout;

  @NonNull
  public final TextView deliveryAddressTextview;

  @NonNull
  public final LinearLayout deliveryPromiseLayout;

  @NonNull
  public final TextView deliveryPromiseTextview;

  @NonNull
  public final LinearLayout largePromiseLayout;

  @NonNull
  public final TextView largePromiseTextview;

  @NonNull
  public final LinearLayout pickupPromiseLayout;

  @NonNull
  public final TextView pickupPromiseTextview;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every lookup
   * has succeeded.
   */
  private ProductDeliveryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliveryAddressLayout, @NonNull TextView deliveryAddressTextview,
      @NonNull LinearLayout deliveryPromiseLayout, @NonNull TextView deliveryPromiseTextview,
      @NonNull LinearLayout largePromiseLayout, @NonNull TextView largePromiseTextview,
      @NonNull LinearLayout pickupPromiseLayout, @NonNull TextView pickupPromiseTextview) {
    this.rootView = rootView;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.deliveryAddressTextview = deliveryAddressTextview;
    this.deliveryPromiseLayout = deliveryPromiseLayout;
    this.deliveryPromiseTextview = deliveryPromiseTextview;
    this.largePromiseLayout = largePromiseLayout;
    this.largePromiseTextview = largePromiseTextview;
    this.pickupPromiseLayout = pickupPromiseLayout;
    this.pickupPromiseTextview = pickupPromiseTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller decides where to add it.
   */
  @NonNull
  public static ProductDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching layout params. The inflater is
   * told not to attach, and addView is called here instead when attachToParent is true, so a true
   * flag needs a non-null parent.
   */
  @NonNull
  public static ProductDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_delivery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDeliveryLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so after a null result and a break, id still
    // holds the id of the missing view. Example: if both address views are found but
    // deliveryPromiseLayout is absent, the break leaves id as R.id.deliveryPromiseLayout, and the
    // remaining views are never looked up.
    missingId: {
      id = R.id.deliveryAddressLayout;
      LinearLayout deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.deliveryAddressTextview;
      TextView deliveryAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTextview == null) {
        break missingId;
      }

      id = R.id.deliveryPromiseLayout;
      LinearLayout deliveryPromiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPromiseLayout == null) {
        break missingId;
      }

      id = R.id.deliveryPromiseTextview;
      TextView deliveryPromiseTextview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPromiseTextview == null) {
        break missingId;
      }

      id = R.id.largePromiseLayout;
      LinearLayout largePromiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (largePromiseLayout == null) {
        break missingId;
      }

      id = R.id.largePromiseTextview;
      TextView largePromiseTextview = ViewBindings.findChildViewById(rootView, id);
      if (largePromiseTextview == null) {
        break missingId;
      }

      id = R.id.pickupPromiseLayout;
      LinearLayout pickupPromiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupPromiseLayout == null) {
        break missingId;
      }

      id = R.id.pickupPromiseTextview;
      TextView pickupPromiseTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupPromiseTextview == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ProductDeliveryLayoutBinding((LinearLayout) rootView, deliveryAddressLayout,
          deliveryAddressTextview, deliveryPromiseLayout, deliveryPromiseTextview, largePromiseLayout,
          largePromiseTextview, pickupPromiseLayout, pickupPromiseTextview);
    }
    // Converts the numeric id into its resource name so the message names the view. Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
