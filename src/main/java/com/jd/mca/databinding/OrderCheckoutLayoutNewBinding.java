/*
 * Binds the checkout bar layout, whose LinearLayout root holds a checkout button container, count
 * and price texts, and a hint area with its own text. bind resolves five children by ID and reuses
 * the root itself as the sixth reference, then builds the binding. Any absent child aborts with an
 * exception that names it.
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

public final class OrderCheckoutLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCheckout;

  @NonNull
  public final TextView checkoutCountTextview;

  @NonNull
  public final TextView checkoutPriceTextview;

  /**
   * This is the same object that getRoot returns, since bind assigns the root view here rather
   * than searching for it.
   */
  @NonNull
  public final LinearLayout orderCheckoutLayoutNew;

  @NonNull
  public final LinearLayout stickyBulkyHintLayout;

  @NonNull
  public final TextView stickyBulkyHintTextview;

  private OrderCheckoutLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCheckout, @NonNull TextView checkoutCountTextview,
      @NonNull TextView checkoutPriceTextview, @NonNull LinearLayout orderCheckoutLayoutNew,
      @NonNull LinearLayout stickyBulkyHintLayout, @NonNull TextView stickyBulkyHintTextview) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.checkoutCountTextview = checkoutCountTextview;
    this.checkoutPriceTextview = checkoutPriceTextview;
    this.orderCheckoutLayoutNew = orderCheckoutLayoutNew;
    this.stickyBulkyHintLayout = stickyBulkyHintLayout;
    this.stickyBulkyHintTextview = stickyBulkyHintTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCheckoutLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCheckoutLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so that the root, not the parent, reaches bind. The parent still supplies
    // layout params when present.
    View root = inflater.inflate(R.layout.order_checkout_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCheckoutLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is found as a LinearLayout, so the checkout control is a container rather than a
      // Button widget.
      id = R.id.btn_checkout;
      LinearLayout btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.checkout_count_textview;
      TextView checkoutCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCountTextview == null) {
        break missingId;
      }

      id = R.id.checkout_price_textview;
      TextView checkoutPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPriceTextview == null) {
        break missingId;
      }

      // There is no lookup and id is not updated, so the root can never be the view reported
      // missing. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout orderCheckoutLayoutNew = (LinearLayout) rootView;

      id = R.id.sticky_bulky_hint_layout;
      LinearLayout stickyBulkyHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyBulkyHintLayout == null) {
        break missingId;
      }

      id = R.id.sticky_bulky_hint_textview;
      TextView stickyBulkyHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (stickyBulkyHintTextview == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as orderCheckoutLayoutNew.
      return new OrderCheckoutLayoutNewBinding((LinearLayout) rootView, btnCheckout,
          checkoutCountTextview, checkoutPriceTextview, orderCheckoutLayoutNew,
          stickyBulkyHintLayout, stickyBulkyHintTextview);
    }
    // id holds the ID of the failed lookup. For example, if sticky_bulky_hint_layout is missing,
    // the text lookup after it is skipped and the message names sticky_bulky_hint_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
