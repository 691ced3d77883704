/*
 * Binds a layout whose LinearLayout root contains one required RecyclerView. The inflate overloads
 * inflate item_sku_node_table and pass the root to bind, which looks the RecyclerView up by ID and
 * throws NullPointerException naming rv_sku_node_content if it is not found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemSkuNodeTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSkuNodeContent;

  private ItemSkuNodeTableBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSkuNodeContent) {
    this.rootView = rootView;
    this.rvSkuNodeContent = rvSkuNodeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuNodeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuNodeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_sku_node_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuNodeTableBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // This is the only lookup, so a break leaves id at rv_sku_node_content and the message cannot
    // name any other view.
    missingId: {
      id = R.id.rv_sku_node_content;
      RecyclerView rvSkuNodeContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuNodeContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemSkuNodeTableBinding((LinearLayout) rootView, rvSkuNodeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
