/*
 * Gives typed access to the CardView root of the lowest_price_guaranteed_item_layout layout and
 * three of its descendants: a CheckBox, an ImageView and a TextView. bind resolves those
 * descendants by id and reuses the root itself for the cvSku field, so getRoot() and cvSku return
 * the same object.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LowestPriceGuaranteedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox confirmCheckbox;

  @NonNull
  public final CardView cvSku;

  @NonNull
  public final ImageView ivSku;

  @NonNull
  public final TextView tvApplied;

  private LowestPriceGuaranteedItemLayoutBinding(@NonNull CardView rootView,
      @NonNull CheckBox confirmCheckbox, @NonNull CardView cvSku, @NonNull ImageView ivSku,
      @NonNull TextView tvApplied) {
    this.rootView = rootView;
    this.confirmCheckbox = confirmCheckbox;
    this.cvSku = cvSku;
    this.ivSku = ivSku;
    this.tvApplied = tvApplied;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LowestPriceGuaranteedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowestPriceGuaranteedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so addView below attaches the root exactly once if requested.
    View root = inflater.inflate(R.layout.lowest_price_guaranteed_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowestPriceGuaranteedItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_checkbox;
      CheckBox confirmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckbox == null) {
        break missingId;
      }

      // cvSku is not looked up, because the child search never matches the root view; the root is
      // cast and reused instead. A root that is not a CardView throws ClassCastException here.
      CardView cvSku = (CardView) rootView;

      id = R.id.iv_sku;
      ImageView ivSku = ViewBindings.findChildViewById(rootView, id);
      if (ivSku == null) {
        break missingId;
      }

      // tv_applied also appears in the order layout, but only this item's tree is searched.
      id = R.id.tv_applied;
      TextView tvApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvApplied == null) {
        break missingId;
      }

      return new LowestPriceGuaranteedItemLayoutBinding((CardView) rootView, confirmCheckbox, cvSku,
          ivSku, tvApplied);
    }
    // Reached from any of the three breaks. When several views are absent, confirm_checkbox is
    // reported first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
