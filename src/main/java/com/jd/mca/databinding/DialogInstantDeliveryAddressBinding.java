/*
 * Binds a dialog layout whose root is a CardView to its back-to-cart and edit TextViews. inflate
 * produces the tree and calls bind, which requires both children before building the object.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class DialogInstantDeliveryAddressBinding implements ViewBinding {
  /**
   * The CardView root given to bind, exposed through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnBackToCart;

  @NonNull
  public final TextView btnEdit;

  private DialogInstantDeliveryAddressBinding(@NonNull CardView rootView,
      @NonNull TextView btnBackToCart, @NonNull TextView btnEdit) {
    this.rootView = rootView;
    this.btnBackToCart = btnBackToCart;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstantDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstantDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, with the parent only
    // providing layout params. The root is added to the parent below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_instant_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstantDeliveryAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // btn_back_to_cart is checked first, so if both views are missing the message names it
      // rather than btn_edit.
      id = R.id.btn_back_to_cart;
      TextView btnBackToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToCart == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      return new DialogInstantDeliveryAddressBinding((CardView) rootView, btnBackToCart, btnEdit);
    }
    // Converts the failing integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
