/*
 * Binds the item_product_coupon_pop_new layout, whose LinearLayout root contains two TextViews and
 * a CouponLeftViewNew. The two-argument inflate inflates the layout, optionally attaches it to
 * parent and then calls bind. bind resolves the three children in field order, and the holder is
 * only built once all three are found.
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
import com.jd.mca.center.widget.CouponLeftViewNew;

public final class ItemProductCouponPopNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvStartEndTime;

  /**
   * This field is typed as the custom CouponLeftViewNew. The generic lookup in bind casts to it on
   * assignment, so a view with this id of another class fails with ClassCastException.
   */
  @NonNull
  public final CouponLeftViewNew viewCouponLeft;

  private ItemProductCouponPopNewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvStartEndTime, @NonNull CouponLeftViewNew viewCouponLeft) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvStartEndTime = tvStartEndTime;
    this.viewCouponLeft = viewCouponLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCouponPopNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCouponPopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_coupon_pop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCouponPopNewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvStartEndTime;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      id = R.id.viewCouponLeft;
      CouponLeftViewNew viewCouponLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponLeft == null) {
        break missingId;
      }

      return new ItemProductCouponPopNewBinding((LinearLayout) rootView, tvAction, tvStartEndTime,
          viewCouponLeft);
    }
    // id still holds the value set just before the failed lookup. For example, it is
    // R.id.tvStartEndTime when tvAction was found but tvStartEndTime was not. getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
