/*
 * Wraps R.layout.item_order_payment, a FrameLayout row with a checkbox, three images and three
 * text views, behind typed fields. The inflate overloads inflate the row, attach it only on
 * request, and call bind, which looks up each child by id in field order. The binding is
 * constructed only after all seven are found; otherwise a NullPointerException reports the first
 * absent id.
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

/**
 * <p>
 * 功能描述：支付方式
 */
public final class ItemOrderPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as CheckBox, so the element under payment_checkbox must be a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox paymentCheckbox;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentNameNotice;

  @NonNull
  public final TextView paymentNameTextview;

  /**
   * Two separate ImageView fields bound to distinct ids, payment_subicon_1 and payment_subicon_2.
   */
  @NonNull
  public final ImageView paymentSubicon1;

  @NonNull
  public final ImageView paymentSubicon2;

  @NonNull
  public final TextView tvNewTag;

  /**
   * Private; only bind constructs it, after every lookup has succeeded.
   */
  private ItemOrderPaymentBinding(@NonNull FrameLayout rootView, @NonNull CheckBox paymentCheckbox,
      @NonNull ImageView paymentIcon, @NonNull TextView paymentNameNotice,
      @NonNull TextView paymentNameTextview, @NonNull ImageView paymentSubicon1,
      @NonNull ImageView paymentSubicon2, @NonNull TextView tvNewTag) {
    this.rootView = rootView;
    this.paymentCheckbox = paymentCheckbox;
    this.paymentIcon = paymentIcon;
    this.paymentNameNotice = paymentNameNotice;
    this.paymentNameTextview = paymentNameTextview;
    this.paymentSubicon1 = paymentSubicon1;
    this.paymentSubicon2 = paymentSubicon2;
    this.tvNewTag = tvNewTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is this row and not the parent.
    View root = inflater.inflate(R.layout.item_order_payment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Checks follow the field order, so if payment_icon and tv_new_tag are both absent, the error
    // names payment_icon.
    missingId: {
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
      // Cast from the generic lookup; a view of another type under this id throws
      // ClassCastException rather than the missing-id error.
      ImageView paymentSubicon1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubicon1 == null) {
        break missingId;
      }

      id = R.id.payment_subicon_2;
      ImageView paymentSubicon2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubicon2 == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      TextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, matching getRoot, or this cast throws.
      return new ItemOrderPaymentBinding((FrameLayout) rootView, paymentCheckbox, paymentIcon,
          paymentNameNotice, paymentNameTextview, paymentSubicon1, paymentSubicon2, tvNewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
