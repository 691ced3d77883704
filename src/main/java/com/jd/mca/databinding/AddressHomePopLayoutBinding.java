/*
 * Binds the address_home_pop_layout layout, whose root is a RelativeLayout, and exposes its list,
 * title, create-address text and content container. One child, layout_location, is itself wrapped
 * in an ItemHomeAddressPopBinding, so callers reach its inner views through that nested binding.
 * bind runs the lookups in order, stops at the first missing id and otherwise builds the instance
 * through the private constructor.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class AddressHomePopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Exposed as a nested binding rather than a View; its own root is the view found under
   * layout_location.
   */
  @NonNull
  public final ItemHomeAddressPopBinding layoutLocation;

  @NonNull
  public final RecyclerView rvAddressHomePop;

  @NonNull
  public final TextView tvCreateAddress;

  @NonNull
  public final TextView tvTitle;

  private AddressHomePopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ItemHomeAddressPopBinding layoutLocation,
      @NonNull RecyclerView rvAddressHomePop, @NonNull TextView tvCreateAddress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutLocation = layoutLocation;
    this.rvAddressHomePop = rvAddressHomePop;
    this.tvCreateAddress = tvCreateAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressHomePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressHomePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_home_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressHomePopLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_location;
      // Looked up as a plain View, because the nested binding decides what class its root has.
      View layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }
      // Wrapping happens at once, before the remaining lookups, so any failure inside the nested
      // bind is raised before later ids are checked.
      ItemHomeAddressPopBinding binding_layoutLocation = ItemHomeAddressPopBinding.bind(layoutLocation);

      id = R.id.rv_address_home_pop;
      RecyclerView rvAddressHomePop = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressHomePop == null) {
        break missingId;
      }

      id = R.id.tv_create_address;
      TextView tvCreateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAddress == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the others, so it must appear exactly as tvTitle
      // in the layout.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Receives the nested binding in place of the raw layout_location view, matching the
      // constructor's parameter type.
      return new AddressHomePopLayoutBinding((RelativeLayout) rootView, contentLayout,
          binding_layoutLocation, rvAddressHomePop, tvCreateAddress, tvTitle);
    }
    // Reports the last id tried; for example, a missing rv_address_home_pop is reported by that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
