/*
 * Binds eleven child views of product_banner_layout after the layout is inflated straight into a
 * caller's parent. inflate adds the layout to the given parent and binds the parent itself, so
 * getRoot returns that parent rather than a new view. bind searches below its argument for the
 * eleven children in a fixed order and throws NullPointerException naming the first ID not found.
 * An instance therefore exists only when every one of them is present.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jd.mca.R;

public final class ProductBannerLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate, this is the caller's parent, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Paging view from androidx; the assignment in bind casts the found view to ViewPager2.
   */
  @NonNull
  public final ViewPager2 bannerViewpager;

  @NonNull
  public final TextView countTextview;

  @NonNull
  public final TextView currentTextview;

  /**
   * 生鲜
   */
  @NonNull
  public final ImageView ivFreshFlag;

  /**
   * 全球购
   */
  @NonNull
  public final ImageView ivGlobalFlag;

  @NonNull
  public final ImageView ivProductLabel;

  @NonNull
  public final LinearLayout layoutPdMark;

  @NonNull
  public final TextView separatorTextview;

  @NonNull
  public final TextView tvPdMarkContent;

  @NonNull
  public final TextView tvPdMarkTitle;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View vStatusBar;

  private ProductBannerLayoutBinding(@NonNull View rootView,
      @NonNull ViewPager2 bannerViewpager, @NonNull TextView countTextview,
      @NonNull TextView currentTextview, @NonNull ImageView ivFreshFlag,
      @NonNull ImageView ivGlobalFlag, @NonNull ImageView ivProductLabel,
      @NonNull LinearLayout layoutPdMark, @NonNull TextView separatorTextview,
      @NonNull TextView tvPdMarkContent, @NonNull TextView tvPdMarkTitle,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.bannerViewpager = bannerViewpager;
    this.countTextview = countTextview;
    this.currentTextview = currentTextview;
    this.ivFreshFlag = ivFreshFlag;
    this.ivGlobalFlag = ivGlobalFlag;
    this.ivProductLabel = ivProductLabel;
    this.layoutPdMark = layoutPdMark;
    this.separatorTextview = separatorTextview;
    this.tvPdMarkContent = tvPdMarkContent;
    this.tvPdMarkTitle = tvPdMarkTitle;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so there is no attachToParent flag and no
    // addView step.
    inflater.inflate(R.layout.product_banner_layout, parent);
    // The parent, now holding the inflated views, becomes the root passed to bind.
    return bind(parent);
  }

  @NonNull
  public static ProductBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, with id left at the
    // ID that failed.
    missingId: {
      id = R.id.banner_viewpager;
      ViewPager2 bannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewpager == null) {
        break missingId;
      }

      id = R.id.count_textview;
      TextView countTextview = ViewBindings.findChildViewById(rootView, id);
      if (countTextview == null) {
        break missingId;
      }

      id = R.id.current_textview;
      TextView currentTextview = ViewBindings.findChildViewById(rootView, id);
      if (currentTextview == null) {
        break missingId;
      }

      id = R.id.iv_fresh_flag;
      ImageView ivFreshFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFreshFlag == null) {
        break missingId;
      }

      id = R.id.iv_global_flag;
      ImageView ivGlobalFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalFlag == null) {
        break missingId;
      }

      id = R.id.iv_product_label;
      ImageView ivProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivProductLabel == null) {
        break missingId;
      }

      id = R.id.layout_pd_mark;
      LinearLayout layoutPdMark = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdMark == null) {
        break missingId;
      }

      id = R.id.separator_textview;
      TextView separatorTextview = ViewBindings.findChildViewById(rootView, id);
      if (separatorTextview == null) {
        break missingId;
      }

      id = R.id.tv_pd_mark_content;
      TextView tvPdMarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPdMarkContent == null) {
        break missingId;
      }

      id = R.id.tv_pd_mark_title;
      TextView tvPdMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPdMarkTitle == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView is passed uncast, so any parent
      // type works.
      return new ProductBannerLayoutBinding(rootView, bannerViewpager, countTextview,
          currentTextview, ivFreshFlag, ivGlobalFlag, ivProductLabel, layoutPdMark,
          separatorTextview, tvPdMarkContent, tvPdMarkTitle, vStatusBar);
    }
    // Turns the numeric ID into its resource name so the message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
