/*
 * Binds a list item layout with a ConstraintLayout root and resolves three TextViews by id:
 * content, dot and ignore. Both inflate overloads delegate to bind, which throws naming the first
 * of these ids it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class Save10PercentDialogContentAdapterItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView ignore;

  /**
   * Private. Only bind builds an instance, and only once all three views are found.
   */
  private Save10PercentDialogContentAdapterItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView dot, @NonNull TextView ignore) {
    this.rootView = rootView;
    this.content = content;
    this.dot = dot;
    this.ignore = ignore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Save10PercentDialogContentAdapterItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. Attaching happens through addView when the flag is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static Save10PercentDialogContentAdapterItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_10_percent_dialog_content_adapter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Save10PercentDialogContentAdapterItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The order is content, dot, ignore. If dot is absent, id is left as R.id.dot at the break and
    // ignore is never looked up.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.ignore;
      TextView ignore = ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new Save10PercentDialogContentAdapterItemViewBinding((ConstraintLayout) rootView,
          content, dot, ignore);
    }
    // Reports the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
