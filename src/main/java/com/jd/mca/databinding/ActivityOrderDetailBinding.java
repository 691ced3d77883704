/*
 * Gives typed access to the views of R.layout.activity_order_detail. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up eighteen required children by ID in
 * a fixed order and wraps three of them in their own binding classes. It passes everything with
 * the root to the private constructor. If any lookup returns null, bind throws
 * NullPointerException naming that resource, so an instance exists only when every reference is
 * set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jd.mca.R;
import com.jd.mca.order.widget.OrderPackageStatusView;
import com.jd.mca.widget.ToastView;
import com.jd.mca.widget.stateview.StateView;

/**
 * The constructor is private, so instances come only from bind, and each public field is final and
 * assigned exactly once.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the supplied root to
   * ConstraintLayout, so any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the found view rather than the view itself;
   * orderDetailStatus and priceLayout work the same way.
   */
  @NonNull
  public final OrderDetailBottomLayoutBinding bottomLayout;

  @NonNull
  public final LinearLayout clMore;

  @NonNull
  public final ImageView expandedBackImageview;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final LinearLayout llExpectedPickupTime;

  @NonNull
  public final AppBarLayout orderAppbarlayout;

  @NonNull
  public final CollapsingToolbarLayout orderCollapsingLayout;

  @NonNull
  public final ImageView orderCustomerEntrance;

  @NonNull
  public final OrderDetailStatusLayoutBinding orderDetailStatus;

  @NonNull
  public final OrderPackageStatusView orderPackageStatusLayout;

  @NonNull
  public final OrderDetailPriceLayoutBinding priceLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final ToastView toastView;

  @NonNull
  public final TextView tvExpectedPickupTime;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTimeContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBar;

  /**
   * Only stores values; bind has already rejected nulls before calling this.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderDetailBottomLayoutBinding bottomLayout, @NonNull LinearLayout clMore,
      @NonNull ImageView expandedBackImageview, @NonNull RecyclerView itemsRecyclerview,
      @NonNull LinearLayout llExpectedPickupTime, @NonNull AppBarLayout orderAppbarlayout,
      @NonNull CollapsingToolbarLayout orderCollapsingLayout,
      @NonNull ImageView orderCustomerEntrance, @NonNull OrderDetailStatusLayoutBinding orderDetailStatus,
      @NonNull OrderPackageStatusView orderPackageStatusLayout,
      @NonNull OrderDetailPriceLayoutBinding priceLayout, @NonNull StateView stateView,
      @NonNull ToastView toastView, @NonNull TextView tvExpectedPickupTime,
      @NonNull TextView tvMore, @NonNull TextView tvTimeContent, @NonNull TextView tvTitle,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clMore = clMore;
    this.expandedBackImageview = expandedBackImageview;
    this.itemsRecyclerview = itemsRecyclerview;
    this.llExpectedPickupTime = llExpectedPickupTime;
    this.orderAppbarlayout = orderAppbarlayout;
    this.orderCollapsingLayout = orderCollapsingLayout;
    this.orderCustomerEntrance = orderCustomerEntrance;
    this.orderDetailStatus = orderDetailStatus;
    this.orderPackageStatusLayout = orderPackageStatusLayout;
    this.priceLayout = priceLayout;
    this.stateView = stateView;
    this.toastView = toastView;
    this.tvExpectedPickupTime = tvExpectedPickupTime;
    this.tvMore = tvMore;
    this.tvTimeContent = tvTimeContent;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Returns the root with its concrete type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to generate LayoutParams from, and
   * the root stays unattached.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent but
    // still return the inflated root; with true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views; it only finds existing ones under the given root, so the root must already
   * hold this layout's view tree.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it still names the view that was missing; if
    // several are missing, the first in this order is reported.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw; success leaves
    // through the return at its end.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the root's descendants, not the root itself.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The found view is handed to the sub-layout's bind to build the nested binding before the
      // next lookup runs.
      OrderDetailBottomLayoutBinding binding_bottomLayout = OrderDetailBottomLayoutBinding.bind(bottomLayout);

      id = R.id.cl_more;
      LinearLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.expanded_back_imageview;
      ImageView expandedBackImageview = ViewBindings.findChildViewById(rootView, id);
      if (expandedBackImageview == null) {
        break missingId;
      }

      id = R.id.items_recyclerview;
      RecyclerView itemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_expected_pickup_time;
      LinearLayout llExpectedPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (llExpectedPickupTime == null) {
        break missingId;
      }

      id = R.id.order_appbarlayout;
      AppBarLayout orderAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAppbarlayout == null) {
        break missingId;
      }

      id = R.id.order_collapsing_layout;
      CollapsingToolbarLayout orderCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCollapsingLayout == null) {
        break missingId;
      }

      id = R.id.order_customer_entrance;
      ImageView orderCustomerEntrance = ViewBindings.findChildViewById(rootView, id);
      if (orderCustomerEntrance == null) {
        break missingId;
      }

      id = R.id.order_detail_status;
      View orderDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatus == null) {
        break missingId;
      }
      // Built the same way as bottom_layout's nested binding.
      OrderDetailStatusLayoutBinding binding_orderDetailStatus = OrderDetailStatusLayoutBinding.bind(orderDetailStatus);

      id = R.id.order_package_status_layout;
      OrderPackageStatusView orderPackageStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageStatusLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      View priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      // Third and last nested binding, built like the other two.
      OrderDetailPriceLayoutBinding binding_priceLayout = OrderDetailPriceLayoutBinding.bind(priceLayout);

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toast_view;
      ToastView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.tv_expected_pickup_time;
      TextView tvExpectedPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_time_content;
      TextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a missing view is reported before a
      // wrong root type.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, binding_bottomLayout,
          clMore, expandedBackImageview, itemsRecyclerview, llExpectedPickupTime,
          orderAppbarlayout, orderCollapsingLayout, orderCustomerEntrance,
          binding_orderDetailStatus, orderPackageStatusLayout, binding_priceLayout, stateView,
          toastView, tvExpectedPickupTime, tvMore, tvTimeContent, tvTitle, vStatusBar);
    }
    // Example: if bottom_layout is found but cl_more is not, id still equals R.id.cl_more here,
    // and getResourceName returns a name of the form package:id/cl_more for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although nothing null was dereferenced; the
    // message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
