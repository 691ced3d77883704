/*
 * Gives typed, non-null references to the views of the after-sale detail screen, under a
 * RelativeLayout root. The inflate methods inflate the detail layout, add it to a parent only on
 * request, and pass the root to bind. bind checks fourteen child views in a fixed order and
 * constructs the binding only after every one is found. A missing view stops the lookups at once
 * and ends in a NullPointerException whose message carries that view's resource name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jd.mca.R;
import com.jd.mca.aftersale.widget.AfterSaleCurrentStateView;
import com.jd.mca.aftersale.widget.AfterSaleDetailSkuView;
import com.jd.mca.aftersale.widget.AfterSalePendingView;
import com.jd.mca.aftersale.widget.AfterSaleQuantityView;
import com.jd.mca.aftersale.widget.AfterSaleRefundView;
import com.jd.mca.aftersale.widget.AfterSaleReturnView;
import com.jd.mca.aftersale.widget.AfterSaleServiceView;
import com.jd.mca.aftersale.widget.AfterSaleStateView;
import com.jd.mca.widget.ErrorView;
import com.jd.mca.widget.JDTitleView;

public final class ActivityAftersaleDetailBinding implements ViewBinding {
  /**
   * The layout's root, handed back by getRoot; it is the view given to bind, cast to
   * RelativeLayout after the lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout afterSaleBottomLayout;

  @NonNull
  public final JDTitleView afterSaleTitleLayout;

  @NonNull
  public final AfterSaleStateView aftersaleAllStateView;

  @NonNull
  public final AfterSaleCurrentStateView aftersaleCurrentStateView;

  @NonNull
  public final AfterSalePendingView aftersalePendingView;

  @NonNull
  public final AfterSaleQuantityView aftersaleQuantityView;

  @NonNull
  public final AfterSaleRefundView aftersaleRefundView;

  @NonNull
  public final AfterSaleReturnView aftersaleReturnView;

  @NonNull
  public final AfterSaleServiceView aftersaleServiceView;

  @NonNull
  public final AfterSaleDetailSkuView aftersaleSkuView;

  @NonNull
  public final TextView cancelReturnTextview;

  @NonNull
  public final ErrorView loadErrorView;

  @NonNull
  public final AppBarLayout saleAppbarlayout;

  @NonNull
  public final CollapsingToolbarLayout saleCollapsingLayout;

  /**
   * Only bind calls this, after each argument has been found, so the fields are never null once an
   * instance exists.
   */
  private ActivityAftersaleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout afterSaleBottomLayout, @NonNull JDTitleView afterSaleTitleLayout,
      @NonNull AfterSaleStateView aftersaleAllStateView,
      @NonNull AfterSaleCurrentStateView aftersaleCurrentStateView,
      @NonNull AfterSalePendingView aftersalePendingView,
      @NonNull AfterSaleQuantityView aftersaleQuantityView,
      @NonNull AfterSaleRefundView aftersaleRefundView,
      @NonNull AfterSaleReturnView aftersaleReturnView,
      @NonNull AfterSaleServiceView aftersaleServiceView,
      @NonNull AfterSaleDetailSkuView aftersaleSkuView, @NonNull TextView cancelReturnTextview,
      @NonNull ErrorView loadErrorView, @NonNull AppBarLayout saleAppbarlayout,
      @NonNull CollapsingToolbarLayout saleCollapsingLayout) {
    this.rootView = rootView;
    this.afterSaleBottomLayout = afterSaleBottomLayout;
    this.afterSaleTitleLayout = afterSaleTitleLayout;
    this.aftersaleAllStateView = aftersaleAllStateView;
    this.aftersaleCurrentStateView = aftersaleCurrentStateView;
    this.aftersalePendingView = aftersalePendingView;
    this.aftersaleQuantityView = aftersaleQuantityView;
    this.aftersaleRefundView = aftersaleRefundView;
    this.aftersaleReturnView = aftersaleReturnView;
    this.aftersaleServiceView = aftersaleServiceView;
    this.aftersaleSkuView = aftersaleSkuView;
    this.cancelReturnTextview = cancelReturnTextview;
    this.loadErrorView = loadErrorView;
    this.saleAppbarlayout = saleAppbarlayout;
    this.saleCollapsingLayout = saleCollapsingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned on its own without parent layout
   * parameters.
   */
  @NonNull
  public static ActivityAftersaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAftersaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than the
    // parent, which bind needs; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_aftersale_detail, parent, false);
    // With attachToParent true the caller must pass a parent, or addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the detail layout's root; views are searched for under it, and the ids mix
   * camelCase and snake_case names as the layout defines them.
   */
  @NonNull
  public static ActivityAftersaleDetailBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so the value left in id after a break names
      // the failing view.
      id = R.id.afterSaleBottomLayout;
      LinearLayout afterSaleBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleBottomLayout == null) {
        break missingId;
      }

      id = R.id.afterSaleTitleLayout;
      JDTitleView afterSaleTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleTitleLayout == null) {
        break missingId;
      }

      id = R.id.aftersale_all_state_view;
      AfterSaleStateView aftersaleAllStateView = ViewBindings.findChildViewById(rootView, id);
      if (aftersaleAllStateView == null) {
        break missingId;
      }

      id = R.id.aftersale_current_state_view;
      AfterSaleCurrentStateView aftersaleCurrentStateView = ViewBindings.findChildViewById(rootView, id);
      if (aftersaleCurrentStateView == null) {
        break missingId;
      }

      id = R.id.aftersale_pending_view;
      AfterSalePendingView aftersalePendingView = ViewBindings.findChildViewById(rootView, id);
      if (aftersalePendingView == null) {
        break missingId;
      }

      id = R.id.aftersale_quantity_view;
      AfterSaleQuantityView aftersaleQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (aftersaleQuantityView == null) {
        break missingId;
      }

      id = R.id.aftersale_refund_view;
      AfterSaleRefundView aftersaleRefundView = ViewBindings.findChildViewById(rootView, id);
      if (aftersaleRefundView == null) {
        break missingId;
      }

      id = R.id.aftersale_return_view;
      AfterSaleReturnView aftersaleReturnView = ViewBindings.findChildViewById(rootView, id);
      if (aftersaleReturnView == null) {
        break missingId;
      }

      id = R.id.aftersale_service_view;
      AfterSaleServiceView aftersaleServiceView = ViewBindings.findChildViewById(rootView, id);
      if (aftersaleServiceView == null) {
        break missingId;
      }

      id = R.id.aftersale_sku_view;
      AfterSaleDetailSkuView aftersaleSkuView = ViewBindings.findChildViewById(rootView, id);
      if (aftersaleSkuView == null) {
        break missingId;
      }

      id = R.id.cancel_return_textview;
      TextView cancelReturnTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelReturnTextview == null) {
        break missingId;
      }

      // Order decides the message: if both load_error_view and sale_appbarlayout are missing, the
      // lookup stops here and only load_error_view is reported.
      id = R.id.load_error_view;
      ErrorView loadErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorView == null) {
        break missingId;
      }

      id = R.id.sale_appbarlayout;
      AppBarLayout saleAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (saleAppbarlayout == null) {
        break missingId;
      }

      id = R.id.sale_collapsing_layout;
      CollapsingToolbarLayout saleCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleCollapsingLayout == null) {
        break missingId;
      }

      // Only reached when none of the fourteen lookups broke out of the block.
      return new ActivityAftersaleDetailBinding((RelativeLayout) rootView, afterSaleBottomLayout,
          afterSaleTitleLayout, aftersaleAllStateView, aftersaleCurrentStateView,
          aftersalePendingView, aftersaleQuantityView, aftersaleRefundView, aftersaleReturnView,
          aftersaleServiceView, aftersaleSkuView, cancelReturnTextview, loadErrorView,
          saleAppbarlayout, saleCollapsingLayout);
    }
    // Runs only after a break; the id still held in id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
