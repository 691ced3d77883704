/*
 * Binds the web view error layout: a LinearLayout holding a message TextView, a ProgressBar and a
 * retry Button. inflate creates the tree and passes its root to bind. bind checks the three
 * children in order and throws on the first missing one. Otherwise it returns an instance whose
 * final fields give direct access to each view.
 */
package com.jd.lib_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.lib_webview.R;

public final class LibWebviewBaseWebviewErroLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseWebviewErroLayoutMsg;

  @NonNull
  public final ProgressBar baseWebviewErroLayoutProgress;

  @NonNull
  public final Button baseWebviewErroLayoutRetry;

  private LibWebviewBaseWebviewErroLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseWebviewErroLayoutMsg,
      @NonNull ProgressBar baseWebviewErroLayoutProgress,
      @NonNull Button baseWebviewErroLayoutRetry) {
    this.rootView = rootView;
    this.baseWebviewErroLayoutMsg = baseWebviewErroLayoutMsg;
    this.baseWebviewErroLayoutProgress = baseWebviewErroLayoutProgress;
    this.baseWebviewErroLayoutRetry = baseWebviewErroLayoutRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibWebviewBaseWebviewErroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibWebviewBaseWebviewErroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned root as the layout's own LinearLayout; the later
    // manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_webview_base_webview_erro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibWebviewBaseWebviewErroLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that failed; if the
    // retry button is missing, for example, the message ends with its
    // base_webview_erro_layout_retry resource name.
    missingId: {
      id = R.id.base_webview_erro_layout_msg;
      TextView baseWebviewErroLayoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (baseWebviewErroLayoutMsg == null) {
        break missingId;
      }

      id = R.id.base_webview_erro_layout_progress;
      ProgressBar baseWebviewErroLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (baseWebviewErroLayoutProgress == null) {
        break missingId;
      }

      id = R.id.base_webview_erro_layout_retry;
      Button baseWebviewErroLayoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (baseWebviewErroLayoutRetry == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; binding another view type throws
      // ClassCastException.
      return new LibWebviewBaseWebviewErroLayoutBinding((LinearLayout) rootView,
          baseWebviewErroLayoutMsg, baseWebviewErroLayoutProgress, baseWebviewErroLayoutRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException carrying the resource name, not as a null
    // field, so a returned binding never has null views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
