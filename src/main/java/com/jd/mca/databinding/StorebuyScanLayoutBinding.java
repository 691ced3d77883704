/*
 * Holds direct references to the views of the storebuy_scan_layout resource, whose root is a
 * FrameLayout holding a SurfaceView, a RelativeLayout, two LinearLayouts, two image views and two
 * plain views. The inflate overloads build the view tree from the resource and pass it to bind.
 * bind resolves the eight children in a fixed order and returns the immutable binding, or throws
 * naming the first missing id. Nothing is looked up after bind, so every field keeps pointing at
 * the views found then.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class StorebuyScanLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both flashlight image views are required, and bind fails if either id is absent.
   */
  @NonNull
  public final ImageView flashlightOffImageview;

  @NonNull
  public final ImageView flashlightOnImageview;

  @NonNull
  public final LinearLayout inputModeLayout;

  @NonNull
  public final LinearLayout scanContainer;

  @NonNull
  public final RelativeLayout scanCropView;

  @NonNull
  public final View scanLine;

  @NonNull
  public final View scanStatusbarView;

  @NonNull
  public final SurfaceView scanSurfaceview;

  /**
   * bind sets this to the root view itself, so it is the same object as rootView and getRoot.
   */
  @NonNull
  public final FrameLayout storebuyScanLayout;

  private StorebuyScanLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView flashlightOffImageview, @NonNull ImageView flashlightOnImageview,
      @NonNull LinearLayout inputModeLayout, @NonNull LinearLayout scanContainer,
      @NonNull RelativeLayout scanCropView, @NonNull View scanLine,
      @NonNull View scanStatusbarView, @NonNull SurfaceView scanSurfaceview,
      @NonNull FrameLayout storebuyScanLayout) {
    this.rootView = rootView;
    this.flashlightOffImageview = flashlightOffImageview;
    this.flashlightOnImageview = flashlightOnImageview;
    this.inputModeLayout = inputModeLayout;
    this.scanContainer = scanContainer;
    this.scanCropView = scanCropView;
    this.scanLine = scanLine;
    this.scanStatusbarView = scanStatusbarView;
    this.scanSurfaceview = scanSurfaceview;
    this.storebuyScanLayout = storebuyScanLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorebuyScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorebuyScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the inflater from attaching, so the
    // root is added by addView below only when attachToParent is true.
    View root = inflater.inflate(R.layout.storebuy_scan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorebuyScanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, starting with flashlight_off_imageview. When several views
    // are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.flashlight_off_imageview;
      ImageView flashlightOffImageview = ViewBindings.findChildViewById(rootView, id);
      if (flashlightOffImageview == null) {
        break missingId;
      }

      id = R.id.flashlight_on_imageview;
      ImageView flashlightOnImageview = ViewBindings.findChildViewById(rootView, id);
      if (flashlightOnImageview == null) {
        break missingId;
      }

      id = R.id.input_mode_layout;
      LinearLayout inputModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputModeLayout == null) {
        break missingId;
      }

      id = R.id.scan_container;
      LinearLayout scanContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanContainer == null) {
        break missingId;
      }

      id = R.id.scan_crop_view;
      RelativeLayout scanCropView = ViewBindings.findChildViewById(rootView, id);
      if (scanCropView == null) {
        break missingId;
      }

      id = R.id.scan_line;
      View scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.scan_statusbar_view;
      View scanStatusbarView = ViewBindings.findChildViewById(rootView, id);
      if (scanStatusbarView == null) {
        break missingId;
      }

      id = R.id.scan_surfaceview;
      SurfaceView scanSurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (scanSurfaceview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      FrameLayout storebuyScanLayout = (FrameLayout) rootView;

      return new StorebuyScanLayoutBinding((FrameLayout) rootView, flashlightOffImageview,
          flashlightOnImageview, inputModeLayout, scanContainer, scanCropView, scanLine,
          scanStatusbarView, scanSurfaceview, storebuyScanLayout);
    }
    // For example, if every view up to scan_line is found but scan_statusbar_view is absent, id
    // holds that id. getResourceName then turns it into the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
