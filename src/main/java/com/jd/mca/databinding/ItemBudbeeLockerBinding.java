/*
 * Binds the locker item layout to typed references: its root ConstraintLayout and thirteen named
 * child views. Callers use one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind looks up every child by resource id and builds an
 * instance only once all of them are found; otherwise it throws, naming the first id it could not
 * find. The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemBudbeeLockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout clDelivery;

  @NonNull
  public final ConstraintLayout clExpanded;

  @NonNull
  public final ConstraintLayout clLockerAddress;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDeliveryTime1;

  @NonNull
  public final TextView tvDeliveryTypeName;

  @NonNull
  public final TextView tvLockerName;

  @NonNull
  public final TextView tvOpeningHours;

  /**
   * Private, so instances come only from bind, which passes each view here only after checking
   * that it is non-null.
   */
  private ItemBudbeeLockerBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout clDelivery, @NonNull ConstraintLayout clExpanded,
      @NonNull ConstraintLayout clLockerAddress, @NonNull ImageView ivArrow,
      @NonNull ImageView ivTypeIcon, @NonNull TextView tvAddressDetail, @NonNull TextView tvDelivery,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvDeliveryTime1,
      @NonNull TextView tvDeliveryTypeName, @NonNull TextView tvLockerName,
      @NonNull TextView tvOpeningHours) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clDelivery = clDelivery;
    this.clExpanded = clExpanded;
    this.clLockerAddress = clLockerAddress;
    this.ivArrow = ivArrow;
    this.ivTypeIcon = ivTypeIcon;
    this.tvAddressDetail = tvAddressDetail;
    this.tvDelivery = tvDelivery;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTime1 = tvDeliveryTime1;
    this.tvDeliveryTypeName = tvDeliveryTypeName;
    this.tvLockerName = tvLockerName;
    this.tvOpeningHours = tvOpeningHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBudbeeLockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBudbeeLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind expects; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_budbee_locker, parent, false);
    if (attachToParent) {
      // Because attaching happens here by hand, attachToParent true needs a non-null parent, since
      // addView is called on it with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBudbeeLockerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the search.
    int id;
    // The labeled block lets each failed lookup jump past the return to the throw below while id
    // still holds the id that failed.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cl_delivery;
      ConstraintLayout clDelivery = ViewBindings.findChildViewById(rootView, id);
      if (clDelivery == null) {
        break missingId;
      }

      id = R.id.cl_expanded;
      ConstraintLayout clExpanded = ViewBindings.findChildViewById(rootView, id);
      if (clExpanded == null) {
        break missingId;
      }

      id = R.id.cl_locker_address;
      ConstraintLayout clLockerAddress = ViewBindings.findChildViewById(rootView, id);
      if (clLockerAddress == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time1;
      TextView tvDeliveryTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime1 == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type_name;
      TextView tvDeliveryTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTypeName == null) {
        break missingId;
      }

      id = R.id.tv_locker_name;
      TextView tvLockerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockerName == null) {
        break missingId;
      }

      id = R.id.tv_opening_hours;
      TextView tvOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningHours == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemBudbeeLockerBinding((ConstraintLayout) rootView, checkbox, clDelivery,
          clExpanded, clLockerAddress, ivArrow, ivTypeIcon, tvAddressDetail, tvDelivery,
          tvDeliveryTime, tvDeliveryTime1, tvDeliveryTypeName, tvLockerName, tvOpeningHours);
    }
    // getResourceName turns the failing numeric id into its full package:type/name form, so the
    // message names the view; if only tv_locker_name is absent, that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
