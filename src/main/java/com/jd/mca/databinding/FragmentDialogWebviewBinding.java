/*
 * Binds a ConstraintLayout root, also exposed as container, holding a close icon, a title text and
 * a CommonWebView. bind casts the root first, then looks up the three children by id. It either
 * constructs the binding or throws a NullPointerException that names the missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.webview.CommonWebView;

public final class FragmentDialogWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view with id webView must be a CommonWebView, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final CommonWebView webView;

  private FragmentDialogWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivClose, @NonNull TextView tvTitle,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the returned view is the layout's own root, which bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_dialog_webview, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast because findChildViewById skips the root. If the root is not a
      // ConstraintLayout, a ClassCastException occurs here before any id is assigned or looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups go ivClose, then tvTitle, then webView, and the first absent one stops the search.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView and container receive the same object, so getRoot() and container refer to one
      // view.
      return new FragmentDialogWebviewBinding((ConstraintLayout) rootView, container, ivClose,
          tvTitle, webView);
    }
    // Reached only by a break, when id holds the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
