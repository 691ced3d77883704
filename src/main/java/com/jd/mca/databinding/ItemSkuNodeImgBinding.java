/*
 * Binds a layout whose LinearLayout root contains a single required ImageView. inflate builds
 * item_sku_node_img and passes its root to bind, which finds the ImageView by ID beneath the root
 * and throws NullPointerException with its resource name if it is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemSkuNodeImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSkuNodeSrc;

  private ItemSkuNodeImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSkuNodeSrc) {
    this.rootView = rootView;
    this.ivSkuNodeSrc = ivSkuNodeSrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuNodeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuNodeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_sku_node_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuNodeImgBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // With only one lookup, a break here always means iv_sku_node_src was missing, and id still
    // holds that ID for the message.
    missingId: {
      id = R.id.iv_sku_node_src;
      ImageView ivSkuNodeSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuNodeSrc == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemSkuNodeImgBinding((LinearLayout) rootView, ivSkuNodeSrc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
