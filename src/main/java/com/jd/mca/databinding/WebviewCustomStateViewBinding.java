/*
 * Binds a state view for a web page, exposing a message TextView, an error icon ImageView and a
 * reload TextView. Its views are inflated directly into the caller's parent, so the parent becomes
 * the binding's root and bind searches the parent for the three children. A missing child raises
 * NullPointerException naming it.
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

public final class WebviewCustomStateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView webviewCustomStateViewMsg;

  @NonNull
  public final ImageView webviewCustomStateViewNetworkErrorIcon;

  @NonNull
  public final TextView webviewCustomStateViewNetworkReload;

  private WebviewCustomStateViewBinding(@NonNull View rootView,
      @NonNull TextView webviewCustomStateViewMsg,
      @NonNull ImageView webviewCustomStateViewNetworkErrorIcon,
      @NonNull TextView webviewCustomStateViewNetworkReload) {
    this.rootView = rootView;
    this.webviewCustomStateViewMsg = webviewCustomStateViewMsg;
    this.webviewCustomStateViewNetworkErrorIcon = webviewCustomStateViewNetworkErrorIcon;
    this.webviewCustomStateViewNetworkReload = webviewCustomStateViewNetworkReload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewCustomStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached under it and then searched
    // from it; without it there would be no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent because a non-null root is given; the returned view is ignored and
    // parent is bound instead.
    inflater.inflate(R.layout.webview_custom_state_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WebviewCustomStateViewBinding bind(@NonNull View rootView) {
    int id;
    // Message, icon, then reload text are searched in that order, and the first null stops the
    // block with id naming that view.
    missingId: {
      id = R.id.webview_custom_state_view_msg;
      TextView webviewCustomStateViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (webviewCustomStateViewMsg == null) {
        break missingId;
      }

      id = R.id.webview_custom_state_view_networkErrorIcon;
      ImageView webviewCustomStateViewNetworkErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (webviewCustomStateViewNetworkErrorIcon == null) {
        break missingId;
      }

      id = R.id.webview_custom_state_view_networkReload;
      TextView webviewCustomStateViewNetworkReload = ViewBindings.findChildViewById(rootView, id);
      if (webviewCustomStateViewNetworkReload == null) {
        break missingId;
      }

      return new WebviewCustomStateViewBinding(rootView, webviewCustomStateViewMsg,
          webviewCustomStateViewNetworkErrorIcon, webviewCustomStateViewNetworkReload);
    }
    // The resource name of the missing ID, such as the reload text's, ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
