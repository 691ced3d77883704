/*
 * Holds direct references to the views of the storebuy_input_layout resource, whose root is a
 * LinearLayout holding an edit text, two image views, a plain view and a nested LinearLayout. Both
 * inflate overloads build the view tree and pass it to bind, which finds each required child by
 * id. It then returns the immutable binding, or throws naming the first id it could not find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class StorebuyInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText barcodeEdittext;

  @NonNull
  public final ImageView clearBarcodeImageview;

  @NonNull
  public final ImageView inputLoadingImageview;

  @NonNull
  public final View inputStatusbarView;

  @NonNull
  public final LinearLayout scanModeLayout;

  /**
   * This is not a separate child: bind fills it with the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout storebuyInputLayout;

  private StorebuyInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText barcodeEdittext, @NonNull ImageView clearBarcodeImageview,
      @NonNull ImageView inputLoadingImageview, @NonNull View inputStatusbarView,
      @NonNull LinearLayout scanModeLayout, @NonNull LinearLayout storebuyInputLayout) {
    this.rootView = rootView;
    this.barcodeEdittext = barcodeEdittext;
    this.clearBarcodeImageview = clearBarcodeImageview;
    this.inputLoadingImageview = inputLoadingImageview;
    this.inputStatusbarView = inputStatusbarView;
    this.scanModeLayout = scanModeLayout;
    this.storebuyInputLayout = storebuyInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorebuyInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorebuyInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params for the root; passing false stops the inflater
    // from attaching it, so the addView below attaches it once, and only when asked.
    View root = inflater.inflate(R.layout.storebuy_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorebuyInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the first lookup that
    // failed and skips the rest.
    missingId: {
      id = R.id.barcode_edittext;
      EditText barcodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (barcodeEdittext == null) {
        break missingId;
      }

      id = R.id.clear_barcode_imageview;
      ImageView clearBarcodeImageview = ViewBindings.findChildViewById(rootView, id);
      if (clearBarcodeImageview == null) {
        break missingId;
      }

      id = R.id.input_loading_imageview;
      ImageView inputLoadingImageview = ViewBindings.findChildViewById(rootView, id);
      if (inputLoadingImageview == null) {
        break missingId;
      }

      id = R.id.input_statusbar_view;
      View inputStatusbarView = ViewBindings.findChildViewById(rootView, id);
      if (inputStatusbarView == null) {
        break missingId;
      }

      id = R.id.scan_mode_layout;
      LinearLayout scanModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanModeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      LinearLayout storebuyInputLayout = (LinearLayout) rootView;

      return new StorebuyInputLayoutBinding((LinearLayout) rootView, barcodeEdittext,
          clearBarcodeImageview, inputLoadingImageview, inputStatusbarView, scanModeLayout,
          storebuyInputLayout);
    }
    // For example, if the edit text is found but clear_barcode_imageview is not, id still holds
    // that second id here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
