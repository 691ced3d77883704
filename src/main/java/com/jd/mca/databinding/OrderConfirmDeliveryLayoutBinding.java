/*
 * Binds the views of the order_confirm_delivery_layout resource to typed, non-null public fields
 * so callers can reach each child without their own ID lookups. Callers get an instance in one of
 * two ways: inflate adds the layout's views straight into a given parent and then binds that
 * parent, while bind works on a view that already holds the layout. bind walks a fixed list of 25
 * IDs in order and builds the object only once every lookup has succeeded. A missing view stops
 * the walk at once and is reported by its resource name in a NullPointerException. Instances hold
 * no state beyond these final references.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.settlement.widget.OrderItemsView;

/**
 * Every reference is set once in the constructor and never changes, so a binding stays tied to the
 * view tree it was built from; binding again needs a new call to inflate or bind.
 */
public final class OrderConfirmDeliveryLayoutBinding implements ViewBinding {
  /**
   * This is the view handed to bind; for objects made by inflate it is the caller's parent
   * ViewGroup itself, not a separate root from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Public fields may be read directly and are guaranteed non-null, because bind returns an object
   * only after checking each lookup for null.
   */
  @NonNull
  public final TextView deliveryAddressName;

  @NonNull
  public final TextView deliveryAddressValue;

  @NonNull
  public final LinearLayout deliveryFee;

  @NonNull
  public final ImageView deliveryFeeTips;

  @NonNull
  public final TextView deliveryFeeValue;

  /**
   * Typed as the app's OrderItemsView, so the view bound under this ID must be that class or a
   * subclass, or the lookup's cast fails.
   */
  @NonNull
  public final OrderItemsView deliveryItems;

  @NonNull
  public final TextView deliveryOnlyWarning;

  @NonNull
  public final TextView deliveryPromise;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView editAddress;

  @NonNull
  public final LinearLayout editAddressTitle;

  @NonNull
  public final LinearLayout editDeliveryAddress;

  @NonNull
  public final LinearLayout globalDelivery;

  @NonNull
  public final LinearLayout globalDeliveryFee;

  @NonNull
  public final ImageView globalDeliveryFeeTips;

  @NonNull
  public final TextView globalDeliveryFeeValue;

  @NonNull
  public final OrderItemsView globalDeliveryItems;

  @NonNull
  public final TextView globalDeliveryPromise;

  @NonNull
  public final ImageView globalDeliveryTips;

  @NonNull
  public final LinearLayout normalDelivery;

  @NonNull
  public final LinearLayout shippingMethodLayout;

  @NonNull
  public final TextView tvFirstOrderValue;

  @NonNull
  public final TextView tvFreeDelivery;

  @NonNull
  public final TextView tvLockerInfo;

  @NonNull
  public final TextView tvShippingMethod;

  /**
   * Private, so bind is the only way to build an instance; that keeps the non-null promise on
   * every field.
   */
  private OrderConfirmDeliveryLayoutBinding(@NonNull View rootView,
      @NonNull TextView deliveryAddressName, @NonNull TextView deliveryAddressValue,
      @NonNull LinearLayout deliveryFee, @NonNull ImageView deliveryFeeTips,
      @NonNull TextView deliveryFeeValue, @NonNull OrderItemsView deliveryItems,
      @NonNull TextView deliveryOnlyWarning, @NonNull TextView deliveryPromise,
      @NonNull TextView deliveryTitle, @NonNull TextView editAddress,
      @NonNull LinearLayout editAddressTitle, @NonNull LinearLayout editDeliveryAddress,
      @NonNull LinearLayout globalDelivery, @NonNull LinearLayout globalDeliveryFee,
      @NonNull ImageView globalDeliveryFeeTips, @NonNull TextView globalDeliveryFeeValue,
      @NonNull OrderItemsView globalDeliveryItems, @NonNull TextView globalDeliveryPromise,
      @NonNull ImageView globalDeliveryTips, @NonNull LinearLayout normalDelivery,
      @NonNull LinearLayout shippingMethodLayout, @NonNull TextView tvFirstOrderValue,
      @NonNull TextView tvFreeDelivery, @NonNull TextView tvLockerInfo,
      @NonNull TextView tvShippingMethod) {
    this.rootView = rootView;
    this.deliveryAddressName = deliveryAddressName;
    this.deliveryAddressValue = deliveryAddressValue;
    this.deliveryFee = deliveryFee;
    this.deliveryFeeTips = deliveryFeeTips;
    this.deliveryFeeValue = deliveryFeeValue;
    this.deliveryItems = deliveryItems;
    this.deliveryOnlyWarning = deliveryOnlyWarning;
    this.deliveryPromise = deliveryPromise;
    this.deliveryTitle = deliveryTitle;
    this.editAddress = editAddress;
    this.editAddressTitle = editAddressTitle;
    this.editDeliveryAddress = editDeliveryAddress;
    this.globalDelivery = globalDelivery;
    this.globalDeliveryFee = globalDeliveryFee;
    this.globalDeliveryFeeTips = globalDeliveryFeeTips;
    this.globalDeliveryFeeValue = globalDeliveryFeeValue;
    this.globalDeliveryItems = globalDeliveryItems;
    this.globalDeliveryPromise = globalDeliveryPromise;
    this.globalDeliveryTips = globalDeliveryTips;
    this.normalDelivery = normalDelivery;
    this.shippingMethodLayout = shippingMethodLayout;
    this.tvFirstOrderValue = tvFirstOrderValue;
    this.tvFreeDelivery = tvFreeDelivery;
    this.tvLockerInfo = tvLockerInfo;
    this.tvShippingMethod = tvShippingMethod;
  }

  /**
   * Returns whatever view was bound, which is the parent when the object came from inflate.
   */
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
   * @return A new instance of OrderConfirmDeliveryLayoutBinding bound to the inflated layout.
   */
  @NonNull
  public static OrderConfirmDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this explicit test makes a null parent fail here with
    // the message "parent" rather than deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // because the bind below searches parent, not the inflated view.
    inflater.inflate(R.layout.order_confirm_delivery_layout, parent);
    // The search runs over all of parent's children, so if parent already holds views with any of
    // these IDs, the first match in child order is bound, which may not be one just inflated.
    return bind(parent);
  }

  /**
   * Binds an existing view that contains the order_confirm_delivery_layout.
   *
   * @param rootView The root view of the layout to bind.
   * @return A new instance of OrderConfirmDeliveryLayoutBinding bound to the given view.
   */
  @NonNull
  public static OrderConfirmDeliveryLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The labeled block turns the 25 lookups into one exit path: any null result breaks out past
    // the constructor call to the error code below, and only a full pass reaches the return.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed, which
      // the error message needs.
      id = R.id.delivery_address_name;
      // findChildViewById skips rootView itself and searches only its descendants; its result is
      // cast to the declared type here, so a view with this ID but another class throws
      // ClassCastException instead of breaking.
      TextView deliveryAddressName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressName == null) {
        break missingId;
      }

      id = R.id.delivery_address_value;
      TextView deliveryAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressValue == null) {
        break missingId;
      }

      id = R.id.delivery_fee;
      LinearLayout deliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFee == null) {
        break missingId;
      }

      id = R.id.delivery_fee_tips;
      ImageView deliveryFeeTips = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeTips == null) {
        break missingId;
      }

      id = R.id.delivery_fee_value;
      TextView deliveryFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeValue == null) {
        break missingId;
      }

      id = R.id.delivery_items;
      OrderItemsView deliveryItems = ViewBindings.findChildViewById(rootView, id);
      if (deliveryItems == null) {
        break missingId;
      }

      id = R.id.delivery_only_warning;
      TextView deliveryOnlyWarning = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOnlyWarning == null) {
        break missingId;
      }

      id = R.id.delivery_promise;
      TextView deliveryPromise = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPromise == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.edit_address;
      TextView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_address_title;
      LinearLayout editAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (editAddressTitle == null) {
        break missingId;
      }

      id = R.id.edit_delivery_address;
      LinearLayout editDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.global_delivery;
      LinearLayout globalDelivery = ViewBindings.findChildViewById(rootView, id);
      if (globalDelivery == null) {
        break missingId;
      }

      id = R.id.global_delivery_fee;
      LinearLayout globalDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (globalDeliveryFee == null) {
        break missingId;
      }

      id = R.id.global_delivery_fee_tips;
      ImageView globalDeliveryFeeTips = ViewBindings.findChildViewById(rootView, id);
      if (globalDeliveryFeeTips == null) {
        break missingId;
      }

      id = R.id.global_delivery_fee_value;
      TextView globalDeliveryFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (globalDeliveryFeeValue == null) {
        break missingId;
      }

      id = R.id.global_delivery_items;
      OrderItemsView globalDeliveryItems = ViewBindings.findChildViewById(rootView, id);
      if (globalDeliveryItems == null) {
        break missingId;
      }

      id = R.id.global_delivery_promise;
      TextView globalDeliveryPromise = ViewBindings.findChildViewById(rootView, id);
      if (globalDeliveryPromise == null) {
        break missingId;
      }

      id = R.id.global_delivery_tips;
      ImageView globalDeliveryTips = ViewBindings.findChildViewById(rootView, id);
      if (globalDeliveryTips == null) {
        break missingId;
      }

      id = R.id.normal_delivery;
      LinearLayout normalDelivery = ViewBindings.findChildViewById(rootView, id);
      if (normalDelivery == null) {
        break missingId;
      }

      id = R.id.shipping_method_layout;
      LinearLayout shippingMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodLayout == null) {
        break missingId;
      }

      id = R.id.tv_first_order_value;
      TextView tvFirstOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_free_delivery;
      TextView tvFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_locker_info;
      TextView tvLockerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLockerInfo == null) {
        break missingId;
      }

      id = R.id.tv_shipping_method;
      TextView tvShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingMethod == null) {
        break missingId;
      }

      // Reached only after all 25 lookups returned non-null views, in the order listed above.
      return new OrderConfirmDeliveryLayoutBinding(rootView, deliveryAddressName,
          deliveryAddressValue, deliveryFee, deliveryFeeTips, deliveryFeeValue, deliveryItems,
          deliveryOnlyWarning, deliveryPromise, deliveryTitle, editAddress, editAddressTitle,
          editDeliveryAddress, globalDelivery, globalDeliveryFee, globalDeliveryFeeTips,
          globalDeliveryFeeValue, globalDeliveryItems, globalDeliveryPromise, globalDeliveryTips,
          normalDelivery, shippingMethodLayout, tvFirstOrderValue, tvFreeDelivery, tvLockerInfo,
          tvShippingMethod);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry;
    // for example, if delivery_title were absent, the message would end in the app package
    // followed by ":id/delivery_title".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not null returned, so callers never have to check the
    // result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
