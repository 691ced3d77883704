/*
 * Inflates or wraps the item_address_pop layout and keeps typed references to its RelativeLayout
 * root and eight child views, so callers reach them without their own lookups. Both inflate
 * overloads end in bind, and bind is the one caller of the private constructor. It looks up each
 * child by id in a fixed order and either builds the object with all of them or throws at the
 * first one that is absent. Every field is final, so a built instance always holds the same
 * non-null views.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemAddressPopBinding implements ViewBinding {
  /**
   * Private and read through getRoot; bind casts the given view to RelativeLayout, so binding a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTextview1;

  @NonNull
  public final TextView addressTextview2;

  @NonNull
  public final TextView defaultTextview;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView mobileTextview;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final ImageView statusImageview;

  private ItemAddressPopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTextview1, @NonNull TextView addressTextview2,
      @NonNull TextView defaultTextview, @NonNull LinearLayout editLayout,
      @NonNull TextView mobileTextview, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameTextview, @NonNull ImageView statusImageview) {
    this.rootView = rootView;
    this.addressTextview1 = addressTextview1;
    this.addressTextview2 = addressTextview2;
    this.defaultTextview = defaultTextview;
    this.editLayout = editLayout;
    this.mobileTextview = mobileTextview;
    this.nameLayout = nameLayout;
    this.nameTextview = nameTextview;
    this.statusImageview = statusImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root's layout_ attributes become layout params, while
    // passing false keeps the returned View as the layout's own root rather than parent, which
    // bind relies on.
    View root = inflater.inflate(R.layout.item_address_pop, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException; the
    // view is added before bind checks its children, so it stays in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressPopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Example: with address_textview1 found and address_textview2 absent, id still holds
    // R.id.address_textview2 at the break, so that name is reported and the later ids are never
    // tried.
    missingId: {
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

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.mobile_textview;
      TextView mobileTextview = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextview == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.status_imageview;
      ImageView statusImageview = ViewBindings.findChildViewById(rootView, id);
      if (statusImageview == null) {
        break missingId;
      }

      return new ItemAddressPopBinding((RelativeLayout) rootView, addressTextview1,
          addressTextview2, defaultTextview, editLayout, mobileTextview, nameLayout, nameTextview,
          statusImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
