/*
 * Binds the activity_common_web layout, rooted in a RelativeLayout, to typed references for a
 * CommonWebView, a ProgressBar, an error LinearLayout, a title RelativeLayout, a back ImageView
 * and two TextViews. inflate builds the tree and passes it to bind. bind resolves all seven views
 * before constructing, so a layout lacking any of them throws instead of returning a binding with
 * a null field.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.webview.CommonWebView;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final TextView downloadTextview;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextview;

  /**
   * Typed as CommonWebView, so the generic result of findChildViewById is cast to it in bind; a
   * view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final CommonWebView webview;

  /**
   * Private; bind supplies each argument only after its null check has passed.
   */
  private ActivityCommonWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImageview, @NonNull TextView downloadTextview,
      @NonNull LinearLayout errorLayout, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTextview,
      @NonNull CommonWebView webview) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.downloadTextview = downloadTextview;
    this.errorLayout = errorLayout;
    this.progressbar = progressbar;
    this.titleLayout = titleLayout;
    this.titleTextview = titleTextview;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only lends layout params. The block below adds
    // the root itself and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first id that fails to resolve ends the block, so the views after it are never looked
    // up.
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.download_textview;
      TextView downloadTextview = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextview == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.webview;
      CommonWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityCommonWebBinding((RelativeLayout) rootView, backImageview,
          downloadTextview, errorLayout, progressbar, titleLayout, titleTextview, webview);
    }
    // Reached only through a break. getResourceName converts the saved int id to its
    // package:type/entry name, so, for example, a missing webview is reported by that name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
