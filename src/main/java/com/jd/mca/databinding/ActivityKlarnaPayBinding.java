/*
 * Binds activity_klarna_pay to its back image and a KlarnaPaymentView from the Klarna mobile SDK.
 * Both inflate overloads end in bind. bind finds the two children in order and returns the holder,
 * or throws a NullPointerException naming whichever id was absent first.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView;

public final class ActivityKlarnaPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  /**
   * Found under the id paymentView_klarna; that mixed-case entry name is what appears in the
   * exception message if the view is absent.
   */
  @NonNull
  public final KlarnaPaymentView paymentViewKlarna;

  private ActivityKlarnaPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull KlarnaPaymentView paymentViewKlarna) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.paymentViewKlarna = paymentViewKlarna;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKlarnaPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKlarnaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's LinearLayout, which bind casts;
    // attaching happens manually below and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_klarna_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKlarnaPayBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.paymentView_klarna;
      KlarnaPaymentView paymentViewKlarna = ViewBindings.findChildViewById(rootView, id);
      if (paymentViewKlarna == null) {
        break missingId;
      }

      return new ActivityKlarnaPayBinding((LinearLayout) rootView, backImageview,
          paymentViewKlarna);
    }
    // getResourceName maps the id of the lookup that failed to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
