/*
 * Gives typed access to a popup layout whose root is a LinearLayout and which contains a content
 * area, a change-delivery button, a return text, and a tip icon with tip text. The inflate
 * overloads always inflate without attaching, optionally add the root to a parent, and then hand
 * that root to bind. bind resolves the five children in a fixed order, casts the root to
 * LinearLayout and returns the binding; the first child it cannot find is named in the thrown
 * exception.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evil.rlayout.RoundTextView;
import com.jd.mca.R;

public final class OrderNoPickupPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundTextView orderNoPickupPopLayoutChangeDeliverTv;

  @NonNull
  public final TextView orderNoPickupPopLayoutReturnToCardTv;

  @NonNull
  public final ImageView orderNoPickupPopLayoutTipIv;

  @NonNull
  public final TextView orderNoPickupPopLayoutTipTv;

  private OrderNoPickupPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull RoundTextView orderNoPickupPopLayoutChangeDeliverTv,
      @NonNull TextView orderNoPickupPopLayoutReturnToCardTv,
      @NonNull ImageView orderNoPickupPopLayoutTipIv,
      @NonNull TextView orderNoPickupPopLayoutTipTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.orderNoPickupPopLayoutChangeDeliverTv = orderNoPickupPopLayoutChangeDeliverTv;
    this.orderNoPickupPopLayoutReturnToCardTv = orderNoPickupPopLayoutReturnToCardTv;
    this.orderNoPickupPopLayoutTipIv = orderNoPickupPopLayoutTipIv;
    this.orderNoPickupPopLayoutTipTv = orderNoPickupPopLayoutTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderNoPickupPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned detached and gets no layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderNoPickupPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root while
    // still taking layout parameters from parent when one is given. Attaching is then done
    // explicitly, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.order_no_pickup_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderNoPickupPopLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // This id comes from a different package's R class than the other lookups; the search
      // matches whichever descendant has that integer id.
      id = com.huawei.hms.analytics.R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.order_no_pickup_pop_layout_changeDeliverTv;
      // The result is cast to RoundTextView when it is assigned, so a view with this id but a
      // different class throws a ClassCastException here.
      RoundTextView orderNoPickupPopLayoutChangeDeliverTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoPickupPopLayoutChangeDeliverTv == null) {
        break missingId;
      }

      id = R.id.order_no_pickup_pop_layout_returnToCardTv;
      TextView orderNoPickupPopLayoutReturnToCardTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoPickupPopLayoutReturnToCardTv == null) {
        break missingId;
      }

      id = R.id.order_no_pickup_pop_layout_tipIv;
      ImageView orderNoPickupPopLayoutTipIv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoPickupPopLayoutTipIv == null) {
        break missingId;
      }

      id = R.id.order_no_pickup_pop_layout_tipTv;
      TextView orderNoPickupPopLayoutTipTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoPickupPopLayoutTipTv == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a layout whose root is not a
      // LinearLayout reports a ClassCastException, not a missing id.
      return new OrderNoPickupPopLayoutBinding((LinearLayout) rootView, contentLayout,
          orderNoPickupPopLayoutChangeDeliverTv, orderNoPickupPopLayoutReturnToCardTv,
          orderNoPickupPopLayoutTipIv, orderNoPickupPopLayoutTipTv);
    }
    // id holds the value from the failed lookup; if tipTv is absent, for example, the message
    // carries the name of order_no_pickup_pop_layout_tipTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
