/*
 * Binds the dialog_cart_quantity_edit view tree: a LinearLayout root holding two ImageViews, two
 * TextViews and an EditText, named for decreasing, increasing, entering, cancelling and confirming
 * a quantity. Instances come from the inflate overloads, which inflate the layout and call bind,
 * or from bind on a tree that already exists. bind fetches the five children by ID in field order
 * and either returns a fully populated binding or throws on the first ID it cannot find. No
 * listeners or text handling are attached here, so callers wire the views and read the quantity
 * themselves.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class DialogCartQuantityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decreaseQuantityImageview;

  @NonNull
  public final TextView editQuantityCancelTextview;

  @NonNull
  public final TextView editQuantityConfirmTextview;

  @NonNull
  public final ImageView increaseQuantityImageview;

  @NonNull
  public final EditText quantityEdittext;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogCartQuantityEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView decreaseQuantityImageview,
      @NonNull TextView editQuantityCancelTextview,
      @NonNull TextView editQuantityConfirmTextview,
      @NonNull ImageView increaseQuantityImageview,
      @NonNull EditText quantityEdittext) {
    this.rootView = rootView;
    this.decreaseQuantityImageview = decreaseQuantityImageview;
    this.editQuantityCancelTextview = editQuantityCancelTextview;
    this.editQuantityConfirmTextview = editQuantityConfirmTextview;
    this.increaseQuantityImageview = increaseQuantityImageview;
    this.quantityEdittext = quantityEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartQuantityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have nothing to size
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartQuantityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching by hand keeps the parent's layout params while returning the
    // inflated root for bind; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cart_quantity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartQuantityEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.decrease_quantity_imageview;
      ImageView decreaseQuantityImageview = ViewBindings.findChildViewById(rootView, id);
      if (decreaseQuantityImageview == null) {
        break missingId;
      }

      id = R.id.edit_quantity_cancel_textview;
      TextView editQuantityCancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (editQuantityCancelTextview == null) {
        break missingId;
      }

      id = R.id.edit_quantity_confirm_textview;
      TextView editQuantityConfirmTextview = ViewBindings.findChildViewById(rootView, id);
      if (editQuantityConfirmTextview == null) {
        break missingId;
      }

      id = R.id.increase_quantity_imageview;
      ImageView increaseQuantityImageview = ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantityImageview == null) {
        break missingId;
      }

      id = R.id.quantity_edittext;
      // The receiving variable's type decides the cast; a view with this ID that is not an
      // EditText throws ClassCastException instead of reaching the break.
      EditText quantityEdittext = ViewBindings.findChildViewById(rootView, id);
      if (quantityEdittext == null) {
        break missingId;
      }

      return new DialogCartQuantityEditBinding((LinearLayout) rootView, decreaseQuantityImageview,
          editQuantityCancelTextview, editQuantityConfirmTextview, increaseQuantityImageview,
          quantityEdittext);
    }
    // Example: with no increase_quantity_imageview in the tree, the first three lookups succeed,
    // the fourth breaks, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
