/*
 * Binds the item_settle_package layout, a ConstraintLayout root, into an object with typed fields.
 * One of those fields is itself a nested binding over an included section. Both inflate overloads
 * build a detached tree, attach it only when attachToParent is set, and pass the root to bind.
 * bind resolves the nested binding first and then the other five children, stopping at the first
 * missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.settlement.widget.OrderItemsView;

public final class ItemSettlePackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the view with id cl_delivery_info, not the view itself.
   */
  @NonNull
  public final IncludeDeliveryBinding clDeliveryInfo;

  @NonNull
  public final ConstraintLayout clPackage;

  @NonNull
  public final OrderItemsView orderItems;

  @NonNull
  public final RecyclerView rvDeliveryType;

  @NonNull
  public final TextView tvDhlPickupTips;

  @NonNull
  public final TextView tvPackageNum;

  private ItemSettlePackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDeliveryBinding clDeliveryInfo, @NonNull ConstraintLayout clPackage,
      @NonNull OrderItemsView orderItems, @NonNull RecyclerView rvDeliveryType,
      @NonNull TextView tvDhlPickupTips, @NonNull TextView tvPackageNum) {
    this.rootView = rootView;
    this.clDeliveryInfo = clDeliveryInfo;
    this.clPackage = clPackage;
    this.orderItems = orderItems;
    this.rvDeliveryType = rvDeliveryType;
    this.tvDhlPickupTips = tvDhlPickupTips;
    this.tvPackageNum = tvPackageNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own ConstraintLayout, and the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_settle_package, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlePackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_delivery_info;
      // The view is fetched as a plain View because only IncludeDeliveryBinding.bind needs it.
      // That nested bind runs before any of the remaining ids are checked.
      View clDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryInfo == null) {
        break missingId;
      }
      IncludeDeliveryBinding binding_clDeliveryInfo = IncludeDeliveryBinding.bind(clDeliveryInfo);

      id = R.id.cl_package;
      // The checks continue in order after the nested bind. If cl_delivery_info and cl_package are
      // found but order_items is not, id holds R.id.order_items when the break happens.
      ConstraintLayout clPackage = ViewBindings.findChildViewById(rootView, id);
      if (clPackage == null) {
        break missingId;
      }

      id = R.id.order_items;
      OrderItemsView orderItems = ViewBindings.findChildViewById(rootView, id);
      if (orderItems == null) {
        break missingId;
      }

      id = R.id.rv_delivery_type;
      RecyclerView rvDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryType == null) {
        break missingId;
      }

      id = R.id.tv_dhl_pickup_tips;
      TextView tvDhlPickupTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDhlPickupTips == null) {
        break missingId;
      }

      id = R.id.tv_package_num;
      TextView tvPackageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNum == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, and the nested binding is stored in
      // place of the included view.
      return new ItemSettlePackageBinding((ConstraintLayout) rootView, binding_clDeliveryInfo,
          clPackage, orderItems, rvDeliveryType, tvDhlPickupTips, tvPackageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
