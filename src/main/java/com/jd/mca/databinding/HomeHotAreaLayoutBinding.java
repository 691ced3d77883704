/*
 * Binds home_hot_area_layout, whose only required view is one ImageView. inflate adds the layout
 * into a caller-supplied parent and binds from that parent, so getRoot returns the parent rather
 * than a new view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class HomeHotAreaLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView homeImageview;

  private HomeHotAreaLayoutBinding(@NonNull View rootView, @NonNull ImageView homeImageview) {
    this.rootView = rootView;
    this.homeImageview = homeImageview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_hot_area_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeHotAreaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, leaving the block always reports home_imageview as missing.
    missingId: {
      id = R.id.home_imageview;
      ImageView homeImageview = ViewBindings.findChildViewById(rootView, id);
      if (homeImageview == null) {
        break missingId;
      }

      return new HomeHotAreaLayoutBinding(rootView, homeImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
