/*
 * Gives typed access to the four id-bearing children of R.layout.item_order_pickup_period under a
 * RelativeLayout root: a checkbox, a LinearLayout and two text views. The inflate overloads
 * inflate the layout, attach it only on request, and pass the root to bind. bind resolves the ids
 * in a fixed order. It either returns the complete binding or throws a NullPointerException with
 * the first missing id's resource name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

/**
 * <p>
 * 功能描述：自提时间
 */
public final class ItemOrderPickupPeriodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox pickupPeriodCheckbox;

  /**
   * A LinearLayout found by id below the root, distinct from rootView itself.
   */
  @NonNull
  public final LinearLayout pickupPeriodLayout;

  @NonNull
  public final TextView pickupPeriodTextview;

  @NonNull
  public final TextView pickupPeriodTips;

  private ItemOrderPickupPeriodBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox pickupPeriodCheckbox, @NonNull LinearLayout pickupPeriodLayout,
      @NonNull TextView pickupPeriodTextview, @NonNull TextView pickupPeriodTips) {
    this.rootView = rootView;
    this.pickupPeriodCheckbox = pickupPeriodCheckbox;
    this.pickupPeriodLayout = pickupPeriodLayout;
    this.pickupPeriodTextview = pickupPeriodTextview;
    this.pickupPeriodTips = pickupPeriodTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPickupPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPickupPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout; attaching happens below, so the layout root, not the
    // parent, is passed to bind.
    View root = inflater.inflate(R.layout.item_order_pickup_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPickupPeriodBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // If pickup_period_checkbox is present but pickup_period_layout is missing, the second check
    // breaks out and the message names pickup_period_layout; the remaining two ids are never
    // checked.
    missingId: {
      id = R.id.pickup_period_checkbox;
      CheckBox pickupPeriodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (pickupPeriodCheckbox == null) {
        break missingId;
      }

      id = R.id.pickup_period_layout;
      LinearLayout pickupPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupPeriodLayout == null) {
        break missingId;
      }

      id = R.id.pickup_period_textview;
      TextView pickupPeriodTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupPeriodTextview == null) {
        break missingId;
      }

      id = R.id.pickup_period_tips;
      TextView pickupPeriodTips = ViewBindings.findChildViewById(rootView, id);
      if (pickupPeriodTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemOrderPickupPeriodBinding((RelativeLayout) rootView, pickupPeriodCheckbox,
          pickupPeriodLayout, pickupPeriodTextview, pickupPeriodTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
