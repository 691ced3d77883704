/*
 * Inflates or wraps the item_order_ums_copy layout and exposes its close button, its
 * RelativeLayout root and its RecyclerView as final typed fields. Either inflate overload ends in
 * bind. bind looks up each child by id, casts the root and builds one immutable holder, and any
 * missing child aborts with a NullPointerException naming its resource.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemOrderUmsCopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * This is the same object as the root returned by getRoot, because bind assigns the cast
   * rootView to both.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView trackingNumberItems;

  private ItemOrderUmsCopyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView trackingNumberItems) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentLayout = contentLayout;
    this.trackingNumberItems = trackingNumberItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderUmsCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderUmsCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater take layout params from parent.
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.item_order_ums_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderUmsCopyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so no child lookup happens here. If the inflated
      // root is not a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.trackingNumberItems;
      RecyclerView trackingNumberItems = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberItems == null) {
        break missingId;
      }

      return new ItemOrderUmsCopyBinding((RelativeLayout) rootView, btnClose, contentLayout,
          trackingNumberItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
