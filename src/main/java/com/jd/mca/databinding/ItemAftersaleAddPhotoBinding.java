/*
 * Inflates or wraps the item_aftersale_add_photo layout and keeps typed references to its
 * FrameLayout root and four children: two ImageViews, a RelativeLayout and a CardView. bind looks
 * each one up by id in declaration order and calls the private constructor only when all four are
 * found. The inflate overloads just produce a root and hand it to bind.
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

public final class ItemAftersaleAddPhotoBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind after all four lookups returned non-null views.
   */
  private ItemAftersaleAddPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deleteImageview, @NonNull ImageView photoImageview,
      @NonNull RelativeLayout photoLayout, @NonNull CardView uploadPhotoLayout) {
    this.rootView = rootView;
    this.deleteImageview = deleteImageview;
    this.photoImageview = photoImageview;
    this.photoLayout = photoLayout;
    this.uploadPhotoLayout = uploadPhotoLayout;
  }

  /**
   * Returns the root as a FrameLayout, narrowing the View type declared by ViewBinding, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aftersale_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleAddPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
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
      // A view with this id that is not a CardView throws a ClassCastException at this assignment
      // rather than reaching the message below, since only a null result breaks out.
      CardView uploadPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoLayout == null) {
        break missingId;
      }

      return new ItemAftersaleAddPhotoBinding((FrameLayout) rootView, deleteImageview,
          photoImageview, photoLayout, uploadPhotoLayout);
    }
    // Reached only through a break, so id is the first id, in lookup order, that had no matching
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
