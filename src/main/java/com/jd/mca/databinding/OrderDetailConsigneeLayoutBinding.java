/*
 * Binds the consignee section of the order detail layout to typed final fields. These are a
 * station icon, text views for station name, address, opening hours, mobile, detail, copy and
 * route, an address button row and two dividers. inflate builds the tree from
 * order_detail_consignee_layout and hands its root to bind. bind resolves eleven child ids in a
 * fixed order and constructs the binding only after each one is found. A missing child stops the
 * lookups and raises an exception naming its resource id, so later ids are never checked. The root
 * LinearLayout is stored twice, as rootView and orderConsigneeLayout.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderDetailConsigneeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStationIcon;

  @NonNull
  public final LinearLayout llAddressButtons;

  @NonNull
  public final LinearLayout orderConsigneeLayout;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvOpeningHours;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  /**
   * Typed as plain View, so whatever view class the layout uses under this id is accepted without
   * a narrower cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider1;

  /**
   * Reached only from bind, after all eleven lookups have succeeded, so no field is ever null.
   */
  private OrderDetailConsigneeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStationIcon, @NonNull LinearLayout llAddressButtons,
      @NonNull LinearLayout orderConsigneeLayout, @NonNull TextView tvCopy,
      @NonNull TextView tvDetail, @NonNull TextView tvMobile, @NonNull TextView tvOpeningHours,
      @NonNull TextView tvRoute, @NonNull TextView tvStationAddress,
      @NonNull TextView tvStationName, @NonNull View vDivider, @NonNull View vDivider1) {
    this.rootView = rootView;
    this.ivStationIcon = ivStationIcon;
    this.llAddressButtons = llAddressButtons;
    this.orderConsigneeLayout = orderConsigneeLayout;
    this.tvCopy = tvCopy;
    this.tvDetail = tvDetail;
    this.tvMobile = tvMobile;
    this.tvOpeningHours = tvOpeningHours;
    this.tvRoute = tvRoute;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
    this.vDivider = vDivider;
    this.vDivider1 = vDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailConsigneeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailConsigneeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // addView below then attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_detail_consignee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailConsigneeLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The exception reports whichever id fails first in this sequence, even if several are
      // absent; a missing iv_station_icon hides any later gaps.
      id = R.id.iv_station_icon;
      ImageView ivStationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStationIcon == null) {
        break missingId;
      }

      id = R.id.ll_address_buttons;
      LinearLayout llAddressButtons = ViewBindings.findChildViewById(rootView, id);
      if (llAddressButtons == null) {
        break missingId;
      }

      // The root serves as the consignee layout itself, so the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout orderConsigneeLayout = (LinearLayout) rootView;

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_opening_hours;
      TextView tvOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningHours == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_station_address;
      TextView tvStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // findChildViewById infers its return type from the variable, so declaring View here skips
      // any narrower cast on the divider.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      return new OrderDetailConsigneeLayoutBinding((LinearLayout) rootView, ivStationIcon,
          llAddressButtons, orderConsigneeLayout, tvCopy, tvDetail, tvMobile, tvOpeningHours,
          tvRoute, tvStationAddress, tvStationName, vDivider, vDivider1);
    }
    // Example: if tv_copy and tv_detail are found but tv_mobile is not, id is R.id.tv_mobile, and
    // getResourceName returns its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
