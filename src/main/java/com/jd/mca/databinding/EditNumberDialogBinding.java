/*
 * Wraps the number-editing dialog layout: a title, cancel and confirm text views, and an
 * EditNumberView, reached through typed fields. inflate builds the tree and hands its root to
 * bind, which finds the four children in a fixed order. bind stops at the first absent child, and
 * that child is the one named in the thrown exception.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.edit.EditNumberView;

public final class EditNumberDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editCancel;

  @NonNull
  public final TextView editConfirm;

  @NonNull
  public final EditNumberView editNumberView;

  @NonNull
  public final TextView editTitle;

  /**
   * Private, so holders come only from bind, after every child has been found.
   */
  private EditNumberDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView editCancel,
      @NonNull TextView editConfirm, @NonNull EditNumberView editNumberView,
      @NonNull TextView editTitle) {
    this.rootView = rootView;
    this.editCancel = editCancel;
    this.editConfirm = editConfirm;
    this.editNumberView = editNumberView;
    this.editTitle = editTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent, for example from the one-argument overload, the layout's root layout_*
    // attributes get no parent to apply to.
    View root = inflater.inflate(R.layout.edit_number_dialog, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNumberDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, confirm, number view, title; if both edit_confirm and edit_title are
    // absent, id is edit_confirm when the break happens, so only that one is reported.
    missingId: {
      id = R.id.edit_cancel;
      TextView editCancel = ViewBindings.findChildViewById(rootView, id);
      if (editCancel == null) {
        break missingId;
      }

      id = R.id.edit_confirm;
      TextView editConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editConfirm == null) {
        break missingId;
      }

      id = R.id.edit_number_view;
      // findChildViewById is generic, so a view with this id but a different class fails with
      // ClassCastException at this assignment, not with the missing-view error.
      EditNumberView editNumberView = ViewBindings.findChildViewById(rootView, id);
      if (editNumberView == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      return new EditNumberDialogBinding((LinearLayout) rootView, editCancel, editConfirm,
          editNumberView, editTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
