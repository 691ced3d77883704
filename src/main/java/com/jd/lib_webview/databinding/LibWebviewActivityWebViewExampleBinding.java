/*
 * Binds the web view example layout, whose LinearLayout root holds two TextViews, a fragment
 * container and a Toolbar. inflate builds the tree and passes its root to bind. bind looks up each
 * child by ID in a fixed order and stops at the first one missing. Only when all four are found
 * does it return an instance that exposes them as final fields.
 */
package com.jd.lib_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.lib_webview.R;

public final class LibWebviewActivityWebViewExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actExampleCallJsBtn;

  @NonNull
  public final TextView actExampleResData;

  @NonNull
  public final LinearLayout actWebviewFragContainer;

  @NonNull
  public final Toolbar toolBar;

  private LibWebviewActivityWebViewExampleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actExampleCallJsBtn, @NonNull TextView actExampleResData,
      @NonNull LinearLayout actWebviewFragContainer, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.actExampleCallJsBtn = actExampleCallJsBtn;
    this.actExampleResData = actExampleResData;
    this.actWebviewFragContainer = actWebviewFragContainer;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibWebviewActivityWebViewExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibWebviewActivityWebViewExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the layout root rather than parent; it is
    // attached afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_webview_activity_web_view_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibWebviewActivityWebViewExampleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view; for
    // example, if only the toolbar is absent, the exception names the tool_bar resource.
    missingId: {
      id = R.id.act_example_callJsBtn;
      TextView actExampleCallJsBtn = ViewBindings.findChildViewById(rootView, id);
      if (actExampleCallJsBtn == null) {
        break missingId;
      }

      id = R.id.act_example_resData;
      TextView actExampleResData = ViewBindings.findChildViewById(rootView, id);
      if (actExampleResData == null) {
        break missingId;
      }

      id = R.id.act_webview_frag_container;
      LinearLayout actWebviewFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (actWebviewFragContainer == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new LibWebviewActivityWebViewExampleBinding((LinearLayout) rootView,
          actExampleCallJsBtn, actExampleResData, actWebviewFragContainer, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:id/name form, and throws Resources.NotFoundException
    // if id is not a known resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
