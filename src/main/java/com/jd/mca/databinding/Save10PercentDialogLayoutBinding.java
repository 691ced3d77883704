/*
 * Binds a dialog layout with a ConstraintLayout root: a close image, an ok button, a RecyclerView
 * and a title TextView. The container field is not looked up; it is the root view itself. Both
 * inflate overloads go through bind, which throws naming the first missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class Save10PercentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The same object as rootView. bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton ok;

  @NonNull
  public final RecyclerView recyclerview10;

  @NonNull
  public final TextView save10PercentDialogLayoutTitle;

  private Save10PercentDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout container, @NonNull AppCompatButton ok,
      @NonNull RecyclerView recyclerview10, @NonNull TextView save10PercentDialogLayoutTitle) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.ok = ok;
    this.recyclerview10 = recyclerview10;
    this.save10PercentDialogLayoutTitle = save10PercentDialogLayoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Save10PercentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only. addView is called only when attachToParent is true,
   * so that case needs a non-null parent.
   */
  @NonNull
  public static Save10PercentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_10_percent_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Save10PercentDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set just before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup is needed, so this step cannot break out. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ok;
      AppCompatButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recyclerview_10;
      RecyclerView recyclerview10 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview10 == null) {
        break missingId;
      }

      id = R.id.save_10_percent_dialog_layout_title;
      TextView save10PercentDialogLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (save10PercentDialogLayoutTitle == null) {
        break missingId;
      }

      // rootView and container receive the same object.
      return new Save10PercentDialogLayoutBinding((ConstraintLayout) rootView, close, container, ok,
          recyclerview10, save10PercentDialogLayoutTitle);
    }
    // Only the first missing id, in lookup order, is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
