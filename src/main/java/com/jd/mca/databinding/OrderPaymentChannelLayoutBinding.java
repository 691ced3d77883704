/*
 * Holds a typed reference to the single RecyclerView of order_payment_channel_layout. As in
 * OrderItemsLayoutBinding, inflate requires a parent, adds the layout's views directly to it and
 * binds that parent, so getRoot returns the caller's ViewGroup.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderPaymentChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView channelRecyclerview;

  private OrderPaymentChannelLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView channelRecyclerview) {
    this.rootView = rootView;
    this.channelRecyclerview = channelRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaymentChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast, before any inflation, with a NullPointerException whose message is
    // just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_payment_channel_layout, parent);
    // The parent is bound because the inflated views were attached to it; the RecyclerView is then
    // searched for under the parent.
    return bind(parent);
  }

  @NonNull
  public static OrderPaymentChannelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_recyclerview;
      RecyclerView channelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (channelRecyclerview == null) {
        break missingId;
      }

      // rootView is stored uncast as a View, since it is whatever parent or view was passed in.
      return new OrderPaymentChannelLayoutBinding(rootView, channelRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
