/*
 * Binds the item_home_address_pop layout to five typed fields: a LinearLayout row with a location
 * icon, name and content text, an edit layout and an edit label. inflate builds the tree, and bind
 * resolves each child by id. bind either returns the filled holder or throws a
 * NullPointerException that names the first absent id. getRoot returns the outer LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemHomeAddressPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLocation;

  /**
   * Found by id below the root, so it is a different view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutItemEdit;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemEdit;

  @NonNull
  public final TextView tvItemName;

  private ItemHomeAddressPopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLocation, @NonNull LinearLayout layoutItemEdit,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemEdit, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemLocation = ivItemLocation;
    this.layoutItemEdit = layoutItemEdit;
    this.tvItemContent = tvItemContent;
    this.tvItemEdit = tvItemEdit;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAddressPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAddressPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does that only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_address_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAddressPopBinding bind(@NonNull View rootView) {
    int id;
    // Order is location icon, edit layout, content, edit text, name. For example, if tv_item_edit
    // is absent, the first three are found, tv_item_name is skipped, and the error reports
    // tv_item_edit.
    missingId: {
      id = R.id.iv_item_location;
      ImageView ivItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLocation == null) {
        break missingId;
      }

      id = R.id.layout_item_edit;
      LinearLayout layoutItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_edit;
      TextView tvItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemHomeAddressPopBinding((LinearLayout) rootView, ivItemLocation, layoutItemEdit,
          tvItemContent, tvItemEdit, tvItemName);
    }
    // getResourceName maps the stored int id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
