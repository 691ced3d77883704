/*
 * Gives typed access to the LinearLayout root of the lowest_price_guaranteed_order_layout layout
 * and five descendants: a RecyclerView, three TextViews and a plain View. inflate creates the tree
 * and optionally attaches it. bind resolves each descendant by id, in order, and either returns a
 * filled binding or throws a NullPointerException that names the first missing id.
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

public final class LowestPriceGuaranteedOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final TextView tvApplied;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDivider;

  /**
   * Private, so every instance comes from bind with all six references non-null.
   */
  private LowestPriceGuaranteedOrderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSku, @NonNull TextView tvApplied, @NonNull TextView tvOrder,
      @NonNull TextView tvTime, @NonNull View vDivider) {
    this.rootView = rootView;
    this.rvSku = rvSku;
    this.tvApplied = tvApplied;
    this.tvOrder = tvOrder;
    this.tvTime = tvTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowestPriceGuaranteedOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowestPriceGuaranteedOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached below, and only when
    // that is requested.
    View root = inflater.inflate(R.layout.lowest_price_guaranteed_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowestPriceGuaranteedOrderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each lookup lets the code after the block report which view was absent
    // without tracking it separately.
    missingId: {
      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_applied;
      TextView tvApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvApplied == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // v_divider and tv_applied also occur in other layouts, but lookups are confined to this
      // root's tree.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new LowestPriceGuaranteedOrderLayoutBinding((LinearLayout) rootView, rvSku, tvApplied,
          tvOrder, tvTime, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
