/*
 * Binds a popup layout with a RelativeLayout root. It holds a close icon, a content container, a
 * popup title, a ProductSimilarWaterfallView, and a stock time tip row with separate title and
 * content texts. Both inflate overloads end in bind after optionally adding the root to a parent
 * themselves. bind resolves the seven children in a fixed order, stopping at the first missing one
 * and throwing with its resource name. All references are final and fixed at construction, so a
 * binding always describes one inflated view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.product.widget.ProductSimilarWaterfallView;

/**
 * 有货无货推荐公共布局
 */
public final class ProductSimilarPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the id close_imageview, which the other popup bindings also use. Each bind searches only
   * beneath its own root, so a shared id does not mix up views from different popups.
   */
  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout llStockTimeTips;

  @NonNull
  public final ProductSimilarWaterfallView rvRecommend;

  @NonNull
  public final TextView tvPopSimilarTitle;

  @NonNull
  public final TextView tvStockTimeContent;

  @NonNull
  public final TextView tvStockTimeTitle;

  private ProductSimilarPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageview, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout llStockTimeTips, @NonNull ProductSimilarWaterfallView rvRecommend,
      @NonNull TextView tvPopSimilarTitle, @NonNull TextView tvStockTimeContent,
      @NonNull TextView tvStockTimeTitle) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.llStockTimeTips = llStockTimeTips;
    this.rvRecommend = rvRecommend;
    this.tvPopSimilarTitle = tvPopSimilarTitle;
    this.tvStockTimeContent = tvStockTimeContent;
    this.tvStockTimeTitle = tvStockTimeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSimilarPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSimilarPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants attachment, so the inflater
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.product_similar_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSimilarPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, starting with close_imageview and ending with
    // tv_stock_time_title. A break at any step skips the remaining lookups.
    missingId: {
      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_stock_time_tips;
      LinearLayout llStockTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (llStockTimeTips == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      // findChildViewById is generic, so the cast to ProductSimilarWaterfallView happens at this
      // assignment. A view with this id of another class throws ClassCastException instead of
      // returning null.
      ProductSimilarWaterfallView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_pop_similar_title;
      TextView tvPopSimilarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopSimilarTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_time_content;
      TextView tvStockTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_stock_time_title;
      TextView tvStockTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTimeTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and happens only after all seven children were
      // found.
      return new ProductSimilarPopLayoutBinding((RelativeLayout) rootView, closeImageview,
          contentLayout, llStockTimeTips, rvRecommend, tvPopSimilarTitle, tvStockTimeContent,
          tvStockTimeTitle);
    }
    // The break leaves id at the failing lookup, so the message names exactly one missing view
    // even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
