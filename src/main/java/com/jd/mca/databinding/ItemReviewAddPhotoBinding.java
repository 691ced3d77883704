/*
 * Binds the photo cell used in review entry to typed fields: a delete icon, a count text, the
 * photo image, the photo container and an upload card. inflate creates the layout and hands its
 * root to bind. bind resolves all five children by id in order and fails on the first one that is
 * absent. Callers then work through the public fields and getRoot rather than through
 * findViewById.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemReviewAddPhotoBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteImageview;

  @NonNull
  public final TextView photoCountTextview;

  @NonNull
  public final ImageView photoImageview;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final CardView uploadPhotoLayout;

  /**
   * Private, so a binding only exists once all five child views have been found.
   */
  private ItemReviewAddPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deleteImageview, @NonNull TextView photoCountTextview,
      @NonNull ImageView photoImageview, @NonNull RelativeLayout photoLayout,
      @NonNull CardView uploadPhotoLayout) {
    this.rootView = rootView;
    this.deleteImageview = deleteImageview;
    this.photoCountTextview = photoCountTextview;
    this.photoImageview = photoImageview;
    this.photoLayout = photoLayout;
    this.uploadPhotoLayout = uploadPhotoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ItemReviewAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so bind always receives the layout root and
    // never the parent. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewAddPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the error path with id still naming the child that failed.
    missingId: {
      id = R.id.delete_imageview;
      ImageView deleteImageview = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageview == null) {
        break missingId;
      }

      id = R.id.photo_count_textview;
      TextView photoCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTextview == null) {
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

      // Reached only when every lookup returned a view.
      return new ItemReviewAddPhotoBinding((FrameLayout) rootView, deleteImageview,
          photoCountTextview, photoImageview, photoLayout, uploadPhotoLayout);
    }
    // The resource name makes the message readable. For example, a layout without
    // upload_photo_layout throws with that name in the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
