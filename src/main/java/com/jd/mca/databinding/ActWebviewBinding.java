/*
 * Keeps the three child views of act_webview under a LinearLayout root as fields, so callers need
 * no id lookups. Both inflate methods inflate the layout detached and then call bind. bind checks
 * the ids in field order and stops at the first absent one, throwing an error that names that
 * resource.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

/**
 * Bindings for R.layout.act_webview: the status bar spacer, the PDF download link and the container
 * of the web fragment.
 */
public final class ActWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actWebviewFragContainer;

  @NonNull
  public final TextView downloadTextview;

  @NonNull
  public final View vStatusBar;

  private ActWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actWebviewFragContainer, @NonNull TextView downloadTextview,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.actWebviewFragContainer = actWebviewFragContainer;
    this.downloadTextview = downloadTextview;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. addView runs only when asked, and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.act_webview_frag_container;
      FrameLayout actWebviewFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (actWebviewFragContainer == null) {
        break missingId;
      }
      id = R.id.download_textview;
      TextView downloadTextview = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextview == null) {
        break missingId;
      }
      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }
      // The passed root must itself be a LinearLayout, or this cast throws.
      return new ActWebviewBinding((LinearLayout) rootView, actWebviewFragContainer,
          downloadTextview, vStatusBar);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
