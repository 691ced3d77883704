/*
 * Binds the pickup station guide layout: a back icon, a SmartTabLayout and ViewPager pair, a
 * country row with icon and text, and a status bar spacer view. inflate builds the tree from
 * R.layout.activity_pickup_station_guide and delegates to bind. bind checks all seven children in
 * declaration order before constructing. Callers get either a binding whose fields are all
 * non-null or a NullPointerException naming the first absent id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jd.mca.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityPickupStationGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final SmartTabLayout contentTablayout;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout layoutCountry;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup. Only its presence is
   * checked.
   */
  @NonNull
  public final View statusStatusbarView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final ViewPager vpGuide;

  private ActivityPickupStationGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull SmartTabLayout contentTablayout,
      @NonNull ImageView ivCountry, @NonNull LinearLayout layoutCountry,
      @NonNull View statusStatusbarView, @NonNull TextView tvCountry, @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.contentTablayout = contentTablayout;
    this.ivCountry = ivCountry;
    this.layoutCountry = layoutCountry;
    this.statusStatusbarView = statusStatusbarView;
    this.tvCountry = tvCountry;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupStationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupStationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null and the root comes back detached. With
    // true, parent is dereferenced in addView and must exist.
    View root = inflater.inflate(R.layout.activity_pickup_station_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupStationGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the next id into id before the lookup. If a step breaks out, the error
    // message reports exactly that step's id and not an earlier one.
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.content_tablayout;
      // The tab strip and the pager are looked up separately here. Nothing in bind links them, so
      // connecting tabs to pages is left to the caller.
      SmartTabLayout contentTablayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTablayout == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.layout_country;
      LinearLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.status_statusbar_view;
      View statusStatusbarView = ViewBindings.findChildViewById(rootView, id);
      if (statusStatusbarView == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      // The pager is checked last. A layout missing both it and back_imageview is reported as
      // missing back_imageview, because that check comes first.
      ViewPager vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeded. A root of another
      // class throws a ClassCastException here.
      return new ActivityPickupStationGuideBinding((LinearLayout) rootView, backImageview,
          contentTablayout, ivCountry, layoutCountry, statusStatusbarView, tvCountry, vpGuide);
    }
    // Example: if layout_country alone is absent, the four earlier lookups succeed, id holds
    // R.id.layout_country, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
