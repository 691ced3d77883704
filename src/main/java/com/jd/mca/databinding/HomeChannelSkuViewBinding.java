/*
 * Binds the SKU icon and CMSChannelPriceView of home_channel_sku_view, whose views are inflated
 * into a caller's parent that serves as the binding root. bind checks the icon first and the price
 * view second, so when both are absent the error names only iv_home_channel_sku_icon.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.cms.widget.CMSChannelPriceView;

public final class HomeChannelSkuViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHomeChannelSkuIcon;

  @NonNull
  public final CMSChannelPriceView pvHomeChannelSkuPrice;

  private HomeChannelSkuViewBinding(@NonNull View rootView,
      @NonNull ImageView ivHomeChannelSkuIcon,
      @NonNull CMSChannelPriceView pvHomeChannelSkuPrice) {
    this.rootView = rootView;
    this.ivHomeChannelSkuIcon = ivHomeChannelSkuIcon;
    this.pvHomeChannelSkuPrice = pvHomeChannelSkuPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, or the view given to bind, so it may contain views
    // other than these two.
    return rootView;
  }

  @NonNull
  public static HomeChannelSkuViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_channel_sku_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeChannelSkuViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_home_channel_sku_icon;
      ImageView ivHomeChannelSkuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeChannelSkuIcon == null) {
        break missingId;
      }

      id = R.id.pv_home_channel_sku_price;
      // findChildViewById is generic and the result is cast to the declared type on assignment. A
      // view with this id that is not a CMSChannelPriceView therefore throws ClassCastException
      // instead of reaching the null check.
      CMSChannelPriceView pvHomeChannelSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvHomeChannelSkuPrice == null) {
        break missingId;
      }

      return new HomeChannelSkuViewBinding(rootView, ivHomeChannelSkuIcon, pvHomeChannelSkuPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
