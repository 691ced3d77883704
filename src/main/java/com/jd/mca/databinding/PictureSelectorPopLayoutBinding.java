/*
 * Holds typed references for picture_selector_pop_layout: its root LinearLayout and three
 * TextViews. The inflate overloads build the layout and pass the root to bind. bind looks up the
 * three TextViews below that root in turn and throws NullPointerException naming the first missing
 * ID. contentLayout is taken from the root rather than looked up, so contentLayout and getRoot
 * return the same object.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class PictureSelectorPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 相册
   */
  @NonNull
  public final TextView albumTextview;

  /**
   * 取消
   */
  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * 拍照
   */
  @NonNull
  public final TextView photoTextview;

  private PictureSelectorPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumTextview, @NonNull TextView cancelTextview,
      @NonNull LinearLayout contentLayout, @NonNull TextView photoTextview) {
    this.rootView = rootView;
    this.albumTextview = albumTextview;
    this.cancelTextview = cancelTextview;
    this.contentLayout = contentLayout;
    this.photoTextview = photoTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectorPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSelectorPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.picture_selector_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectorPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, with id left at the ID that was not
    // found.
    missingId: {
      id = R.id.album_textview;
      TextView albumTextview = ViewBindings.findChildViewById(rootView, id);
      if (albumTextview == null) {
        break missingId;
      }

      id = R.id.cancel_textview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is cast to LinearLayout, so this field and getRoot
      // refer to one view.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.photo_textview;
      TextView photoTextview = ViewBindings.findChildViewById(rootView, id);
      if (photoTextview == null) {
        break missingId;
      }

      return new PictureSelectorPopLayoutBinding((LinearLayout) rootView, albumTextview,
          cancelTextview, contentLayout, photoTextview);
    }
    // Converts the ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
