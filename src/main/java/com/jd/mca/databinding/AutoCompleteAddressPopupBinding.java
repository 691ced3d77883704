/*
 * Inflates or binds a popup layout with a LinearLayout root holding a RecyclerView and a TextView.
 * Both inflate overloads route through bind, which finds the two children by id and throws when
 * either is missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class AutoCompleteAddressPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvEditAddress;

  private AutoCompleteAddressPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAddress, @NonNull TextView tvEditAddress) {
    this.rootView = rootView;
    this.rvAddress = rvAddress;
    this.tvEditAddress = tvEditAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteAddressPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, giving a root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteAddressPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that any attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.auto_complete_address_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteAddressPopupBinding bind(@NonNull View rootView) {
    int id;
    // rv_address is checked before tv_edit_address; if both are absent, the message names
    // rv_address.
    missingId: {
      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit_address;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      // Reached only once both lookups succeed, so the constructor never receives null; a root
      // that is not a LinearLayout throws ClassCastException here.
      return new AutoCompleteAddressPopupBinding((LinearLayout) rootView, rvAddress, tvEditAddress);
    }
    // The label and the local variable share the name missingId, but they live in separate
    // namespaces, so there is no clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
