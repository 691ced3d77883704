/*
 * Holds typed references to the four TextViews of the order_extra_popup layout. An instance comes
 * from either inflate overload or from bind on an existing view. Every path ends in bind, which
 * checks the four ids in a fixed order and builds the binding only after all of them are found.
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

public final class OrderExtraPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvInvoices;

  @NonNull
  public final TextView tvMyReturn;

  @NonNull
  public final TextView tvSignOut;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private OrderExtraPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomerService, @NonNull TextView tvInvoices,
      @NonNull TextView tvMyReturn, @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.tvCustomerService = tvCustomerService;
    this.tvInvoices = tvInvoices;
    this.tvMyReturn = tvMyReturn;
    this.tvSignOut = tvSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderExtraPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the popup root unattached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderExtraPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params; attaching happens
    // through addView when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_extra_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderExtraPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. If tv_invoices is absent, the break leaves id equal to
    // R.id.tv_invoices, and the later checks for tv_my_return and tv_sign_out never run.
    missingId: {
      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_invoices;
      TextView tvInvoices = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoices == null) {
        break missingId;
      }

      id = R.id.tv_my_return;
      TextView tvMyReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReturn == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of any other type throws
      // ClassCastException here, after all four children were found.
      return new OrderExtraPopupBinding((LinearLayout) rootView, tvCustomerService, tvInvoices,
          tvMyReturn, tvSignOut);
    }
    // Only the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
