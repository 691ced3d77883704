/*
 * Wraps an inflated tree header row, whose root is a LinearLayout, and exposes its four child
 * views as typed final fields so callers skip repeated ID lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind resolves every child and is the only path to the private
 * constructor, so a binding never exists with a child missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class TreeHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mTreeHeaderExpand;

  @NonNull
  public final LinearLayout mTreeHeaderLin;

  @NonNull
  public final TextView mTreeHeaderName;

  @NonNull
  public final View mTreeLine;

  private TreeHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mTreeHeaderExpand, @NonNull LinearLayout mTreeHeaderLin,
      @NonNull TextView mTreeHeaderName, @NonNull View mTreeLine) {
    this.rootView = rootView;
    this.mTreeHeaderExpand = mTreeHeaderExpand;
    this.mTreeHeaderLin = mTreeHeaderLin;
    this.mTreeHeaderName = mTreeHeaderName;
    this.mTreeLine = mTreeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // root by hand; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.tree_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the first null result breaks out of
    // this block, so id names exactly the missing view and later views are never searched.
    missingId: {
      id = R.id.mTreeHeaderExpand;
      ImageView mTreeHeaderExpand = ViewBindings.findChildViewById(rootView, id);
      if (mTreeHeaderExpand == null) {
        break missingId;
      }

      id = R.id.mTreeHeaderLin;
      LinearLayout mTreeHeaderLin = ViewBindings.findChildViewById(rootView, id);
      if (mTreeHeaderLin == null) {
        break missingId;
      }

      id = R.id.mTreeHeaderName;
      TextView mTreeHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (mTreeHeaderName == null) {
        break missingId;
      }

      id = R.id.mTreeLine;
      View mTreeLine = ViewBindings.findChildViewById(rootView, id);
      if (mTreeLine == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout and throws ClassCastException
      // otherwise.
      return new TreeHeaderItemBinding((LinearLayout) rootView, mTreeHeaderExpand, mTreeHeaderLin,
          mTreeHeaderName, mTreeLine);
    }
    // If mTreeHeaderLin is absent, id still holds R.id.mTreeHeaderLin here, so the message ends
    // with that view's resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
