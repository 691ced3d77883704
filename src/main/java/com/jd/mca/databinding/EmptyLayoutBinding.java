/*
 * Binds the image and text views of an empty-state layout after its children are inflated into a
 * caller's ViewGroup. inflate needs a non-null parent, adds the layout to it, and binds that
 * parent. getRoot then returns the caller's view. The image view is found first and the text view
 * second; the first one absent is the one reported.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView emptyImageview;

  @NonNull
  public final TextView emptyTextview;

  private EmptyLayoutBinding(@NonNull View rootView, @NonNull ImageView emptyImageview,
      @NonNull TextView emptyTextview) {
    this.rootView = rootView;
    this.emptyImageview = emptyImageview;
    this.emptyTextview = emptyTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit, since the annotation alone does not stop a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.empty_layout, parent);
    // The parent is the root passed to bind, so both children must be found under it.
    return bind(parent);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If empty_imageview is absent, the text view is never looked up and the exception names
      // empty_imageview.
      id = R.id.empty_imageview;
      ImageView emptyImageview = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageview == null) {
        break missingId;
      }

      id = R.id.empty_textview;
      TextView emptyTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextview == null) {
        break missingId;
      }

      // The root is passed as a plain View, so any parent type works.
      return new EmptyLayoutBinding(rootView, emptyImageview, emptyTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
