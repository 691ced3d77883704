/*
 * Binds a layout whose LinearLayout root contains one required TextView. The inflate overloads
 * inflate item_sku_node_text and pass the root to bind, which looks the TextView up by ID and
 * throws NullPointerException naming tv_sku_node_des if it is not found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemSkuNodeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSkuNodeDes;

  private ItemSkuNodeTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSkuNodeDes) {
    this.rootView = rootView;
    this.tvSkuNodeDes = tvSkuNodeDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuNodeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuNodeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_sku_node_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuNodeTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // With one lookup, a break here always leaves id at tv_sku_node_des for the message.
    missingId: {
      id = R.id.tv_sku_node_des;
      TextView tvSkuNodeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNodeDes == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemSkuNodeTextBinding((LinearLayout) rootView, tvSkuNodeDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
