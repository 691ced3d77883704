/*
 * Gives typed, non-null references to the views of the after-sale apply screen, whose root is a
 * RelativeLayout. The inflate methods inflate that layout, optionally add it to a parent, and hand
 * the root to bind. bind looks up fourteen child views by id and only then builds an instance
 * through the private constructor, so each public field is set once and is never null. If a lookup
 * fails, bind throws a NullPointerException naming the resource of the first missing id instead of
 * returning a partial binding.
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
import com.jd.mca.aftersale.widget.AfterSaleReasonView;
import com.jd.mca.aftersale.widget.AfterSaleRefundSkuView;
import com.jd.mca.aftersale.widget.AfterSaleReturnMethodView;
import com.jd.mca.aftersale.widget.AfterSaleStateView;
import com.jd.mca.aftersale.widget.AfterSaleUploadView;
import com.jd.mca.widget.ErrorView;
import com.jd.mca.widget.JDTitleView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ActivityAftersaleApplyBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts the view it is given to RelativeLayout once
   * all lookups succeed, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ErrorView applyErrorView;

  @NonNull
  public final AfterSaleReasonView applyReasonView;

  @NonNull
  public final AfterSaleReturnMethodView applyReturnMethodView;

  @NonNull
  public final AfterSaleRefundSkuView applySkuView;

  @NonNull
  public final AfterSaleStateView applyStateView;

  @NonNull
  public final AfterSaleUploadView applyUploadView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final JdFontTextView returnAmountTextview;

  @NonNull
  public final TextView returnTotalPriceTitle;

  @NonNull
  public final AppBarLayout saleAppbarlayout;

  @NonNull
  public final CollapsingToolbarLayout saleCollapsingLayout;

  @NonNull
  public final TextView submitTextview;

  @NonNull
  public final JDTitleView titleLayout;

  /**
   * Private, so bind is the only way to build an instance and every reference has been checked for
   * null before it is stored.
   */
  private ActivityAftersaleApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorView applyErrorView, @NonNull AfterSaleReasonView applyReasonView,
      @NonNull AfterSaleReturnMethodView applyReturnMethodView,
      @NonNull AfterSaleRefundSkuView applySkuView, @NonNull AfterSaleStateView applyStateView,
      @NonNull AfterSaleUploadView applyUploadView, @NonNull RelativeLayout bottomLayout,
      @NonNull LinearLayout contentLayout, @NonNull JdFontTextView returnAmountTextview,
      @NonNull TextView returnTotalPriceTitle, @NonNull AppBarLayout saleAppbarlayout,
      @NonNull CollapsingToolbarLayout saleCollapsingLayout, @NonNull TextView submitTextview,
      @NonNull JDTitleView titleLayout) {
    this.rootView = rootView;
    this.applyErrorView = applyErrorView;
    this.applyReasonView = applyReasonView;
    this.applyReturnMethodView = applyReturnMethodView;
    this.applySkuView = applySkuView;
    this.applyStateView = applyStateView;
    this.applyUploadView = applyUploadView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.returnAmountTextview = returnAmountTextview;
    this.returnTotalPriceTitle = returnTotalPriceTitle;
    this.saleAppbarlayout = saleAppbarlayout;
    this.saleCollapsingLayout = saleCollapsingLayout;
    this.submitTextview = submitTextview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout parameters from the layout
   * file are not applied by a parent.
   */
  @NonNull
  public static ActivityAftersaleApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAftersaleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the parent, when given, only supplies layout
    // parameters, and inflate returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_aftersale_apply, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the apply layout's root; each child is found by searching under it by
   * id.
   */
  @NonNull
  public static ActivityAftersaleApplyBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id not found; for
      // example a missing apply_sku_view leaves id at R.id.apply_sku_view while the four views
      // before it were found.
      id = R.id.apply_error_view;
      ErrorView applyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (applyErrorView == null) {
        break missingId;
      }

      id = R.id.apply_reason_view;
      AfterSaleReasonView applyReasonView = ViewBindings.findChildViewById(rootView, id);
      if (applyReasonView == null) {
        break missingId;
      }

      id = R.id.apply_return_method_view;
      AfterSaleReturnMethodView applyReturnMethodView = ViewBindings.findChildViewById(rootView, id);
      if (applyReturnMethodView == null) {
        break missingId;
      }

      id = R.id.apply_sku_view;
      AfterSaleRefundSkuView applySkuView = ViewBindings.findChildViewById(rootView, id);
      if (applySkuView == null) {
        break missingId;
      }

      id = R.id.apply_state_view;
      AfterSaleStateView applyStateView = ViewBindings.findChildViewById(rootView, id);
      if (applyStateView == null) {
        break missingId;
      }

      id = R.id.apply_upload_view;
      AfterSaleUploadView applyUploadView = ViewBindings.findChildViewById(rootView, id);
      if (applyUploadView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.return_amount_textview;
      JdFontTextView returnAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (returnAmountTextview == null) {
        break missingId;
      }

      id = R.id.return_total_price_title;
      TextView returnTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTotalPriceTitle == null) {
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

      id = R.id.submit_textview;
      TextView submitTextview = ViewBindings.findChildViewById(rootView, id);
      if (submitTextview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      JDTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ActivityAftersaleApplyBinding((RelativeLayout) rootView, applyErrorView,
          applyReasonView, applyReturnMethodView, applySkuView, applyStateView, applyUploadView,
          bottomLayout, contentLayout, returnAmountTextview, returnTotalPriceTitle,
          saleAppbarlayout, saleCollapsingLayout, submitTextview, titleLayout);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
