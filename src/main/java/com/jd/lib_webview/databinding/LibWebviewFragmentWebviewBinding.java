/*
 * Binds the web view fragment layout, a ConstraintLayout root holding one BaseWebview. inflate
 * builds the tree and passes its root to bind. bind looks up the web view by ID and returns both
 * views wrapped in an instance, or throws with the missing ID's resource name.
 */
package com.jd.lib_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.lib_webview.BaseWebview;
import com.jd.lib_webview.R;

public final class LibWebviewFragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseWebview fragWebviewWebview;

  private LibWebviewFragmentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseWebview fragWebviewWebview) {
    this.rootView = rootView;
    this.fragWebviewWebview = fragWebviewWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibWebviewFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibWebviewFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the ConstraintLayout itself; when attachToParent is
    // true the root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.lib_webview_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibWebviewFragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block keeps id set to frag_webview_webview, so the exception
    // below can name it.
    missingId: {
      id = R.id.frag_webview_webview;
      BaseWebview fragWebviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragWebviewWebview == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; other view types throw
      // ClassCastException.
      return new LibWebviewFragmentWebviewBinding((ConstraintLayout) rootView, fragWebviewWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
