/*
 * Binds an address confirmation layout whose root is a LinearLayout. It exposes a container for
 * the address details plus text views for name, mobile, street, postcode and city, country, and
 * the confirm and edit actions. Callers build it with inflate, which creates the views from the
 * layout resource, or with bind when the view tree already exists. bind looks up all eight
 * children in turn and either returns a binding holding every one of them or throws, so a binding
 * never has a null field.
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

public final class ConfirmAddressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddressInfo;

  @NonNull
  public final TextView tvAddressPostcodeAndCity;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStreetName;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ConfirmAddressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddressInfo, @NonNull TextView tvAddressPostcodeAndCity,
      @NonNull TextView tvConfirm, @NonNull TextView tvCountry, @NonNull TextView tvEdit,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvStreetName) {
    this.rootView = rootView;
    this.llAddressInfo = llAddressInfo;
    this.tvAddressPostcodeAndCity = tvAddressPostcodeAndCity;
    this.tvConfirm = tvConfirm;
    this.tvCountry = tvCountry;
    this.tvEdit = tvEdit;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvStreetName = tvStreetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() in the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. Attaching here would make
    // inflate return parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.confirm_address_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmAddressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_country is absent, the lookups for ll_address_info,
    // tv_address_postcode_and_city and tv_confirm succeed. id then becomes R.id.tv_country, the
    // break skips the remaining four lookups, and the exception names tv_country.
    missingId: {
      id = R.id.ll_address_info;
      LinearLayout llAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_postcode_and_city;
      TextView tvAddressPostcodeAndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPostcodeAndCity == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_street_name;
      TextView tvStreetName = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetName == null) {
        break missingId;
      }

      return new ConfirmAddressDialogBinding((LinearLayout) rootView, llAddressInfo,
          tvAddressPostcodeAndCity, tvConfirm, tvCountry, tvEdit, tvMobile, tvName, tvStreetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
