/*
 * Binds the views of the order_confirm_pickup_layout resource to typed, non-null public fields.
 * inflate adds the layout's views into a caller's parent and binds that parent. bind binds a view
 * that already holds the layout. bind looks up 18 IDs in a fixed order, building the object only
 * when every one is found and otherwise throwing a NullPointerException that names the first
 * missing ID. The object only holds final references and does no further work.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.settlement.widget.OrderItemsView;

/**
 * References are fixed at construction; a new view tree needs a new binding from inflate or bind.
 */
public final class OrderConfirmPickupLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which is the parent ViewGroup when the object came from
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnEditAddress;

  @NonNull
  public final LinearLayout editAddressTitle;

  @NonNull
  public final LinearLayout editPickupAddress;

  @NonNull
  public final LinearLayout normalPickup;

  @NonNull
  public final TextView pickupAddressName;

  @NonNull
  public final TextView pickupAddressValue;

  @NonNull
  public final OrderItemsView pickupItems;

  @NonNull
  public final TextView pickupOnlyWarning;

  @NonNull
  public final TextView pickupTimeValue;

  @NonNull
  public final TextView pickupTitle;

  @NonNull
  public final OrderItemsView presaleItems;

  /**
   * Declared as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View presaleLine;

  @NonNull
  public final LinearLayout presalePickup;

  @NonNull
  public final TextView presalePickupTimeValue;

  @NonNull
  public final LinearLayout selectPickupTime;

  @NonNull
  public final LinearLayout selectPresalePickupTime;

  @NonNull
  public final TextView tvLargeItemTips;

  @NonNull
  public final TextView tvPickup;

  /**
   * Private, so only bind builds instances and every field is known to be non-null.
   */
  private OrderConfirmPickupLayoutBinding(@NonNull View rootView,
      @NonNull TextView btnEditAddress, @NonNull LinearLayout editAddressTitle,
      @NonNull LinearLayout editPickupAddress, @NonNull LinearLayout normalPickup,
      @NonNull TextView pickupAddressName, @NonNull TextView pickupAddressValue,
      @NonNull OrderItemsView pickupItems, @NonNull TextView pickupOnlyWarning,
      @NonNull TextView pickupTimeValue, @NonNull TextView pickupTitle,
      @NonNull OrderItemsView presaleItems, @NonNull View presaleLine,
      @NonNull LinearLayout presalePickup, @NonNull TextView presalePickupTimeValue,
      @NonNull LinearLayout selectPickupTime, @NonNull LinearLayout selectPresalePickupTime,
      @NonNull TextView tvLargeItemTips, @NonNull TextView tvPickup) {
    this.rootView = rootView;
    this.btnEditAddress = btnEditAddress;
    this.editAddressTitle = editAddressTitle;
    this.editPickupAddress = editPickupAddress;
    this.normalPickup = normalPickup;
    this.pickupAddressName = pickupAddressName;
    this.pickupAddressValue = pickupAddressValue;
    this.pickupItems = pickupItems;
    this.pickupOnlyWarning = pickupOnlyWarning;
    this.pickupTimeValue = pickupTimeValue;
    this.pickupTitle = pickupTitle;
    this.presaleItems = presaleItems;
    this.presaleLine = presaleLine;
    this.presalePickup = presalePickup;
    this.presalePickupTimeValue = presalePickupTimeValue;
    this.selectPickupTime = selectPickupTime;
    this.selectPresalePickupTime = selectPresalePickupTime;
    this.tvLargeItemTips = tvLargeItemTips;
    this.tvPickup = tvPickup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into the parent ViewGroup and binds the views.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The ViewGroup into which the layout will be inflated.
   * @return A new instance of OrderConfirmPickupLayoutBinding bound to the inflated layout.
   */
  @NonNull
  public static OrderConfirmPickupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime; this makes a null parent fail early with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its returned view is dropped
    // since bind works on parent.
    inflater.inflate(R.layout.order_confirm_pickup_layout, parent);
    // Lookups search all of parent's children, so views already in parent with matching IDs can be
    // bound before the newly inflated ones.
    return bind(parent);
  }

  /**
   * Binds an existing view that contains the order_confirm_pickup_layout.
   *
   * @param rootView The root view of the layout to bind.
   * @return A new instance of OrderConfirmPickupLayoutBinding bound to the given view.
   */
  @NonNull
  public static OrderConfirmPickupLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block to the error code below; only a full run of all 18
    // lookups reaches the return.
    missingId: {
      // Setting id before each lookup leaves the failing ID in place for the error message after a
      // break.
      id = R.id.btn_edit_address;
      // findChildViewById skips rootView and searches its descendants; a found view of the wrong
      // class throws ClassCastException at this assignment.
      TextView btnEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAddress == null) {
        break missingId;
      }

      id = R.id.edit_address_title;
      LinearLayout editAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (editAddressTitle == null) {
        break missingId;
      }

      id = R.id.edit_pickup_address;
      LinearLayout editPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (editPickupAddress == null) {
        break missingId;
      }

      id = R.id.normal_pickup;
      LinearLayout normalPickup = ViewBindings.findChildViewById(rootView, id);
      if (normalPickup == null) {
        break missingId;
      }

      id = R.id.pickup_address_name;
      TextView pickupAddressName = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressName == null) {
        break missingId;
      }

      id = R.id.pickup_address_value;
      TextView pickupAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressValue == null) {
        break missingId;
      }

      id = R.id.pickup_items;
      OrderItemsView pickupItems = ViewBindings.findChildViewById(rootView, id);
      if (pickupItems == null) {
        break missingId;
      }

      id = R.id.pickup_only_warning;
      TextView pickupOnlyWarning = ViewBindings.findChildViewById(rootView, id);
      if (pickupOnlyWarning == null) {
        break missingId;
      }

      id = R.id.pickup_time_value;
      TextView pickupTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeValue == null) {
        break missingId;
      }

      id = R.id.pickup_title;
      TextView pickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitle == null) {
        break missingId;
      }

      id = R.id.presale_items;
      OrderItemsView presaleItems = ViewBindings.findChildViewById(rootView, id);
      if (presaleItems == null) {
        break missingId;
      }

      id = R.id.presale_line;
      View presaleLine = ViewBindings.findChildViewById(rootView, id);
      if (presaleLine == null) {
        break missingId;
      }

      id = R.id.presale_pickup;
      LinearLayout presalePickup = ViewBindings.findChildViewById(rootView, id);
      if (presalePickup == null) {
        break missingId;
      }

      id = R.id.presale_pickup_time_value;
      TextView presalePickupTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (presalePickupTimeValue == null) {
        break missingId;
      }

      id = R.id.select_pickup_time;
      LinearLayout selectPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (selectPickupTime == null) {
        break missingId;
      }

      id = R.id.select_presale_pickup_time;
      LinearLayout selectPresalePickupTime = ViewBindings.findChildViewById(rootView, id);
      if (selectPresalePickupTime == null) {
        break missingId;
      }

      id = R.id.tv_large_item_tips;
      TextView tvLargeItemTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeItemTips == null) {
        break missingId;
      }

      id = R.id.tv_pickup;
      TextView tvPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded.
      return new OrderConfirmPickupLayoutBinding(rootView, btnEditAddress, editAddressTitle,
          editPickupAddress, normalPickup, pickupAddressName, pickupAddressValue, pickupItems,
          pickupOnlyWarning, pickupTimeValue, pickupTitle, presaleItems, presaleLine, presalePickup,
          presalePickupTimeValue, selectPickupTime, selectPresalePickupTime, tvLargeItemTips,
          tvPickup);
    }
    // getResourceName gives a name such as the package followed by ":id/tv_pickup", so the
    // exception names the layout entry that is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
