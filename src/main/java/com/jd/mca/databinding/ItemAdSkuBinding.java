/*
 * Binds an item whose CardView root holds one ImageView. inflate creates the layout, optionally
 * attaches it, and passes its root to bind. bind finds the image by id, casts the root to CardView
 * and returns both in a binding.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemAdSkuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAdContent;

  private ItemAdSkuBinding(@NonNull CardView rootView, @NonNull ImageView ivAdContent) {
    this.rootView = rootView;
    this.ivAdContent = ivAdContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below while parent still shapes layout parameters.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ad_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdSkuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ad_content;
      // The single required child; if absent, the block is left and the exception names
      // iv_ad_content.
      ImageView ivAdContent = ViewBindings.findChildViewById(rootView, id);
      if (ivAdContent == null) {
        break missingId;
      }

      // Requires a CardView root; any other root class throws ClassCastException here.
      return new ItemAdSkuBinding((CardView) rootView, ivAdContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
