/*
 * Binds a layout with a LinearLayout root to typed references for its ImageView, inner
 * LinearLayout, RecyclerView and TextView. Both inflate overloads inflate item_sku_detail_floor
 * and pass the result to bind. bind looks up the four children by ID in order and throws
 * NullPointerException naming the first one missing, so a returned binding has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemSkuDetailFloorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFloorSwitch;

  @NonNull
  public final LinearLayout llFloorTitle;

  @NonNull
  public final RecyclerView rvSkuDetailNode;

  @NonNull
  public final TextView tvFloorTitle;

  private ItemSkuDetailFloorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFloorSwitch, @NonNull LinearLayout llFloorTitle,
      @NonNull RecyclerView rvSkuDetailNode, @NonNull TextView tvFloorTitle) {
    this.rootView = rootView;
    this.ivFloorSwitch = ivFloorSwitch;
    this.llFloorTitle = llFloorTitle;
    this.rvSkuDetailNode = rvSkuDetailNode;
    this.tvFloorTitle = tvFloorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuDetailFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attachment
    // happens through addView only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_sku_detail_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailFloorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any null lookup leaves the labelled block with id naming the missing child. For instance, if
    // rv_sku_detail_node is absent, iv_floor_switch and ll_floor_title were already found, but the
    // message reports rv_sku_detail_node.
    missingId: {
      id = R.id.iv_floor_switch;
      ImageView ivFloorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivFloorSwitch == null) {
        break missingId;
      }

      id = R.id.ll_floor_title;
      LinearLayout llFloorTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFloorTitle == null) {
        break missingId;
      }

      id = R.id.rv_sku_detail_node;
      RecyclerView rvSkuDetailNode = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuDetailNode == null) {
        break missingId;
      }

      id = R.id.tv_floor_title;
      TextView tvFloorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise; it
      // happens only after every child lookup has succeeded.
      return new ItemSkuDetailFloorBinding((LinearLayout) rootView, ivFloorSwitch, llFloorTitle,
          rvSkuDetailNode, tvFloorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
