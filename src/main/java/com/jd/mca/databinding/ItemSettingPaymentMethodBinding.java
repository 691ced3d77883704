/*
 * Binds the item_setting_payment_method layout, a FrameLayout root with a checkbox, a main icon,
 * two sub-icons and three text views, into one object with typed fields. The inflate overloads
 * build a detached tree and attach it only on request, then hand the root to bind. bind looks up
 * the seven children in a fixed order and refuses to build a partial binding.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemSettingPaymentMethodBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return it without the caller casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox paymentCheckbox;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentNameNotice;

  @NonNull
  public final TextView paymentNameTextview;

  @NonNull
  public final ImageView paymentSubicon1;

  @NonNull
  public final ImageView paymentSubicon2;

  @NonNull
  public final TextView tvPreferredPayment;

  private ItemSettingPaymentMethodBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox paymentCheckbox, @NonNull ImageView paymentIcon,
      @NonNull TextView paymentNameNotice, @NonNull TextView paymentNameTextview,
      @NonNull ImageView paymentSubicon1, @NonNull ImageView paymentSubicon2,
      @NonNull TextView tvPreferredPayment) {
    this.rootView = rootView;
    this.paymentCheckbox = paymentCheckbox;
    this.paymentIcon = paymentIcon;
    this.paymentNameNotice = paymentNameNotice;
    this.paymentNameTextview = paymentNameTextview;
    this.paymentSubicon1 = paymentSubicon1;
    this.paymentSubicon2 = paymentSubicon2;
    this.tvPreferredPayment = tvPreferredPayment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is free-standing until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. Adding the root
    // to the parent is done explicitly below.
    View root = inflater.inflate(R.layout.item_setting_payment_method, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every step sets id before it searches, and the first null lookup breaks out of the block.
      // For example, if the checkbox, icon and both name views are found but payment_subicon_1 is
      // not, id still holds R.id.payment_subicon_1. payment_subicon_2 and tv_preferred_payment are
      // then never checked.
      id = R.id.payment_checkbox;
      CheckBox paymentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentCheckbox == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_name_notice;
      TextView paymentNameNotice = ViewBindings.findChildViewById(rootView, id);
      if (paymentNameNotice == null) {
        break missingId;
      }

      id = R.id.payment_name_textview;
      TextView paymentNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (paymentNameTextview == null) {
        break missingId;
      }

      id = R.id.payment_subicon_1;
      ImageView paymentSubicon1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubicon1 == null) {
        break missingId;
      }

      id = R.id.payment_subicon_2;
      ImageView paymentSubicon2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubicon2 == null) {
        break missingId;
      }

      id = R.id.tv_preferred_payment;
      TextView tvPreferredPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredPayment == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout. Any other root type throws
      // ClassCastException after all seven lookups succeed.
      return new ItemSettingPaymentMethodBinding((FrameLayout) rootView, paymentCheckbox,
          paymentIcon, paymentNameNotice, paymentNameTextview, paymentSubicon1, paymentSubicon2,
          tvPreferredPayment);
    }
    // The id from the failed step is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
