/*
 * Binds a LinearLayout root holding a set of card, image, text, layout and custom hint views, plus
 * one nested layout that is wrapped in its own binding. inflate builds the tree, attaches it only
 * on request and passes the root to bind. bind looks up thirteen children in a fixed order and
 * builds the binding only when every one is present. The first lookup that fails ends the search
 * and becomes the subject of the exception, so views after it are never checked.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.LoopHintView;

public final class HomeTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAll;

  @NonNull
  public final CardView cvPickup;

  @NonNull
  public final LoopHintView homeSearchView;

  @NonNull
  public final LinearLayout homeTopLayoutLogoLayout;

  @NonNull
  public final ImageView ivAddressArrow;

  @NonNull
  public final ImageView ivAddressLocation;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ConstraintLayout layoutHomeTitleChangeAddress;

  /**
   * Unlike the other fields, this holds a binding rather than a view. bind wraps the view found
   * under layout_tips in a LayoutHomeTipsBinding.
   */
  @NonNull
  public final LayoutHomeTipsBinding layoutTips;

  @NonNull
  public final LinearLayout llHomeTab;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvSecondTitle;

  /**
   * Private; only bind calls it, after every lookup has returned non-null, so each view field here
   * is set to a found view.
   */
  private HomeTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAll,
      @NonNull CardView cvPickup, @NonNull LoopHintView homeSearchView,
      @NonNull LinearLayout homeTopLayoutLogoLayout, @NonNull ImageView ivAddressArrow,
      @NonNull ImageView ivAddressLocation, @NonNull ImageView ivHomeLogo,
      @NonNull ConstraintLayout layoutHomeTitleChangeAddress, @NonNull LayoutHomeTipsBinding layoutTips,
      @NonNull LinearLayout llHomeTab, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvFirstTitle, @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.cvAll = cvAll;
    this.cvPickup = cvPickup;
    this.homeSearchView = homeSearchView;
    this.homeTopLayoutLogoLayout = homeTopLayoutLogoLayout;
    this.ivAddressArrow = ivAddressArrow;
    this.ivAddressLocation = ivAddressLocation;
    this.ivHomeLogo = ivHomeLogo;
    this.layoutHomeTitleChangeAddress = layoutHomeTitleChangeAddress;
    this.layoutTips = layoutTips;
    this.llHomeTab = llHomeTab;
    this.tvAddressTitle = tvAddressTitle;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no container layout parameters and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still shapes the root's layout
    // parameters. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.home_top_layout, parent, false);
    // With attachToParent true, a null parent fails at addView. With false, the caller must place
    // the returned root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break carries the id just missed. If cv_all is
    // found but cv_pickup is not, the error names cv_pickup, and nothing after it is searched.
    missingId: {
      id = R.id.cv_all;
      CardView cvAll = ViewBindings.findChildViewById(rootView, id);
      if (cvAll == null) {
        break missingId;
      }

      id = R.id.cv_pickup;
      CardView cvPickup = ViewBindings.findChildViewById(rootView, id);
      if (cvPickup == null) {
        break missingId;
      }

      id = R.id.home_search_view;
      LoopHintView homeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchView == null) {
        break missingId;
      }

      id = R.id.home_top_layout_logoLayout;
      LinearLayout homeTopLayoutLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTopLayoutLogoLayout == null) {
        break missingId;
      }

      id = R.id.iv_address_arrow;
      ImageView ivAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressArrow == null) {
        break missingId;
      }

      id = R.id.iv_address_location;
      ImageView ivAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressLocation == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.layout_home_title_change_address;
      ConstraintLayout layoutHomeTitleChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTitleChangeAddress == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      // Fetched as a plain View because it only needs to exist here. The views inside it are
      // resolved by the nested bind on the next step.
      View layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }
      // Any exception thrown by LayoutHomeTipsBinding.bind propagates directly, bypassing the
      // missingId message below.
      LayoutHomeTipsBinding binding_layoutTips = LayoutHomeTipsBinding.bind(layoutTips);

      id = R.id.ll_home_tab;
      LinearLayout llHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; a different root class
      // throws ClassCastException here.
      return new HomeTopLayoutBinding((LinearLayout) rootView, cvAll, cvPickup, homeSearchView,
          homeTopLayoutLogoLayout, ivAddressArrow, ivAddressLocation, ivHomeLogo,
          layoutHomeTitleChangeAddress, binding_layoutTips, llHomeTab, tvAddressTitle, tvFirstTitle,
          tvSecondTitle);
    }
    // id still holds the resource whose lookup broke the block, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
