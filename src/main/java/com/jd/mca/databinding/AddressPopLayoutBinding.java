/*
 * Holds typed references to the views of the address pop-up layout: a RelativeLayout root, an
 * add-address text view, an address RecyclerView, a close image and a content LinearLayout. The
 * inflate methods build the layout and pass its root to bind, which looks up each child by id and
 * throws a NullPointerException naming the first one it cannot find. All fields are final and set
 * once in the private constructor, so each binding stays tied to the view tree it was made from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class AddressPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addAddressTextview;

  @NonNull
  public final RecyclerView addressRecyclerview;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  private AddressPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addAddressTextview, @NonNull RecyclerView addressRecyclerview,
      @NonNull ImageView closeImageview, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.addAddressTextview = addAddressTextview;
    this.addressRecyclerview = addressRecyclerview;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand afterwards; parent must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.address_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressPopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the last id tried, so breaking out of this block leaves it on the first view
    // that was missing and the code after the block reports exactly that one.
    missingId: {
      id = R.id.add_address_textview;
      TextView addAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (addAddressTextview == null) {
        break missingId;
      }

      id = R.id.address_recyclerview;
      RecyclerView addressRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerview == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of any other type throws
      // ClassCastException here.
      return new AddressPopLayoutBinding((RelativeLayout) rootView, addAddressTextview,
          addressRecyclerview, closeImageview, contentLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
