/*
 * Binds the two views of channel_banner_layout: a SmartTabLayout stored as indicatorBanner and a
 * LoopViewPager stored as vpBanner. The layout is inflated directly into a caller's parent, which
 * becomes the root. bind looks up indicator_banner, then vp_banner, and throws naming the first id
 * it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.pager.LoopViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ChannelBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SmartTabLayout indicatorBanner;

  @NonNull
  public final LoopViewPager vpBanner;

  private ChannelBannerLayoutBinding(@NonNull View rootView,
      @NonNull SmartTabLayout indicatorBanner, @NonNull LoopViewPager vpBanner) {
    this.rootView = rootView;
    this.indicatorBanner = indicatorBanner;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and binds against parent, so both lookups search the
    // caller's container.
    inflater.inflate(R.layout.channel_banner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ChannelBannerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator_banner;
      SmartTabLayout indicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      // Reached only if indicator_banner was found. If both views are absent, only
      // indicator_banner is named in the exception.
      LoopViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      return new ChannelBannerLayoutBinding(rootView, indicatorBanner, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
