/*
 * Binds the activity_order_confirm layout, whose root is a RelativeLayout, to typed fields
 * covering plain widgets, project widgets, fragment containers and two included sub-layouts.
 * Callers inflate through one of the inflate methods or pass an existing root to bind. bind checks
 * nineteen required ids in a fixed order. For the two included layouts it finds the include's root
 * view and hands it to that layout's own binding class. That nested binding, not the raw view, is
 * stored. The holder is built only when every lookup succeeds; otherwise the first missing id is
 * reported in a NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.settlement.widget.OrderAgreementView;
import com.jd.mca.settlement.widget.OrderCouponView;
import com.jd.mca.settlement.widget.OrderPaymentView;
import com.jd.mca.widget.ErrorView;
import com.jd.mca.widget.JDTitleView;

public final class ActivityOrderConfirmBinding implements ViewBinding {
  /**
   * Exposed through getRoot and never replaced; all public fields point to views found under this
   * root when bind ran.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDelivery;

  @NonNull
  public final TextView btnPickup;

  @NonNull
  public final TextView deliveryAddressName;

  @NonNull
  public final TextView deliveryAddressValue;

  @NonNull
  public final LinearLayout deliveryTypeSelector;

  @NonNull
  public final TextView editAddress;

  @NonNull
  public final LinearLayout editAddressTitle;

  @NonNull
  public final LinearLayout editDeliveryAddress;

  @NonNull
  public final ErrorView loadErrorView;

  /**
   * Only the container view is held here; this class attaches no fragment to it, so filling it is
   * left to the code that owns the activity.
   */
  @NonNull
  public final FragmentContainerView lockerFragmentContainer;

  @NonNull
  public final OrderAgreementView orderAgreementView;

  /**
   * Holds a nested binding rather than a View, so callers reach the included checkout layout's
   * views through orderBottomLayout's own fields; the include's root is available from its
   * getRoot.
   */
  @NonNull
  public final OrderCheckoutLayoutNewBinding orderBottomLayout;

  /**
   * Also a nested binding for an included layout, built by OrderConfirmPriceLayoutBinding.bind
   * from the view found under order_confirm_price_layout.
   */
  @NonNull
  public final OrderConfirmPriceLayoutBinding orderConfirmPriceLayout;

  @NonNull
  public final LinearLayout orderCouponLayout;

  @NonNull
  public final OrderCouponView orderCouponView;

  @NonNull
  public final OrderPaymentView orderPaymentView;

  @NonNull
  public final NestedScrollView orderScrollview;

  @NonNull
  public final JDTitleView orderTitleLayout;

  @NonNull
  public final FragmentContainerView pickupFragmentContainer;

  @NonNull
  public final RecyclerView rvPackage;

  /**
   * The two binding parameters must already be built from their included views; bind does that
   * before calling here, so every argument is ready when the holder is made.
   */
  private ActivityOrderConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDelivery, @NonNull TextView btnPickup,
      @NonNull TextView deliveryAddressName, @NonNull TextView deliveryAddressValue,
      @NonNull LinearLayout deliveryTypeSelector, @NonNull TextView editAddress,
      @NonNull LinearLayout editAddressTitle, @NonNull LinearLayout editDeliveryAddress,
      @NonNull ErrorView loadErrorView, @NonNull FragmentContainerView lockerFragmentContainer,
      @NonNull OrderAgreementView orderAgreementView,
      @NonNull OrderCheckoutLayoutNewBinding orderBottomLayout,
      @NonNull OrderConfirmPriceLayoutBinding orderConfirmPriceLayout,
      @NonNull LinearLayout orderCouponLayout, @NonNull OrderCouponView orderCouponView,
      @NonNull OrderPaymentView orderPaymentView, @NonNull NestedScrollView orderScrollview,
      @NonNull JDTitleView orderTitleLayout,
      @NonNull FragmentContainerView pickupFragmentContainer, @NonNull RecyclerView rvPackage) {
    this.rootView = rootView;
    this.btnDelivery = btnDelivery;
    this.btnPickup = btnPickup;
    this.deliveryAddressName = deliveryAddressName;
    this.deliveryAddressValue = deliveryAddressValue;
    this.deliveryTypeSelector = deliveryTypeSelector;
    this.editAddress = editAddress;
    this.editAddressTitle = editAddressTitle;
    this.editDeliveryAddress = editDeliveryAddress;
    this.loadErrorView = loadErrorView;
    this.lockerFragmentContainer = lockerFragmentContainer;
    this.orderAgreementView = orderAgreementView;
    this.orderBottomLayout = orderBottomLayout;
    this.orderConfirmPriceLayout = orderConfirmPriceLayout;
    this.orderCouponLayout = orderCouponLayout;
    this.orderCouponView = orderCouponView;
    this.orderPaymentView = orderPaymentView;
    this.orderScrollview = orderScrollview;
    this.orderTitleLayout = orderTitleLayout;
    this.pickupFragmentContainer = pickupFragmentContainer;
    this.rvPackage = rvPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; passing parent only affects the layout parameters
    // created for the root.
    View root = inflater.inflate(R.layout.activity_order_confirm, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, and bind is never
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On a break, id holds the last id assigned, which is the one whose lookup returned null. For
    // example, if load_error_view is absent, the eight ids before it passed and the message names
    // load_error_view.
    missingId: {
      id = R.id.btn_delivery;
      TextView btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btn_pickup;
      TextView btnPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnPickup == null) {
        break missingId;
      }

      id = R.id.delivery_address_name;
      TextView deliveryAddressName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressName == null) {
        break missingId;
      }

      id = R.id.delivery_address_value;
      TextView deliveryAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressValue == null) {
        break missingId;
      }

      id = R.id.delivery_type_selector;
      LinearLayout deliveryTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeSelector == null) {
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

      id = R.id.load_error_view;
      ErrorView loadErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorView == null) {
        break missingId;
      }

      id = R.id.locker_fragment_container;
      FragmentContainerView lockerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.order_agreement_view;
      OrderAgreementView orderAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (orderAgreementView == null) {
        break missingId;
      }

      id = R.id.order_bottom_layout;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind call below.
      View orderBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderBottomLayout == null) {
        break missingId;
      }
      // Runs OrderCheckoutLayoutNewBinding.bind on the included view before the later ids are
      // checked, so anything that call throws ends this method before the remaining lookups run.
      OrderCheckoutLayoutNewBinding binding_orderBottomLayout = OrderCheckoutLayoutNewBinding.bind(orderBottomLayout);

      id = R.id.order_confirm_price_layout;
      View orderConfirmPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmPriceLayout == null) {
        break missingId;
      }
      // Same pattern as the checkout layout: the raw included view is passed to its binding class,
      // and only the resulting binding is kept.
      OrderConfirmPriceLayoutBinding binding_orderConfirmPriceLayout = OrderConfirmPriceLayoutBinding.bind(orderConfirmPriceLayout);

      id = R.id.order_coupon_layout;
      LinearLayout orderCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponLayout == null) {
        break missingId;
      }

      id = R.id.order_coupon_view;
      OrderCouponView orderCouponView = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponView == null) {
        break missingId;
      }

      id = R.id.order_payment_view;
      OrderPaymentView orderPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentView == null) {
        break missingId;
      }

      id = R.id.order_scrollview;
      NestedScrollView orderScrollview = ViewBindings.findChildViewById(rootView, id);
      if (orderScrollview == null) {
        break missingId;
      }

      id = R.id.order_title_layout;
      JDTitleView orderTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleLayout == null) {
        break missingId;
      }

      id = R.id.pickup_fragment_container;
      FragmentContainerView pickupFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      // Passes the two nested bindings in place of their raw views; the root cast to
      // RelativeLayout throws ClassCastException if bind was given a root of another type.
      return new ActivityOrderConfirmBinding((RelativeLayout) rootView, btnDelivery, btnPickup,
          deliveryAddressName, deliveryAddressValue, deliveryTypeSelector, editAddress,
          editAddressTitle, editDeliveryAddress, loadErrorView, lockerFragmentContainer,
          orderAgreementView, binding_orderBottomLayout, binding_orderConfirmPriceLayout,
          orderCouponLayout, orderCouponView, orderPaymentView, orderScrollview, orderTitleLayout,
          pickupFragmentContainer, rvPackage);
    }
    // Converts the failing id into a package:type/entry resource name for the message, so a
    // missing rv_package, for instance, is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
