/*
 * Wraps the order agreement layout, a LinearLayout holding a checkbox and its text, as typed
 * references. inflate builds the view tree and hands its root to bind. bind looks up both children
 * and either returns a binding or throws, naming the missing one.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final TextView agreementTextview;

  private OrderAgreementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreementCheckbox, @NonNull TextView agreementTextview) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementTextview = agreementTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAgreementLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is looked up first, so if both children are missing the exception names
      // agreement_checkbox.
      id = R.id.agreement_checkbox;
      CheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreement_textview;
      TextView agreementTextview = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new OrderAgreementLayoutBinding((LinearLayout) rootView, agreementCheckbox,
          agreementTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
