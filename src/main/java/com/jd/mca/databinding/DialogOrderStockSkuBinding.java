/*
 * Binds a LinearLayout-rooted stock dialog to cancel and confirm TextViews, a RecyclerView and a
 * stock tips TextView. Both inflate overloads end in bind, which checks all four children in order
 * and builds the object only when none is missing, so every public field of an instance is
 * non-null.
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

public final class DialogOrderStockSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final TextView confirmTextview;

  @NonNull
  public final RecyclerView skuRecyclerview;

  @NonNull
  public final TextView tvStockTips;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private DialogOrderStockSkuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextview, @NonNull TextView confirmTextview,
      @NonNull RecyclerView skuRecyclerview, @NonNull TextView tvStockTips) {
    this.rootView = rootView;
    this.cancelTextview = cancelTextview;
    this.confirmTextview = confirmTextview;
    this.skuRecyclerview = skuRecyclerview;
    this.tvStockTips = tvStockTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderStockSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderStockSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView instead of the inflater, so the inflated root, not the
    // parent, is bound; the flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_stock_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderStockSkuBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups follow field order, and id is set before each one so a break leaves the failing
      // id; for example, a layout lacking the tips text ends with id equal to R.id.tv_stock_tips.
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

      id = R.id.tv_stock_tips;
      TextView tvStockTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTips == null) {
        break missingId;
      }

      return new DialogOrderStockSkuBinding((LinearLayout) rootView, cancelTextview, confirmTextview,
          skuRecyclerview, tvStockTips);
    }
    // getResourceName gives the full package:type/entry name, so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
