/*
 * Binds the flash icon and price text of home_channel_price_layout, which is inflated straight
 * into a caller-supplied parent that then acts as the root. inflate checks the parent, adds the
 * layout into it and calls bind. bind throws a NullPointerException naming the first of the two
 * ids it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class HomeChannelPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconFlash;

  @NonNull
  public final TextView tvPrice;

  private HomeChannelPriceLayoutBinding(@NonNull View rootView, @NonNull ImageView iconFlash,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.iconFlash = iconFlash;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChannelPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_channel_price_layout, parent);
    // bind searches all of parent's children in order. If parent already held a view with id
    // icon_flash or tv_price, the first match in child order is the one bound.
    return bind(parent);
  }

  @NonNull
  public static HomeChannelPriceLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.icon_flash;
      ImageView iconFlash = ViewBindings.findChildViewById(rootView, id);
      if (iconFlash == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new HomeChannelPriceLayoutBinding(rootView, iconFlash, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
