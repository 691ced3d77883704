/*
 * Binds the views of the order_detail_bottom_new_layout resource to typed fields, so callers can
 * reach the refund, cancel, pickup QR code and track package text views without looking them up.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each child
 * by id in a fixed order and builds the instance only once all of them are found; otherwise it
 * throws, naming the first id that was missing. llContent and the root field refer to the same
 * LinearLayout.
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

public final class OrderDetailBottomNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyRefundTextview;

  @NonNull
  public final TextView cancelOrderTextview;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView pickupQrcodeTextview;

  @NonNull
  public final TextView trackPackageTextview;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private OrderDetailBottomNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyRefundTextview, @NonNull TextView cancelOrderTextview,
      @NonNull LinearLayout llContent, @NonNull TextView pickupQrcodeTextview,
      @NonNull TextView trackPackageTextview) {
    this.rootView = rootView;
    this.applyRefundTextview = applyRefundTextview;
    this.cancelOrderTextview = cancelOrderTextview;
    this.llContent = llContent;
    this.pickupQrcodeTextview = pickupQrcodeTextview;
    this.trackPackageTextview = trackPackageTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBottomNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBottomNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent while leaving
    // attachment to the next step; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_detail_bottom_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBottomNewLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.apply_refund_textview;
      TextView applyRefundTextview = ViewBindings.findChildViewById(rootView, id);
      if (applyRefundTextview == null) {
        break missingId;
      }

      id = R.id.cancel_order_textview;
      TextView cancelOrderTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderTextview == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the content layout, so this cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.pickup_qrcode_textview;
      TextView pickupQrcodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupQrcodeTextview == null) {
        break missingId;
      }

      id = R.id.track_package_textview;
      TextView trackPackageTextview = ViewBindings.findChildViewById(rootView, id);
      if (trackPackageTextview == null) {
        break missingId;
      }

      return new OrderDetailBottomNewLayoutBinding((LinearLayout) rootView, applyRefundTextview,
          cancelOrderTextview, llContent, pickupQrcodeTextview, trackPackageTextview);
    }
    // id still holds the last id tried: if apply_refund_textview and cancel_order_textview are
    // found but pickup_qrcode_textview is not, the message names pickup_qrcode_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
