/*
 * Binds the cart recommendation pop-up layout, whose root is a RelativeLayout, to typed fields:
 * back icon, hint search view, recommendation container and list, pickup row with its progress bar
 * and text, and a notice text. inflate creates the tree and then delegates to bind. bind accepts
 * any root view and resolves every child id in a fixed order. The first child that is not found
 * stops binding with a NullPointerException naming its id. Otherwise the private constructor
 * stores the root and all eight children.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.LoopHintView;

public final class CartRecommendPopLayoutBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given view to RelativeLayout, so a root of another type fails
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LoopHintView layoutCartRecommendSearch;

  /**
   * A RelativeLayout inside the tree, found by its own id, and distinct from the root.
   */
  @NonNull
  public final RelativeLayout llCartRecommend;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final ProgressBar pbPickup;

  @NonNull
  public final RecyclerView rvCartRecommend;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPickup;

  private CartRecommendPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LoopHintView layoutCartRecommendSearch,
      @NonNull RelativeLayout llCartRecommend, @NonNull LinearLayout llPickup,
      @NonNull ProgressBar pbPickup, @NonNull RecyclerView rvCartRecommend,
      @NonNull TextView tvNotice, @NonNull TextView tvPickup) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutCartRecommendSearch = layoutCartRecommendSearch;
    this.llCartRecommend = llCartRecommend;
    this.llPickup = llPickup;
    this.pbPickup = pbPickup;
    this.rvCartRecommend = rvCartRecommend;
    this.tvNotice = tvNotice;
    this.tvPickup = tvPickup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartRecommendPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartRecommendPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater only uses parent for layout
    // params. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.cart_recommend_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartRecommendPopLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // Lookups run in field order, and each assigns id first, so a break leaves id pointing at the
    // first view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_cart_recommend_search;
      LoopHintView layoutCartRecommendSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCartRecommendSearch == null) {
        break missingId;
      }

      id = R.id.ll_cart_recommend;
      RelativeLayout llCartRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llCartRecommend == null) {
        break missingId;
      }

      id = R.id.ll_pickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.pb_pickup;
      ProgressBar pbPickup = ViewBindings.findChildViewById(rootView, id);
      if (pbPickup == null) {
        break missingId;
      }

      id = R.id.rv_cart_recommend;
      RecyclerView rvCartRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvCartRecommend == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_pickup;
      TextView tvPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded. The cast of rootView is the last point where a
      // wrong root type can fail.
      return new CartRecommendPopLayoutBinding((RelativeLayout) rootView, ivBack,
          layoutCartRecommendSearch, llCartRecommend, llPickup, pbPickup, rvCartRecommend,
          tvNotice, tvPickup);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
