/*
 * Holds typed references to the order_items_layout views, including a nested
 * OrderSingleItemLayoutBinding. Its only inflate method needs a parent: the layout's views are
 * inflated straight into that parent, and bind then runs on the parent. As a result, the binding's
 * root is the caller's ViewGroup rather than a view this class creates.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderItemsLayoutBinding implements ViewBinding {
  /**
   * The parent given to inflate, or whatever view was given to bind; it is typed as plain View for
   * that reason.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView itemsMultipleCount;

  @NonNull
  public final LinearLayout itemsMultipleLayout;

  @NonNull
  public final RecyclerView itemsMultipleRecyclerview;

  /**
   * A nested binding rather than a view; the views of the single-item section are reached through
   * its own fields.
   */
  @NonNull
  public final OrderSingleItemLayoutBinding orderSingleItemLayout;

  private OrderItemsLayoutBinding(@NonNull View rootView, @NonNull TextView itemsMultipleCount,
      @NonNull LinearLayout itemsMultipleLayout, @NonNull RecyclerView itemsMultipleRecyclerview,
      @NonNull OrderSingleItemLayoutBinding orderSingleItemLayout) {
    this.rootView = rootView;
    this.itemsMultipleCount = itemsMultipleCount;
    this.itemsMultipleLayout = itemsMultipleLayout;
    this.itemsMultipleRecyclerview = itemsMultipleRecyclerview;
    this.orderSingleItemLayout = orderSingleItemLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the views are attached to parent and then searched for in it, so
    // a null parent is rejected before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why bind receives parent and not the return value.
    inflater.inflate(R.layout.order_items_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderItemsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.items_multiple_count;
      TextView itemsMultipleCount = ViewBindings.findChildViewById(rootView, id);
      if (itemsMultipleCount == null) {
        break missingId;
      }

      id = R.id.items_multiple_layout;
      LinearLayout itemsMultipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsMultipleLayout == null) {
        break missingId;
      }

      id = R.id.items_multiple_recyclerview;
      RecyclerView itemsMultipleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemsMultipleRecyclerview == null) {
        break missingId;
      }

      id = R.id.order_single_item_layout;
      // Found as a plain View and handed to OrderSingleItemLayoutBinding.bind, which checks its
      // own children; a failure there throws from that class, not through the message below.
      View orderSingleItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSingleItemLayout == null) {
        break missingId;
      }
      OrderSingleItemLayoutBinding binding_orderSingleItemLayout = OrderSingleItemLayoutBinding.bind(orderSingleItemLayout);

      return new OrderItemsLayoutBinding(rootView, itemsMultipleCount, itemsMultipleLayout,
          itemsMultipleRecyclerview, binding_orderSingleItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
