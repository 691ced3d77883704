/*
 * Binds the activity_setting_payment_method layout. The layout has a LinearLayout root with a back
 * ImageView, the payment_method_recyclerview RecyclerView and a view under v_status_bar. Both
 * inflate overloads inflate the layout and call bind. bind checks the three ids in that order and
 * builds the binding only when all of them resolve; the first missing id aborts the call with a
 * NullPointerException that names it.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ActivitySettingPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final RecyclerView paymentMethodRecyclerview;

  /**
   * Typed as plain View, so any widget under v_status_bar passes the lookup and no narrower cast
   * can fail for it.
   */
  @NonNull
  public final View vStatusBar;

  private ActivitySettingPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull RecyclerView paymentMethodRecyclerview,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.paymentMethodRecyclerview = paymentMethodRecyclerview;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root it returns is the layout's own root and can
    // be cast in bind. The explicit addView below does the attaching, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_setting_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPaymentMethodBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.payment_method_recyclerview;
      RecyclerView paymentMethodRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRecyclerview == null) {
        break missingId;
      }

      // Checked last: if back_imageview or payment_method_recyclerview is also missing, the error
      // names that earlier id instead.
      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivitySettingPaymentMethodBinding((LinearLayout) rootView, backImageview,
          paymentMethodRecyclerview, vStatusBar);
    }
    // id holds the first failed lookup; getResourceName turns it into a readable name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
