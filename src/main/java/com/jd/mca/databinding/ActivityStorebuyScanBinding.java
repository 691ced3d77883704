/*
 * Gives typed access to the storebuy scan screen's views under a FrameLayout root, including the
 * back button, the cart count and its layout, a loading image, an SKU view and a status bar view.
 * The inflate methods inflate the layout and hand it to bind. Bind finds the six children in a
 * fixed order and returns a binding only when every one exists. Otherwise it throws with the name
 * of the first missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.storebuy.widget.StoreBuySkuView;

public final class ActivityStorebuyScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final TextView cartCountTextview;

  @NonNull
  public final RelativeLayout cartLayout;

  @NonNull
  public final ImageView scanLoadingImageview;

  @NonNull
  public final StoreBuySkuView storebuySkuView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup, unlike the
   * fields whose concrete types are enforced at assignment.
   */
  @NonNull
  public final View titleStatusbarView;

  /**
   * Private, so bind is the only source of instances and the only place that checks for missing
   * views.
   */
  private ActivityStorebuyScanBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImageview, @NonNull TextView cartCountTextview,
      @NonNull RelativeLayout cartLayout, @NonNull ImageView scanLoadingImageview,
      @NonNull StoreBuySkuView storebuySkuView, @NonNull View titleStatusbarView) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.cartCountTextview = cartCountTextview;
    this.cartLayout = cartLayout;
    this.scanLoadingImageview = scanLoadingImageview;
    this.storebuySkuView = storebuySkuView;
    this.titleStatusbarView = titleStatusbarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorebuyScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorebuyScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned view is the layout's own root;
    // with attachToParent true the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_storebuy_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorebuyScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field names here do not always match the ids: back_imageview and
      // scan_loading_imageview use underscores, while their fields are camel case.
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.cartCountTextview;
      TextView cartCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (cartCountTextview == null) {
        break missingId;
      }

      id = R.id.cartLayout;
      RelativeLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.scan_loading_imageview;
      ImageView scanLoadingImageview = ViewBindings.findChildViewById(rootView, id);
      if (scanLoadingImageview == null) {
        break missingId;
      }

      id = R.id.storebuySkuView;
      // Assigning to StoreBuySkuView checks the found view's class, so an id placed on another
      // view type fails with ClassCastException at this line.
      StoreBuySkuView storebuySkuView = ViewBindings.findChildViewById(rootView, id);
      if (storebuySkuView == null) {
        break missingId;
      }

      id = R.id.titleStatusbarView;
      View titleStatusbarView = ViewBindings.findChildViewById(rootView, id);
      if (titleStatusbarView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's top element to
      // be a FrameLayout.
      return new ActivityStorebuyScanBinding((FrameLayout) rootView, backImageview, cartCountTextview,
          cartLayout, scanLoadingImageview, storebuySkuView, titleStatusbarView);
    }
    // Reached only through a break, with id still holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
