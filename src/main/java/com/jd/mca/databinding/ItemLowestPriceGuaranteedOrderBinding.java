/*
 * Holds typed references to the item_lowest_price_guaranteed_order layout: a ConstraintLayout root
 * with a RecyclerView and three TextViews. inflate builds the tree and passes its root to bind.
 * bind looks up the four children in a fixed order. If any is missing, bind throws a
 * NullPointerException naming the first missing ID; otherwise the private constructor stores all
 * four. Fields are final, so one binding serves one view tree.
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

public final class ItemLowestPriceGuaranteedOrderBinding implements ViewBinding {
  /**
   * The ConstraintLayout root exposed by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvReselect;

  @NonNull
  public final TextView tvTime;

  private ItemLowestPriceGuaranteedOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSku, @NonNull TextView tvOrderId, @NonNull TextView tvReselect,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvSku = rvSku;
    this.tvOrderId = tvOrderId;
    this.tvReselect = tvReselect;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLowestPriceGuaranteedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the inflater returns the layout root that bind needs; attaching
   * is done by hand. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemLowestPriceGuaranteedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lowest_price_guaranteed_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ItemLowestPriceGuaranteedOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // id always holds the ID being tried, so a break leaves it naming the missing view. For
    // example, if rv_sku and tv_order_id are found but tv_reselect is not, id ends as
    // R.id.tv_reselect and tv_time is never searched.
    missingId: {
      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_reselect;
      TextView tvReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvReselect == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new ItemLowestPriceGuaranteedOrderBinding((ConstraintLayout) rootView, rvSku, tvOrderId,
          tvReselect, tvTime);
    }
    // Converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
