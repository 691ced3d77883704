/*
 * Binds the decrease and increase image buttons and the ImeEditText of a number-entry layout whose
 * children are put straight into a caller's ViewGroup. inflate adds those children to the given
 * parent and then binds the parent itself. getRoot therefore returns that caller-owned parent, not
 * a view created by this layout.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.ImeEditText;

public final class EditNumberViewBinding implements ViewBinding {
  /**
   * Holds whatever view was given to bind; from inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView decreaseNumber;

  @NonNull
  public final ImeEditText edittextNumber;

  @NonNull
  public final ImageView increaseNumber;

  private EditNumberViewBinding(@NonNull View rootView, @NonNull ImageView decreaseNumber,
      @NonNull ImeEditText edittextNumber, @NonNull ImageView increaseNumber) {
    this.rootView = rootView;
    this.decreaseNumber = decreaseNumber;
    this.edittextNumber = edittextNumber;
    this.increaseNumber = increaseNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs despite @NonNull, so a null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.edit_number_view, parent);
    // Binding the parent, not the inflate result, makes the lookup search the views just added to
    // it.
    return bind(parent);
  }

  @NonNull
  public static EditNumberViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.decrease_number;
      ImageView decreaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (decreaseNumber == null) {
        break missingId;
      }

      id = R.id.edittext_number;
      ImeEditText edittextNumber = ViewBindings.findChildViewById(rootView, id);
      if (edittextNumber == null) {
        break missingId;
      }

      id = R.id.increase_number;
      ImageView increaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (increaseNumber == null) {
        break missingId;
      }

      // No cast is needed, because the root is held as a plain View.
      return new EditNumberViewBinding(rootView, decreaseNumber, edittextNumber, increaseNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
