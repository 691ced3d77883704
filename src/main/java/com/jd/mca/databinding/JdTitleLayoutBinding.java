/*
 * Gives typed access to the six required views of the jd_title_layout layout. inflate adds that
 * layout's views directly to a caller's parent and then binds the parent, so getRoot returns the
 * parent itself. bind can also be called on any existing view tree that contains the same IDs. It
 * returns a fully populated binding or throws a NullPointerException that names the first ID it
 * could not find.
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

public final class JdTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView titleBackButton;

  @NonNull
  public final ImageView titleCenterIcon;

  @NonNull
  public final TextView titleCenterText;

  @NonNull
  public final TextView titleRightButton;

  @NonNull
  public final ImageView titleRightImageview;

  @NonNull
  public final View vStatusBar;

  private JdTitleLayoutBinding(@NonNull View rootView, @NonNull ImageView titleBackButton,
      @NonNull ImageView titleCenterIcon, @NonNull TextView titleCenterText,
      @NonNull TextView titleRightButton, @NonNull ImageView titleRightImageview,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.titleBackButton = titleBackButton;
    this.titleCenterIcon = titleCenterIcon;
    this.titleCenterText = titleCenterText;
    this.titleRightButton = titleRightButton;
    this.titleRightImageview = titleRightImageview;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at run time, since @NonNull is only an annotation; without it a null parent would
    // fail later with a less direct error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_title_layout, parent);
    // Lookups run against parent, where the inflated views were placed.
    return bind(parent);
  }

  @NonNull
  public static JdTitleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // A break leaves id set to the ID that failed, which the throw below reports. For example, if
    // title_back_button and title_center_icon are found but title_center_text is not, the message
    // names title_center_text.
    missingId: {
      id = R.id.title_back_button;
      ImageView titleBackButton = ViewBindings.findChildViewById(rootView, id);
      if (titleBackButton == null) {
        break missingId;
      }

      id = R.id.title_center_icon;
      ImageView titleCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterIcon == null) {
        break missingId;
      }

      id = R.id.title_center_text;
      TextView titleCenterText = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterText == null) {
        break missingId;
      }

      id = R.id.title_right_button;
      TextView titleRightButton = ViewBindings.findChildViewById(rootView, id);
      if (titleRightButton == null) {
        break missingId;
      }

      id = R.id.title_right_imageview;
      ImageView titleRightImageview = ViewBindings.findChildViewById(rootView, id);
      if (titleRightImageview == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      // Looked up as a plain View, so any view class carrying this ID is accepted.
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded, so every field is non-null.
      return new JdTitleLayoutBinding(rootView, titleBackButton, titleCenterIcon, titleCenterText,
          titleRightButton, titleRightImageview, vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
