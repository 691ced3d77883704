/*
 * Binds a LinearLayout-rooted dialog layout to its cancel and confirm TextViews and a
 * RecyclerView, either through inflate or directly through bind. Both inflate overloads end in
 * bind, which requires all three children before building the object.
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

public final class DialogCartStockSkuBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final TextView confirmTextview;

  @NonNull
  public final RecyclerView skuRecyclerview;

  private DialogCartStockSkuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextview, @NonNull TextView confirmTextview,
      @NonNull RecyclerView skuRecyclerview) {
    this.rootView = rootView;
    this.cancelTextview = cancelTextview;
    this.confirmTextview = confirmTextview;
    this.skuRecyclerview = skuRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartStockSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartStockSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: parent only supplies layout params, and
    // attaching happens afterwards through addView, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.dialog_cart_stock_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartStockSkuBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one so a break leaves the failing id
      // in place; for example, a layout without the RecyclerView leaves id as
      // R.id.sku_recyclerview.
      id = R.id.cancel_textview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.confirm_textview;
      TextView confirmTextview = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextview == null) {
        break missingId;
      }

      id = R.id.sku_recyclerview;
      RecyclerView skuRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (skuRecyclerview == null) {
        break missingId;
      }

      return new DialogCartStockSkuBinding((LinearLayout) rootView, cancelTextview,
          confirmTextview, skuRecyclerview);
    }
    // Only reached after a break; the resource name makes the exception message readable instead
    // of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
