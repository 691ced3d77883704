/*
 * Gives typed access to five views of R.layout.aftersale_refund_layout, which is inflated straight
 * into a caller's parent rather than under a root of its own. inflate attaches the views to that
 * parent and then binds the parent. bind also works on any view that already holds them, and it
 * returns only after every lookup succeeds, so no field of a returned binding is ever null.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class AftersaleRefundLayoutBinding implements ViewBinding {
  /**
   * This is the view handed to bind; after inflate it is the caller's parent, which may also hold
   * unrelated children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView refundAmountTextview;

  @NonNull
  public final TextView refundBankTextview;

  @NonNull
  public final TextView refundBankTitle;

  @NonNull
  public final LinearLayout refundTimeLayout;

  @NonNull
  public final TextView refundTimeTextview;

  private AftersaleRefundLayoutBinding(@NonNull View rootView,
      @NonNull TextView refundAmountTextview, @NonNull TextView refundBankTextview,
      @NonNull TextView refundBankTitle, @NonNull LinearLayout refundTimeLayout,
      @NonNull TextView refundTimeTextview) {
    this.rootView = rootView;
    this.refundAmountTextview = refundAmountTextview;
    this.refundBankTextview = refundBankTextview;
    this.refundBankTitle = refundBankTitle;
    this.refundTimeLayout = refundTimeLayout;
    this.refundTimeTextview = refundTimeTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleRefundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected explicitly before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent,
    // which is why bind is given parent itself.
    inflater.inflate(R.layout.aftersale_refund_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AftersaleRefundLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing view; if only
    // refund_bank_textview is absent, the first lookup passes, the second breaks, and the message
    // names refund_bank_textview.
    missingId: {
      id = R.id.refund_amount_textview;
      TextView refundAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTextview == null) {
        break missingId;
      }

      id = R.id.refund_bank_textview;
      TextView refundBankTextview = ViewBindings.findChildViewById(rootView, id);
      if (refundBankTextview == null) {
        break missingId;
      }

      id = R.id.refund_bank_title;
      TextView refundBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundBankTitle == null) {
        break missingId;
      }

      id = R.id.refund_time_layout;
      LinearLayout refundTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeLayout == null) {
        break missingId;
      }

      id = R.id.refund_time_textview;
      TextView refundTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeTextview == null) {
        break missingId;
      }

      return new AftersaleRefundLayoutBinding(rootView, refundAmountTextview, refundBankTextview,
          refundBankTitle, refundTimeLayout, refundTimeTextview);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
