/*
 * Inflates or wraps the item_aftersale_serial_number layout and keeps typed references to its
 * LinearLayout root, two TextViews and an EditText. The inflate overloads produce the root and
 * pass it to bind. bind looks up the three ids in order and returns a binding only when all are
 * present; otherwise it throws a NullPointerException that names the missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemAftersaleSerialNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTextview;

  @NonNull
  public final TextView noTextview;

  /**
   * Held as EditText, so a view with id serial_edittext of another class makes bind throw a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final EditText serialEdittext;

  private ItemAftersaleSerialNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTextview, @NonNull TextView noTextview,
      @NonNull EditText serialEdittext) {
    this.rootView = rootView;
    this.countTextview = countTextview;
    this.noTextview = noTextview;
    this.serialEdittext = serialEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the root's layout_ attributes are
    // then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aftersale_serial_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleSerialNumberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Example: with count_textview and no_textview found but serial_edittext absent, id is left at
    // R.id.serial_edittext, which the message then names.
    missingId: {
      id = R.id.count_textview;
      TextView countTextview = ViewBindings.findChildViewById(rootView, id);
      if (countTextview == null) {
        break missingId;
      }

      id = R.id.no_textview;
      TextView noTextview = ViewBindings.findChildViewById(rootView, id);
      if (noTextview == null) {
        break missingId;
      }

      id = R.id.serial_edittext;
      EditText serialEdittext = ViewBindings.findChildViewById(rootView, id);
      if (serialEdittext == null) {
        break missingId;
      }

      return new ItemAftersaleSerialNumberBinding((LinearLayout) rootView, countTextview,
          noTextview, serialEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
