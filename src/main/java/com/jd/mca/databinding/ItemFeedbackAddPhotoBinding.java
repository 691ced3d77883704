/*
 * Binds the item_feedback_add_photo layout, whose root is a FrameLayout, to four required child
 * views. inflate builds the tree and passes the root to bind. bind finds each child by id and
 * either constructs the holder or throws naming the first absent id. The fields are final, and
 * getRoot returns the FrameLayout that callers attach or return.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemFeedbackAddPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteImageview;

  @NonNull
  public final ImageView photoImageview;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final CardView uploadPhotoLayout;

  private ItemFeedbackAddPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deleteImageview, @NonNull ImageView photoImageview,
      @NonNull RelativeLayout photoLayout, @NonNull CardView uploadPhotoLayout) {
    this.rootView = rootView;
    this.deleteImageview = deleteImageview;
    this.photoImageview = photoImageview;
    this.photoLayout = photoLayout;
    this.uploadPhotoLayout = uploadPhotoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment happens just below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackAddPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order delete image, photo image, photo layout, upload card. If
    // photo_imageview is absent, the last two lookups are skipped and id still holds
    // R.id.photo_imageview for the message.
    missingId: {
      id = R.id.delete_imageview;
      ImageView deleteImageview = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageview == null) {
        break missingId;
      }

      id = R.id.photo_imageview;
      ImageView photoImageview = ViewBindings.findChildViewById(rootView, id);
      if (photoImageview == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.upload_photo_layout;
      CardView uploadPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a FrameLayout.
      return new ItemFeedbackAddPhotoBinding((FrameLayout) rootView, deleteImageview,
          photoImageview, photoLayout, uploadPhotoLayout);
    }
    // getResourceName gives the full package:id/name string for the id that was not found, and the
    // exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
