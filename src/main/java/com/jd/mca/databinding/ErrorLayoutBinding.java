/*
 * Binds the network-error layout, an error icon and a reload text view, after inflating it into a
 * caller-supplied ViewGroup. inflate rejects a null parent, adds the layout's children to it, and
 * binds that parent. getRoot then gives back the caller's parent. A missing icon or reload view
 * ends binding with a NullPointerException that names the resource.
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

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView networkErrorIcon;

  @NonNull
  public final TextView networkReload;

  private ErrorLayoutBinding(@NonNull View rootView, @NonNull ImageView networkErrorIcon,
      @NonNull TextView networkReload) {
    this.rootView = rootView;
    this.networkErrorIcon = networkErrorIcon;
    this.networkReload = networkReload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the views to parent, so no addView call is needed.
    inflater.inflate(R.layout.error_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This file's ids are camelCase, so the missing-view message holds names such as
      // networkErrorIcon.
      id = R.id.networkErrorIcon;
      ImageView networkErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorIcon == null) {
        break missingId;
      }

      id = R.id.networkReload;
      TextView networkReload = ViewBindings.findChildViewById(rootView, id);
      if (networkReload == null) {
        break missingId;
      }

      // The root stays untyped, so no root cast can fail after both lookups succeed.
      return new ErrorLayoutBinding(rootView, networkErrorIcon, networkReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
