/*
 * Binds a LinearLayout-rooted layout holding two TextViews, one for a name and one for a value.
 * Both inflate overloads inflate item_sku_detail_table and hand the root to bind, which requires
 * both TextViews and throws NullPointerException naming whichever is missing.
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

public final class ItemSkuDetailTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTableValue;

  private ItemSkuDetailTableBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTableName,
      @NonNull TextView tvTableValue) {
    this.rootView = rootView;
    this.tvTableName = tvTableName;
    this.tvTableValue = tvTableValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuDetailTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; parent, if given, supplies layout params,
    // and when attachToParent is true it receives the view and must not be null.
    View root = inflater.inflate(R.layout.item_sku_detail_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailTableBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // tv_table_name is checked first, so if both children are missing the exception names
    // tv_table_name.
    missingId: {
      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.tv_table_value;
      TextView tvTableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTableValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups pass.
      return new ItemSkuDetailTableBinding((LinearLayout) rootView, tvTableName, tvTableValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
