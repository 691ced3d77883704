/*
 * Gives typed access to the views of the order_confirm_shipping_method_popup layout, whose root is
 * a RelativeLayout. Either inflate overload builds the tree and hands it to bind. bind looks up
 * thirteen child ids in order, stops at the first one that is absent, and otherwise passes them
 * all to the private constructor. The binding only stores these references. Any behaviour linking
 * the views, such as the two check boxes, is up to the caller.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderConfirmShippingMethodPopupBinding implements ViewBinding {
  /**
   * The popup's outer RelativeLayout, kept private and handed out only through getRoot. It is the
   * view bind was called with, not one found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and deliveryToLockerCheckbox are independent CheckBox references. Nothing here makes
   * checking one uncheck the other.
   */
  @NonNull
  public final CheckBox deliveryToHomeCheckbox;

  @NonNull
  public final LinearLayout deliveryToHomeLayout;

  @NonNull
  public final CheckBox deliveryToLockerCheckbox;

  @NonNull
  public final LinearLayout deliveryToLockerLayout;

  @NonNull
  public final ImageView ivLocker;

  /**
   * Declared as a ScrollView. If the view with this id in the layout has a different class, bind
   * fails at its lookup with ClassCastException.
   */
  @NonNull
  public final ScrollView llSelectShippingMethod;

  @NonNull
  public final RelativeLayout llViewOtherLockers;

  @NonNull
  public final TextView popupConfirm;

  /**
   * This field and rvSelectLocker are separate lists that each need their own adapter and layout
   * manager from the caller before they show rows.
   */
  @NonNull
  public final RecyclerView rvLockerTime;

  @NonNull
  public final RecyclerView rvSelectLocker;

  @NonNull
  public final TextView tvLockerAddress;

  @NonNull
  public final TextView tvLockerDistance;

  @NonNull
  public final TextView tvLockerName;

  /**
   * Reachable only from bind, which guarantees that every argument is a view found under the root.
   * It just stores the references, with no copying or checks of its own.
   */
  private OrderConfirmShippingMethodPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox deliveryToHomeCheckbox, @NonNull LinearLayout deliveryToHomeLayout,
      @NonNull CheckBox deliveryToLockerCheckbox, @NonNull LinearLayout deliveryToLockerLayout,
      @NonNull ImageView ivLocker, @NonNull ScrollView llSelectShippingMethod,
      @NonNull RelativeLayout llViewOtherLockers, @NonNull TextView popupConfirm,
      @NonNull RecyclerView rvLockerTime, @NonNull RecyclerView rvSelectLocker,
      @NonNull TextView tvLockerAddress, @NonNull TextView tvLockerDistance,
      @NonNull TextView tvLockerName) {
    this.rootView = rootView;
    this.deliveryToHomeCheckbox = deliveryToHomeCheckbox;
    this.deliveryToHomeLayout = deliveryToHomeLayout;
    this.deliveryToLockerCheckbox = deliveryToLockerCheckbox;
    this.deliveryToLockerLayout = deliveryToLockerLayout;
    this.ivLocker = ivLocker;
    this.llSelectShippingMethod = llSelectShippingMethod;
    this.llViewOtherLockers = llViewOtherLockers;
    this.popupConfirm = popupConfirm;
    this.rvLockerTime = rvLockerTime;
    this.rvSelectLocker = rvSelectLocker;
    this.tvLockerAddress = tvLockerAddress;
    this.tvLockerDistance = tvLockerDistance;
    this.tvLockerName = tvLockerName;
  }

  /**
   * Returns the RelativeLayout that bind received, for use as the popup's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied to any container. The
   * view is also not attached until the caller adds it.
   */
  @NonNull
  public static OrderConfirmShippingMethodPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static OrderConfirmShippingMethodPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params.
    // Attaching happens below, by hand.
    View root = inflater.inflate(R.layout.order_confirm_shipping_method_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id with ViewBindings.findChildViewById, which searches below rootView.
   * It throws at the first id that cannot be found.
   */
  @NonNull
  public static OrderConfirmShippingMethodPopupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error message can name the view that caused the break.
    int id;
    // A break from any check skips the constructor and jumps straight to the throw after this
    // block.
    missingId: {
      id = R.id.delivery_to_home_checkbox;
      CheckBox deliveryToHomeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToHomeCheckbox == null) {
        break missingId;
      }

      id = R.id.delivery_to_home_layout;
      LinearLayout deliveryToHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToHomeLayout == null) {
        break missingId;
      }

      id = R.id.delivery_to_locker_checkbox;
      CheckBox deliveryToLockerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToLockerCheckbox == null) {
        break missingId;
      }

      id = R.id.delivery_to_locker_layout;
      LinearLayout deliveryToLockerLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToLockerLayout == null) {
        break missingId;
      }

      id = R.id.iv_locker;
      ImageView ivLocker = ViewBindings.findChildViewById(rootView, id);
      if (ivLocker == null) {
        break missingId;
      }

      id = R.id.ll_select_shipping_method;
      ScrollView llSelectShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (llSelectShippingMethod == null) {
        break missingId;
      }

      id = R.id.ll_view_other_lockers;
      RelativeLayout llViewOtherLockers = ViewBindings.findChildViewById(rootView, id);
      if (llViewOtherLockers == null) {
        break missingId;
      }

      id = R.id.popup_confirm;
      TextView popupConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popupConfirm == null) {
        break missingId;
      }

      id = R.id.rv_locker_time;
      RecyclerView rvLockerTime = ViewBindings.findChildViewById(rootView, id);
      if (rvLockerTime == null) {
        break missingId;
      }

      id = R.id.rv_select_locker;
      RecyclerView rvSelectLocker = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectLocker == null) {
        break missingId;
      }

      id = R.id.tv_locker_address;
      TextView tvLockerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLockerAddress == null) {
        break missingId;
      }

      id = R.id.tv_locker_distance;
      TextView tvLockerDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLockerDistance == null) {
        break missingId;
      }

      id = R.id.tv_locker_name;
      TextView tvLockerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockerName == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if bind was given a root of
      // another class, even after every child was found.
      return new OrderConfirmShippingMethodPopupBinding((RelativeLayout) rootView,
          deliveryToHomeCheckbox, deliveryToHomeLayout, deliveryToLockerCheckbox,
          deliveryToLockerLayout, ivLocker, llSelectShippingMethod, llViewOtherLockers, popupConfirm,
          rvLockerTime, rvSelectLocker, tvLockerAddress, tvLockerDistance, tvLockerName);
    }
    // Builds the message from the resource's full name. For example, if iv_locker is the first
    // absent id, the message ends with that id's package:id/iv_locker name, and later ids are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
