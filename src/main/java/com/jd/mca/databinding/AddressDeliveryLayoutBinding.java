/*
 * Gives typed access to the views of the address_delivery_layout layout, whose root is a
 * FrameLayout. The inflate overloads inflate the layout and then call bind, and bind can also wrap
 * a tree inflated elsewhere. bind resolves eight child ids in order and stops at the first one
 * that is missing. The fields cover an address block with name, mobile and two address lines, a
 * default marker and a new-address entry.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

/**
 * Once constructed, all eight public view fields are non-null, because bind builds an instance
 * only after every lookup has succeeded.
 */
public final class AddressDeliveryLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the FrameLayout that bind received and cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextView addressTextview1;

  @NonNull
  public final TextView addressTextview2;

  @NonNull
  public final TextView defaultTextview;

  @NonNull
  public final LinearLayout deliveryAddressLayout;

  @NonNull
  public final TextView deliveryNewAddress;

  @NonNull
  public final TextView mobileTextview;

  @NonNull
  public final TextView nameTextview;

  /**
   * Private, so every instance is created by bind after its checks.
   */
  private AddressDeliveryLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull TextView addressTextview1,
      @NonNull TextView addressTextview2, @NonNull TextView defaultTextview,
      @NonNull LinearLayout deliveryAddressLayout, @NonNull TextView deliveryNewAddress,
      @NonNull TextView mobileTextview, @NonNull TextView nameTextview) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressTextview1 = addressTextview1;
    this.addressTextview2 = addressTextview2;
    this.defaultTextview = defaultTextview;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.deliveryNewAddress = deliveryNewAddress;
    this.mobileTextview = mobileTextview;
    this.nameTextview = nameTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off inside inflate so that the layout's root, not the parent, comes back and
    // is handed to bind.
    View root = inflater.inflate(R.layout.address_delivery_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; any other root passes the lookups but fails the cast before
   * the constructor.
   */
  @NonNull
  public static AddressDeliveryLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Every lookup writes its id before searching, so a break leaves the failing id behind for the
    // error message.
    missingId: {
      id = R.id.address_layout;
      // Only the view's class matters to this assignment: a view under address_layout that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_textview1;
      TextView addressTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (addressTextview1 == null) {
        break missingId;
      }

      id = R.id.address_textview2;
      TextView addressTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (addressTextview2 == null) {
        break missingId;
      }

      id = R.id.default_textview;
      TextView defaultTextview = ViewBindings.findChildViewById(rootView, id);
      if (defaultTextview == null) {
        break missingId;
      }

      id = R.id.delivery_address_layout;
      LinearLayout deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.delivery_new_address;
      TextView deliveryNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNewAddress == null) {
        break missingId;
      }

      id = R.id.mobile_textview;
      TextView mobileTextview = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextview == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      // Reached only with all eight views found; arguments must stay in constructor order, since
      // six of them are TextViews.
      return new AddressDeliveryLayoutBinding((FrameLayout) rootView, addressLayout,
          addressTextview1, addressTextview2, defaultTextview, deliveryAddressLayout,
          deliveryNewAddress, mobileTextview, nameTextview);
    }
    // Converts the failing numeric id back to its resource name, so a missing name_textview is
    // reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
