/*
 * Binds the auto-height test layout, a ScrollView root holding one BaseWebview. inflate builds the
 * view tree and passes it to bind. bind finds the web view by ID and either wraps both views in an
 * instance or throws, naming the missing ID.
 */
package com.jd.lib_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.lib_webview.BaseWebview;
import com.jd.lib_webview.R;

public final class ActivityAutoHeightTestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BaseWebview actAutoHeightWebview;

  private ActivityAutoHeightTestBinding(@NonNull ScrollView rootView,
      @NonNull BaseWebview actAutoHeightWebview) {
    this.rootView = rootView;
    this.actAutoHeightWebview = actAutoHeightWebview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoHeightTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoHeightTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind always receives the layout's own root, then adds
    // it to parent by hand; true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_auto_height_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoHeightTestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump out with id still holding the ID that failed, so
    // the message names it.
    missingId: {
      id = R.id.act_auto_height_webview;
      BaseWebview actAutoHeightWebview = ViewBindings.findChildViewById(rootView, id);
      if (actAutoHeightWebview == null) {
        break missingId;
      }

      // The cast assumes the given root is a ScrollView; any other view type throws
      // ClassCastException.
      return new ActivityAutoHeightTestBinding((ScrollView) rootView, actAutoHeightWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
