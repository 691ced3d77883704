/*
 * Binds the product detail layout, a ConstraintLayout root, to typed fields for its sixteen
 * required children. Most of these are app-specific product widgets; the rest are an app bar, a
 * nested scroll view, two recommendation containers, a state view and a toast view. inflate builds
 * the layout and passes its root to bind, and bind may also be called on a root inflated
 * elsewhere. bind looks up each child in the order the fields are declared. It returns a fully
 * populated binding only when all are present; otherwise it throws, naming the first absent ID.
 * The binding holds references only and drives no behaviour itself.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jd.mca.R;
import com.jd.mca.product.widget.ProductBannerView;
import com.jd.mca.product.widget.ProductBasicView;
import com.jd.mca.product.widget.ProductBottomView;
import com.jd.mca.product.widget.ProductCrossView;
import com.jd.mca.product.widget.ProductFeatureView;
import com.jd.mca.product.widget.ProductReviewView;
import com.jd.mca.product.widget.ProductServiceView;
import com.jd.mca.product.widget.ProductTitleView;
import com.jd.mca.product.widget.ProductVariationView;
import com.jd.mca.review.widget.ReviewListView;
import com.jd.mca.widget.SupportNestedScrollView;
import com.jd.mca.widget.ToastView;
import com.jd.mca.widget.stateview.StateView;

public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout productAppBarLayout;

  @NonNull
  public final ProductBannerView productBannerView;

  @NonNull
  public final ProductBasicView productBasicView;

  @NonNull
  public final ProductBottomView productBottomView;

  @NonNull
  public final ProductCrossView productCrossView;

  @NonNull
  public final ProductFeatureView productFeatureView;

  /**
   * Both recommendation containers are required: bind fails if either ID is absent from the
   * layout.
   */
  @NonNull
  public final FrameLayout productNoStockRecommend;

  @NonNull
  public final FrameLayout productNormalRecommend;

  @NonNull
  public final ReviewListView productReviewListView;

  @NonNull
  public final ProductReviewView productReviewView;

  @NonNull
  public final SupportNestedScrollView productScrollview;

  @NonNull
  public final ProductServiceView productServiceView;

  @NonNull
  public final ProductTitleView productTitleView;

  @NonNull
  public final ProductVariationView productVariationView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final ToastView toastView;

  /**
   * Private, so a binding can only come from bind, after every argument has been checked for null.
   */
  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout productAppBarLayout,
      @NonNull ProductBannerView productBannerView,
      @NonNull ProductBasicView productBasicView,
      @NonNull ProductBottomView productBottomView,
      @NonNull ProductCrossView productCrossView,
      @NonNull ProductFeatureView productFeatureView,
      @NonNull FrameLayout productNoStockRecommend,
      @NonNull FrameLayout productNormalRecommend,
      @NonNull ReviewListView productReviewListView,
      @NonNull ProductReviewView productReviewView,
      @NonNull SupportNestedScrollView productScrollview,
      @NonNull ProductServiceView productServiceView,
      @NonNull ProductTitleView productTitleView,
      @NonNull ProductVariationView productVariationView,
      @NonNull StateView stateView, @NonNull ToastView toastView) {
    this.rootView = rootView;
    this.productAppBarLayout = productAppBarLayout;
    this.productBannerView = productBannerView;
    this.productBasicView = productBasicView;
    this.productBottomView = productBottomView;
    this.productCrossView = productCrossView;
    this.productFeatureView = productFeatureView;
    this.productNoStockRecommend = productNoStockRecommend;
    this.productNormalRecommend = productNormalRecommend;
    this.productReviewListView = productReviewListView;
    this.productReviewView = productReviewView;
    this.productScrollview = productScrollview;
    this.productServiceView = productServiceView;
    this.productTitleView = productTitleView;
    this.productVariationView = productVariationView;
    this.stateView = stateView;
    this.toastView = toastView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from that parent while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    // When true, a non-null parent is needed, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Every step sets id first and then breaks on null. A layout lacking only product_review_view
    // therefore throws with that ID, and product_scrollview and the later views are never looked
    // up.
    missingId: {
      id = R.id.product_appBarLayout;
      // The lookup's generic result is cast on assignment, so a child of the wrong class under
      // this ID throws ClassCastException here rather than the missing-view error.
      AppBarLayout productAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (productAppBarLayout == null) {
        break missingId;
      }

      id = R.id.product_banner_view;
      ProductBannerView productBannerView = ViewBindings.findChildViewById(rootView, id);
      if (productBannerView == null) {
        break missingId;
      }

      id = R.id.product_basic_view;
      ProductBasicView productBasicView = ViewBindings.findChildViewById(rootView, id);
      if (productBasicView == null) {
        break missingId;
      }

      id = R.id.product_bottom_view;
      ProductBottomView productBottomView = ViewBindings.findChildViewById(rootView, id);
      if (productBottomView == null) {
        break missingId;
      }

      id = R.id.product_cross_view;
      ProductCrossView productCrossView = ViewBindings.findChildViewById(rootView, id);
      if (productCrossView == null) {
        break missingId;
      }

      id = R.id.product_feature_view;
      ProductFeatureView productFeatureView = ViewBindings.findChildViewById(rootView, id);
      if (productFeatureView == null) {
        break missingId;
      }

      id = R.id.product_no_stock_recommend;
      FrameLayout productNoStockRecommend = ViewBindings.findChildViewById(rootView, id);
      if (productNoStockRecommend == null) {
        break missingId;
      }

      id = R.id.product_normal_recommend;
      FrameLayout productNormalRecommend = ViewBindings.findChildViewById(rootView, id);
      if (productNormalRecommend == null) {
        break missingId;
      }

      id = R.id.product_review_list_view;
      ReviewListView productReviewListView = ViewBindings.findChildViewById(rootView, id);
      if (productReviewListView == null) {
        break missingId;
      }

      id = R.id.product_review_view;
      ProductReviewView productReviewView = ViewBindings.findChildViewById(rootView, id);
      if (productReviewView == null) {
        break missingId;
      }

      id = R.id.product_scrollview;
      SupportNestedScrollView productScrollview = ViewBindings.findChildViewById(rootView, id);
      if (productScrollview == null) {
        break missingId;
      }

      id = R.id.product_service_view;
      ProductServiceView productServiceView = ViewBindings.findChildViewById(rootView, id);
      if (productServiceView == null) {
        break missingId;
      }

      id = R.id.product_title_view;
      ProductTitleView productTitleView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleView == null) {
        break missingId;
      }

      id = R.id.product_variation_view;
      ProductVariationView productVariationView = ViewBindings.findChildViewById(rootView, id);
      if (productVariationView == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toast_view;
      ToastView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Swapping two of the same
      // type, such as the two FrameLayouts, still compiles but binds the wrong views.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, productAppBarLayout,
          productBannerView, productBasicView, productBottomView, productCrossView,
          productFeatureView, productNoStockRecommend, productNormalRecommend,
          productReviewListView, productReviewView, productScrollview, productServiceView,
          productTitleView, productVariationView, stateView, toastView);
    }
    // Reached only after a break; the resource name gives the message a readable ID instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
