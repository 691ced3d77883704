/*
 * Gives typed access to the root and nine descendant views of the
 * lowest_price_guaranteed_header_layout layout: a LinearLayout, two RecyclerViews and six
 * TextViews. The two inflate overloads create the tree, attach it to a parent only on request, and
 * delegate to bind. bind looks the children up in declaration order. It either returns a binding
 * holding all of them or throws a NullPointerException naming the first id it could not resolve,
 * so a binding never holds a null view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LowestPriceGuaranteedHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRegionPlatform;

  @NonNull
  public final RecyclerView rvPlatform;

  @NonNull
  public final RecyclerView rvRegion;

  @NonNull
  public final TextView tvApplicableRegions;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvIfYou;

  @NonNull
  public final TextView tvPlatformsFor;

  @NonNull
  public final TextView tvRuleDetail;

  @NonNull
  public final TextView tvTheProduct;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private LowestPriceGuaranteedHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRegionPlatform, @NonNull RecyclerView rvPlatform,
      @NonNull RecyclerView rvRegion, @NonNull TextView tvApplicableRegions,
      @NonNull TextView tvChoose, @NonNull TextView tvIfYou, @NonNull TextView tvPlatformsFor,
      @NonNull TextView tvRuleDetail, @NonNull TextView tvTheProduct) {
    this.rootView = rootView;
    this.llRegionPlatform = llRegionPlatform;
    this.rvPlatform = rvPlatform;
    this.rvRegion = rvRegion;
    this.tvApplicableRegions = tvApplicableRegions;
    this.tvChoose = tvChoose;
    this.tvIfYou = tvIfYou;
    this.tvPlatformsFor = tvPlatformsFor;
    this.tvRuleDetail = tvRuleDetail;
    this.tvTheProduct = tvTheProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root bind was given, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LowestPriceGuaranteedHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Suited to roots that the caller places into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowestPriceGuaranteedHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the container's layout params to the root. false
    // keeps the inflater from attaching it, leaving that to addView.
    View root = inflater.inflate(R.layout.lowest_price_guaranteed_header_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowestPriceGuaranteedHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break jumps past the return to the throw, with id still set to the missing
    // view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.ll_region_platform;
      LinearLayout llRegionPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llRegionPlatform == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView rvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatform == null) {
        break missingId;
      }

      // rv_platform and rv_region are separate RecyclerViews. If both are missing, rv_platform is
      // reported because it is searched first.
      id = R.id.rv_region;
      RecyclerView rvRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvRegion == null) {
        break missingId;
      }

      id = R.id.tv_applicable_regions;
      TextView tvApplicableRegions = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicableRegions == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_if_you;
      TextView tvIfYou = ViewBindings.findChildViewById(rootView, id);
      if (tvIfYou == null) {
        break missingId;
      }

      id = R.id.tv_platforms_for;
      TextView tvPlatformsFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformsFor == null) {
        break missingId;
      }

      id = R.id.tv_rule_detail;
      TextView tvRuleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDetail == null) {
        break missingId;
      }

      id = R.id.tv_the_product;
      TextView tvTheProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTheProduct == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new LowestPriceGuaranteedHeaderLayoutBinding((ConstraintLayout) rootView,
          llRegionPlatform, rvPlatform, rvRegion, tvApplicableRegions, tvChoose, tvIfYou,
          tvPlatformsFor, tvRuleDetail, tvTheProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
