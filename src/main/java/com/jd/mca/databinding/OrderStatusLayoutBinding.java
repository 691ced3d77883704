/*
 * Binds the views of the order status layout, which is inflated straight into a caller's parent
 * rather than as a separate root. inflate attaches the layout's contents to the given parent and
 * binds that parent. bind finds the consignee container and wraps it in an
 * OrderDetailConsigneeLayoutBinding, then finds the order info layout and the package list and
 * package status RecyclerViews. Any missing id ends in a NullPointerException naming it.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderStatusLayoutBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever view was bound, which for inflate is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Holds the nested binding built from the consignee view found by bind, not the view itself.
   */
  @NonNull
  public final OrderDetailConsigneeLayoutBinding llOrderDetailConsignee;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final RecyclerView packageListRecyclerview;

  @NonNull
  public final RecyclerView packageStatusRecyclerview;

  private OrderStatusLayoutBinding(@NonNull View rootView,
      @NonNull OrderDetailConsigneeLayoutBinding llOrderDetailConsignee,
      @NonNull LinearLayout llOrderInfo, @NonNull RecyclerView packageListRecyclerview,
      @NonNull RecyclerView packageStatusRecyclerview) {
    this.rootView = rootView;
    this.llOrderDetailConsignee = llOrderDetailConsignee;
    this.llOrderInfo = llOrderInfo;
    this.packageListRecyclerview = packageListRecyclerview;
    this.packageStatusRecyclerview = packageStatusRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The contents have no root of their own and must go into parent, so a null parent is rejected
    // up front with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the contents to parent. bind then searches parent, so the
    // returned binding's root is parent itself, not a newly created view.
    inflater.inflate(R.layout.order_status_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderStatusLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_order_detail_consignee;
      View llOrderDetailConsignee = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailConsignee == null) {
        break missingId;
      }
      // Built right after its null check so the outer binding stores the nested binding. If this
      // bind throws, the remaining three ids are never checked.
      OrderDetailConsigneeLayoutBinding binding_llOrderDetailConsignee = OrderDetailConsigneeLayoutBinding.bind(llOrderDetailConsignee);

      id = R.id.ll_order_info;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.package_list_recyclerview;
      RecyclerView packageListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (packageListRecyclerview == null) {
        break missingId;
      }

      id = R.id.package_status_recyclerview;
      RecyclerView packageStatusRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (packageStatusRecyclerview == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View class is accepted as the root.
      return new OrderStatusLayoutBinding(rootView, binding_llOrderDetailConsignee, llOrderInfo,
          packageListRecyclerview, packageStatusRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
