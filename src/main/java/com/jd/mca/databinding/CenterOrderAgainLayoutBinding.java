/*
 * Fills a caller-supplied parent with the order-again section and binds two of its children: a
 * title row and a custom horizontal SKU scroll view. The parent is kept as the root, so the holder
 * wraps the caller's container. Binding fails with a NullPointerException naming the first of the
 * two ids that is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.center.widget.CenterOrderAgainSkuScrollView;

public final class CenterOrderAgainLayoutBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view passed to bind, stored without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutOrderTitle;

  @NonNull
  public final CenterOrderAgainSkuScrollView rvOrderAgainSku;

  private CenterOrderAgainLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutOrderTitle,
      @NonNull CenterOrderAgainSkuScrollView rvOrderAgainSku) {
    this.rootView = rootView;
    this.layoutOrderTitle = layoutOrderTitle;
    this.rvOrderAgainSku = rvOrderAgainSku;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterOrderAgainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated children become children of parent, which is why parent is handed to bind.
    inflater.inflate(R.layout.center_order_again_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CenterOrderAgainLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // The title row is checked before the SKU view, so if both are missing, the error names
    // layout_order_title.
    missingId: {
      id = R.id.layout_order_title;
      LinearLayout layoutOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTitle == null) {
        break missingId;
      }

      id = R.id.rv_order_again_sku;
      CenterOrderAgainSkuScrollView rvOrderAgainSku = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderAgainSku == null) {
        break missingId;
      }

      // Reached only when both the title row and the SKU scroll view were found.
      return new CenterOrderAgainLayoutBinding(rootView, layoutOrderTitle, rvOrderAgainSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
