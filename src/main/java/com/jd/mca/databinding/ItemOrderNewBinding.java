/*
 * Binds R.layout.item_order_new, a LinearLayout root holding a date text, a price area, a
 * RecyclerView and an included bottom layout. Plain children are stored as views, while the
 * included layout is wrapped in its own OrderDetailBottomNewLayoutBinding. bind therefore resolves
 * ids here and also delegates to that nested bind. A missing id among the five checked here ends
 * with a NullPointerException naming it.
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

public final class ItemOrderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final JdFontTextView itemsPriceTextview;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * A nested binding rather than a view; its root is the view found under order_bottom_new_layout.
   */
  @NonNull
  public final OrderDetailBottomNewLayoutBinding orderBottomNewLayout;

  @NonNull
  public final RecyclerView suborderRecyclerview;

  private ItemOrderNewBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextview,
      @NonNull JdFontTextView itemsPriceTextview, @NonNull LinearLayout llPrice,
      @NonNull OrderDetailBottomNewLayoutBinding orderBottomNewLayout,
      @NonNull RecyclerView suborderRecyclerview) {
    this.rootView = rootView;
    this.dateTextview = dateTextview;
    this.itemsPriceTextview = itemsPriceTextview;
    this.llPrice = llPrice;
    this.orderBottomNewLayout = orderBottomNewLayout;
    this.suborderRecyclerview = suborderRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout's own root is returned; attaching, if asked, is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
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

      id = R.id.order_bottom_new_layout;
      // Fetched as a plain View because only its id is checked here; the nested bind below
      // resolves its children.
      View orderBottomNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderBottomNewLayout == null) {
        break missingId;
      }
      // Runs before suborder_recyclerview is looked up, so an exception from the nested bind
      // propagates out unchanged, and this method's own missing-id message is never built for it.
      OrderDetailBottomNewLayoutBinding binding_orderBottomNewLayout = OrderDetailBottomNewLayoutBinding.bind(orderBottomNewLayout);

      id = R.id.suborder_recyclerview;
      RecyclerView suborderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (suborderRecyclerview == null) {
        break missingId;
      }

      return new ItemOrderNewBinding((LinearLayout) rootView, dateTextview, itemsPriceTextview,
          llPrice, binding_orderBottomNewLayout, suborderRecyclerview);
    }
    // Used only when a lookup in this method fails; id then names one of the five ids checked
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
