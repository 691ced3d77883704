/*
 * Gives typed, final references to the views of the share_popup_window layout so callers need no
 * lookups of their own. Both inflate overloads build a root from that layout, optionally add it to
 * a parent, and pass it to bind. bind resolves each required child by id and calls the private
 * constructor, which is the only place any field is set, so a binding stays tied to the one view
 * tree it was built from. A missing view ends in a NullPointerException that names its id, so a
 * binding is never returned with a null field.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class SharePopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout popupContainer;

  @NonNull
  public final LinearLayout popupContentLayout;

  @NonNull
  public final RelativeLayout popupTitleLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleLeftIcon;

  @NonNull
  public final ImageView titleRightIcon;

  private SharePopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout popupContainer, @NonNull LinearLayout popupContentLayout,
      @NonNull RelativeLayout popupTitleLayout, @NonNull TextView title,
      @NonNull ImageView titleLeftIcon, @NonNull ImageView titleRightIcon) {
    this.rootView = rootView;
    this.close = close;
    this.popupContainer = popupContainer;
    this.popupContentLayout = popupContentLayout;
    this.popupTitleLayout = popupTitleLayout;
    this.title = title;
    this.titleLeftIcon = titleLeftIcon;
    this.titleRightIcon = titleRightIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout params declared on the layout's root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attach stays false so
    // inflate returns the new root rather than the parent; attaching is done by addView instead.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.share_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopupWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the error names the first absent view: if close is
      // found but popup_container is not, the message carries popup_container's name and the later
      // ids are never checked.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.popup_container;
      FrameLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.popup_content_layout;
      LinearLayout popupContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupContentLayout == null) {
        break missingId;
      }

      id = R.id.popup_title_layout;
      RelativeLayout popupTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupTitleLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_left_icon;
      ImageView titleLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIcon == null) {
        break missingId;
      }

      id = R.id.title_right_icon;
      ImageView titleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after all
      // seven lookups have passed.
      return new SharePopupWindowBinding((RelativeLayout) rootView, close, popupContainer,
          popupContentLayout, popupTitleLayout, title, titleLeftIcon, titleRightIcon);
    }
    // Reached only through a break, so id holds the failed lookup's id; getResourceName expands it
    // to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
