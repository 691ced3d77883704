/*
 * Holds the views of the item_order layout: a date text, a price text, a LinearLayout, a
 * RecyclerView and a nested OrderDetailBottomLayoutBinding for an included sub-layout. Inflating
 * delegates to bind, which looks up each id in order and binds the included layout by passing the
 * found view to that class's own bind. A missing id at this level throws a NullPointerException
 * naming it. Any exception from the nested bind leaves this method unchanged, since nothing here
 * catches it.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final JdFontTextView itemsPriceTextview;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * A whole binding rather than a single view, so the included layout's children are reached
   * through this field's own fields.
   */
  @NonNull
  public final OrderDetailBottomLayoutBinding orderBottomLayout;

  @NonNull
  public final RecyclerView suborderRecyclerview;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextview,
      @NonNull JdFontTextView itemsPriceTextview, @NonNull LinearLayout llPrice,
      @NonNull OrderDetailBottomLayoutBinding orderBottomLayout,
      @NonNull RecyclerView suborderRecyclerview) {
    this.rootView = rootView;
    this.dateTextview = dateTextview;
    this.itemsPriceTextview = itemsPriceTextview;
    this.llPrice = llPrice;
    this.orderBottomLayout = orderBottomLayout;
    this.suborderRecyclerview = suborderRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the order row's root, which bind needs; the optional
    // attach follows.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The search stops at the first missing id, so with date_textview absent, the price, bottom
    // layout and recycler view lookups never run.
    missingId: {
      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.items_price_textview;
      JdFontTextView itemsPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemsPriceTextview == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // Found as a plain View because its type comes from the included layout; it is then wrapped
      // by the nested bind.
      id = R.id.order_bottom_layout;
      View orderBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderBottomLayout == null) {
        break missingId;
      }
      // Runs before suborder_recyclerview is looked up, so a failure inside the included layout is
      // raised even when the recycler view is also missing.
      OrderDetailBottomLayoutBinding binding_orderBottomLayout = OrderDetailBottomLayoutBinding.bind(orderBottomLayout);

      // Resetting id here matters: without it a missing recycler view would be reported under the
      // bottom layout's id.
      id = R.id.suborder_recyclerview;
      RecyclerView suborderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (suborderRecyclerview == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw included view; the cast requires a LinearLayout
      // root.
      return new ItemOrderBinding((LinearLayout) rootView, dateTextview, itemsPriceTextview,
          llPrice, binding_orderBottomLayout, suborderRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
