/*
 * Holds typed references to the views of the product_basic_layout resource that callers work with:
 * name, prices, tax, stock, address and delivery lines, review summary, color and spec lists, the
 * pre-sale tip, and three nested section bindings. Either inflate overload builds the view tree
 * and passes it to bind. bind looks each required view up by id in a fixed order. For the three
 * included sections, it hands the found view to that section's own bind. The root must be a
 * LinearLayout, and any missing view, here or inside a section, makes bind throw, so no partly
 * filled instance is returned.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.textview.EllipsizeTextView;
import com.jd.mca.widget.textview.JdFontTextView;
import com.jd.mca.widget.textview.SkuPriceTextView;

public final class ProductBasicLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adTextview;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final RecyclerView colorRecyclerview;

  /**
   * A binding for the included flash section rather than a view. Its root view is
   * flashLayout.getRoot(), and its inner views are reached through its own fields.
   */
  @NonNull
  public final ProductBasicFlashLayoutBinding flashLayout;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Nested binding whose root, per its bind, must be a LinearLayout holding ll_promotion_content
   * and tv_more.
   */
  @NonNull
  public final ProductBasicPromotionLayoutBinding llPromotions;

  /**
   * Nested binding built from the view found under new_user_layout; that view must be a
   * ConstraintLayout containing the new-user price views.
   */
  @NonNull
  public final ProductBasicNewUserPriceLayoutBinding newUserLayout;

  @NonNull
  public final TextView noPriceTextview;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final LinearLayout productBasicLayoutBasicLayout;

  @NonNull
  public final SkuPriceTextView productBasicSkuprice;

  @NonNull
  public final TextView retailPriceTextview;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final LinearLayout skuNameSwitch;

  @NonNull
  public final EllipsizeTextView skuNameTextview;

  @NonNull
  public final LinearLayout skuPreSaleLayout;

  @NonNull
  public final TextView skuPreSaleTip;

  @NonNull
  public final RecyclerView specRecyclerview;

  @NonNull
  public final TextView stockTextview;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeliverPromise;

  @NonNull
  public final TextView tvDeliverTo;

  @NonNull
  public final TextView tvOutOfStockTimeTips;

  @NonNull
  public final TextView tvReviewAverageScore;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final ReviewStarView vReviewStar;

  /**
   * Private, so instances come only from bind. bind passes in the three section bindings it has
   * already built, not their raw views.
   */
  private ProductBasicLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView adTextview,
      @NonNull JdFontTextView basePriceTextview, @NonNull ConstraintLayout clAddress,
      @NonNull LinearLayout colorLayout, @NonNull RecyclerView colorRecyclerview,
      @NonNull ProductBasicFlashLayoutBinding flashLayout, @NonNull ImageView ivArrow,
      @NonNull ProductBasicPromotionLayoutBinding llPromotions,
      @NonNull ProductBasicNewUserPriceLayoutBinding newUserLayout, @NonNull TextView noPriceTextview,
      @NonNull RelativeLayout priceLayout, @NonNull LinearLayout productBasicLayoutBasicLayout,
      @NonNull SkuPriceTextView productBasicSkuprice, @NonNull TextView retailPriceTextview,
      @NonNull LinearLayout reviewLayout, @NonNull LinearLayout skuNameSwitch,
      @NonNull EllipsizeTextView skuNameTextview, @NonNull LinearLayout skuPreSaleLayout,
      @NonNull TextView skuPreSaleTip, @NonNull RecyclerView specRecyclerview,
      @NonNull TextView stockTextview, @NonNull TextView tvAddress,
      @NonNull TextView tvDeliverPromise, @NonNull TextView tvDeliverTo,
      @NonNull TextView tvOutOfStockTimeTips, @NonNull TextView tvReviewAverageScore,
      @NonNull TextView tvReviewCount, @NonNull TextView tvTax,
      @NonNull ReviewStarView vReviewStar) {
    this.rootView = rootView;
    this.adTextview = adTextview;
    this.basePriceTextview = basePriceTextview;
    this.clAddress = clAddress;
    this.colorLayout = colorLayout;
    this.colorRecyclerview = colorRecyclerview;
    this.flashLayout = flashLayout;
    this.ivArrow = ivArrow;
    this.llPromotions = llPromotions;
    this.newUserLayout = newUserLayout;
    this.noPriceTextview = noPriceTextview;
    this.priceLayout = priceLayout;
    this.productBasicLayoutBasicLayout = productBasicLayoutBasicLayout;
    this.productBasicSkuprice = productBasicSkuprice;
    this.retailPriceTextview = retailPriceTextview;
    this.reviewLayout = reviewLayout;
    this.skuNameSwitch = skuNameSwitch;
    this.skuNameTextview = skuNameTextview;
    this.skuPreSaleLayout = skuPreSaleLayout;
    this.skuPreSaleTip = skuPreSaleTip;
    this.specRecyclerview = specRecyclerview;
    this.stockTextview = stockTextview;
    this.tvAddress = tvAddress;
    this.tvDeliverPromise = tvDeliverPromise;
    this.tvDeliverTo = tvDeliverTo;
    this.tvOutOfStockTimeTips = tvOutOfStockTimeTips;
    this.tvReviewAverageScore = tvReviewAverageScore;
    this.tvReviewCount = tvReviewCount;
    this.tvTax = tvTax;
    this.vReviewStar = vReviewStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout; the roots of the three sections are reached through their
    // own bindings instead.
    return rootView;
  }

  @NonNull
  public static ProductBasicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBasicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because inflating with attachToRoot true
    // would return the parent instead of this layout's root. The parent only shapes the layout
    // params here, and attaching happens below. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_basic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so a layout edit that removes one
    // of these views fails here at runtime.
    return bind(root);
  }

  @NonNull
  public static ProductBasicLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of these lookups decides which id is reported when several are missing. id is set
    // before each search, and a break leaves it at the first one not found.
    missingId: {
      id = R.id.ad_textview;
      TextView adTextview = ViewBindings.findChildViewById(rootView, id);
      if (adTextview == null) {
        break missingId;
      }

      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.color_layout;
      LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.color_recyclerview;
      RecyclerView colorRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerview == null) {
        break missingId;
      }

      // Found as a plain View, because its concrete type is only checked by the nested bind.
      id = R.id.flash_layout;
      View flashLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLayout == null) {
        break missingId;
      }
      // The nested bind searches within the flash section. It may throw its own
      // NullPointerException naming an id inside that section, such as countdown_view. It throws
      // ClassCastException unless this view is a ConstraintLayout. In either case the lookups
      // after this point are never reached.
      ProductBasicFlashLayoutBinding binding_flashLayout = ProductBasicFlashLayoutBinding.bind(flashLayout);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_promotions;
      View llPromotions = ViewBindings.findChildViewById(rootView, id);
      if (llPromotions == null) {
        break missingId;
      }
      // Same pattern as the flash section: the promotion bind needs this view to be a LinearLayout
      // with both of its children present.
      ProductBasicPromotionLayoutBinding binding_llPromotions = ProductBasicPromotionLayoutBinding.bind(llPromotions);

      id = R.id.new_user_layout;
      View newUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (newUserLayout == null) {
        break missingId;
      }
      // The new-user bind needs a ConstraintLayout root that contains new_user_base_price_textview
      // and product_basic_new_user_price.
      ProductBasicNewUserPriceLayoutBinding binding_newUserLayout = ProductBasicNewUserPriceLayoutBinding.bind(newUserLayout);

      id = R.id.no_price_textview;
      TextView noPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (noPriceTextview == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // Looked up as a child like the others, so this id must belong to a view below the root, not
      // to the root itself.
      id = R.id.product_basic_layout_basic_layout;
      LinearLayout productBasicLayoutBasicLayout = ViewBindings.findChildViewById(rootView, id);
      if (productBasicLayoutBasicLayout == null) {
        break missingId;
      }

      id = R.id.product_basic_skuprice;
      SkuPriceTextView productBasicSkuprice = ViewBindings.findChildViewById(rootView, id);
      if (productBasicSkuprice == null) {
        break missingId;
      }

      id = R.id.retail_price_textview;
      TextView retailPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (retailPriceTextview == null) {
        break missingId;
      }

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.sku_name_switch;
      LinearLayout skuNameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (skuNameSwitch == null) {
        break missingId;
      }

      id = R.id.sku_name_textview;
      EllipsizeTextView skuNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextview == null) {
        break missingId;
      }

      id = R.id.sku_pre_sale_layout;
      LinearLayout skuPreSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (skuPreSaleLayout == null) {
        break missingId;
      }

      id = R.id.sku_pre_sale_tip;
      TextView skuPreSaleTip = ViewBindings.findChildViewById(rootView, id);
      if (skuPreSaleTip == null) {
        break missingId;
      }

      id = R.id.spec_recyclerview;
      RecyclerView specRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (specRecyclerview == null) {
        break missingId;
      }

      id = R.id.stock_textview;
      TextView stockTextview = ViewBindings.findChildViewById(rootView, id);
      if (stockTextview == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_deliver_promise;
      TextView tvDeliverPromise = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverPromise == null) {
        break missingId;
      }

      id = R.id.tv_deliver_to;
      TextView tvDeliverTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverTo == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock_time_tips;
      TextView tvOutOfStockTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStockTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_review_average_score;
      TextView tvReviewAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAverageScore == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all required views and all three
      // sections were found.
      id = R.id.v_review_star;
      ReviewStarView vReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. The three section arguments are the bindings built
      // above, not the views found for them.
      return new ProductBasicLayoutBinding((LinearLayout) rootView, adTextview, basePriceTextview,
          clAddress, colorLayout, colorRecyclerview, binding_flashLayout, ivArrow, binding_llPromotions,
          binding_newUserLayout, noPriceTextview, priceLayout, productBasicLayoutBasicLayout,
          productBasicSkuprice, retailPriceTextview, reviewLayout, skuNameSwitch, skuNameTextview,
          skuPreSaleLayout, skuPreSaleTip, specRecyclerview, stockTextview, tvAddress,
          tvDeliverPromise, tvDeliverTo, tvOutOfStockTimeTips, tvReviewAverageScore, tvReviewCount,
          tvTax, vReviewStar);
    }
    // Converts the id left by the break into its full resource name, in the form package:id/tv_tax
    // when only tv_tax was absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
