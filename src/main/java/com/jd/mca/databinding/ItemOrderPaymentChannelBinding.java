/*
 * Binds R.layout.item_order_payment_channel, whose whole layout is a single ImageView, so there
 * are no child lookups: bind casts the root and uses it for both stored fields.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

/**
 * <p>
 * 功能描述：支付渠道
 */
public final class ItemOrderPaymentChannelBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, so getRoot and this field return the one ImageView.
   */
  @NonNull
  public final ImageView channelImageview;

  private ItemOrderPaymentChannelBinding(@NonNull ImageView rootView,
      @NonNull ImageView channelImageview) {
    this.rootView = rootView;
    this.channelImageview = channelImageview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPaymentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPaymentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_payment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPaymentChannelBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and be stored, because casting
    // null never fails; the message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView.
    ImageView channelImageview = (ImageView) rootView;
    return new ItemOrderPaymentChannelBinding(channelImageview, channelImageview);
  }
}
