/*
 * Gives typed access to the storebuy submit screen's views under a LinearLayout root: a cancel
 * text plus coupon, payment, point and step views from the order and settlement packages. The
 * inflate methods inflate the layout and pass its root to bind. Bind checks the five children in
 * order and creates the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import com.jd.mca.order.widget.OrderCouponView2;
import com.jd.mca.order.widget.OrderPointView2;
import com.jd.mca.order.widget.OrderStepView;
import com.jd.mca.settlement.widget.OrderPaymentView;

public final class ActivityStorebuySubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final OrderCouponView2 orderCouponView;

  @NonNull
  public final OrderPaymentView orderPaymentView;

  @NonNull
  public final OrderPointView2 orderPointView;

  /**
   * The field and id say orderStatusView, but the type is OrderStepView; code that uses this field
   * gets the step view's API.
   */
  @NonNull
  public final OrderStepView orderStatusView;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityStorebuySubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextview, @NonNull OrderCouponView2 orderCouponView,
      @NonNull OrderPaymentView orderPaymentView, @NonNull OrderPointView2 orderPointView,
      @NonNull OrderStepView orderStatusView) {
    this.rootView = rootView;
    this.cancelTextview = cancelTextview;
    this.orderCouponView = orderCouponView;
    this.orderPaymentView = orderPaymentView;
    this.orderPointView = orderPointView;
    this.orderStatusView = orderStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorebuySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorebuySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent; the manual attach
    // that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_storebuy_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorebuySubmitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is cancel_textview in underscore form, while its field is cancelTextview.
      id = R.id.cancel_textview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.orderCouponView;
      // The concrete widget types are enforced at assignment, so swapping, for example,
      // OrderCouponView2 for another class in the layout throws ClassCastException here.
      OrderCouponView2 orderCouponView = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponView == null) {
        break missingId;
      }

      id = R.id.orderPaymentView;
      OrderPaymentView orderPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentView == null) {
        break missingId;
      }

      id = R.id.orderPointView;
      OrderPointView2 orderPointView = ViewBindings.findChildViewById(rootView, id);
      if (orderPointView == null) {
        break missingId;
      }

      id = R.id.orderStatusView;
      OrderStepView orderStatusView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a LinearLayout at the top of
      // the layout.
      return new ActivityStorebuySubmitBinding((LinearLayout) rootView, cancelTextview,
          orderCouponView, orderPaymentView, orderPointView, orderStatusView);
    }
    // Turns the numeric id left by the break into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
