/*
 * Gives typed access to an address entry layout: house number and suffix fields with their bottom
 * lines, a street row, an address text and a ZipCodeView. inflate adds the layout's views directly
 * into a non-null parent and binds with that parent as the root, so the binding does not own a
 * separate root view. bind resolves all seven children in a fixed order and builds the binding
 * only if every lookup succeeds; the first one that fails ends the search and is named in the
 * thrown exception.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.ZipCodeView;

public final class LayoutJoinAddressInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etHouseNumber;

  @NonNull
  public final EditText etHouseSuffix;

  @NonNull
  public final LinearLayout llStreet;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final View vHouseNumberBottom;

  @NonNull
  public final View vHouseSuffixBottom;

  @NonNull
  public final ZipCodeView viewZipCode;

  private LayoutJoinAddressInfoViewBinding(@NonNull View rootView, @NonNull EditText etHouseNumber,
      @NonNull EditText etHouseSuffix, @NonNull LinearLayout llStreet,
      @NonNull TextView tvAddress, @NonNull View vHouseNumberBottom,
      @NonNull View vHouseSuffixBottom, @NonNull ZipCodeView viewZipCode) {
    this.rootView = rootView;
    this.etHouseNumber = etHouseNumber;
    this.etHouseSuffix = etHouseSuffix;
    this.llStreet = llStreet;
    this.tvAddress = tvAddress;
    this.vHouseNumberBottom = vHouseNumberBottom;
    this.vHouseSuffixBottom = vHouseSuffixBottom;
    this.viewZipCode = viewZipCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJoinAddressInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The view returned by the inflater is ignored; bind then searches for the children inside the
    // parent itself, and the parent becomes this binding's root.
    inflater.inflate(R.layout.layout_join_address_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutJoinAddressInfoViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so if the lookup fails and breaks out, id still names
      // the child that was not found.
      id = R.id.et_house_number;
      EditText etHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNumber == null) {
        break missingId;
      }

      id = R.id.et_house_suffix;
      EditText etHouseSuffix = ViewBindings.findChildViewById(rootView, id);
      if (etHouseSuffix == null) {
        break missingId;
      }

      id = R.id.ll_street;
      LinearLayout llStreet = ViewBindings.findChildViewById(rootView, id);
      if (llStreet == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.v_house_number_bottom;
      View vHouseNumberBottom = ViewBindings.findChildViewById(rootView, id);
      if (vHouseNumberBottom == null) {
        break missingId;
      }

      id = R.id.v_house_suffix_bottom;
      View vHouseSuffixBottom = ViewBindings.findChildViewById(rootView, id);
      if (vHouseSuffixBottom == null) {
        break missingId;
      }

      id = R.id.viewZipCode;
      // findChildViewById is generic, so assigning its result to a ZipCodeView casts it; a view
      // with this id but a different class fails here with a ClassCastException instead of
      // reaching the missing-id path.
      ZipCodeView viewZipCode = ViewBindings.findChildViewById(rootView, id);
      if (viewZipCode == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, so every field in the
      // constructed binding is set.
      return new LayoutJoinAddressInfoViewBinding(rootView, etHouseNumber, etHouseSuffix, llStreet,
          tvAddress, vHouseNumberBottom, vHouseSuffixBottom, viewZipCode);
    }
    // Resources.getResourceName turns the stored integer id back into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
