/*
 * Binds toast_layout, an image and a text view that inflate places directly into a required
 * parent, which then serves as the root. bind checks the image first, then the text. A missing
 * view stops binding with a NullPointerException naming its id, so a returned binding always holds
 * both views.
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

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView toastImageview;

  @NonNull
  public final TextView toastTextview;

  private ToastLayoutBinding(@NonNull View rootView, @NonNull ImageView toastImageview,
      @NonNull TextView toastTextview) {
    this.rootView = rootView;
    this.toastImageview = toastImageview;
    this.toastTextview = toastTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the container for the children and the root that bind searches, so a null
    // parent is refused with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, so bind is given parent and not a
    // separately inflated root.
    inflater.inflate(R.layout.toast_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // toast_imageview is checked before toast_textview, so when both are absent the message names
    // toast_imageview.
    missingId: {
      id = R.id.toast_imageview;
      ImageView toastImageview = ViewBindings.findChildViewById(rootView, id);
      if (toastImageview == null) {
        break missingId;
      }

      id = R.id.toast_textview;
      TextView toastTextview = ViewBindings.findChildViewById(rootView, id);
      if (toastTextview == null) {
        break missingId;
      }

      return new ToastLayoutBinding(rootView, toastImageview, toastTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
