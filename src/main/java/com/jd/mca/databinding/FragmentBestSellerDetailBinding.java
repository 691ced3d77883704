/*
 * Binds the fragment_best_seller_detail layout, a ConstraintLayout root with nine required
 * descendants, to public final fields. inflate creates the hierarchy, optionally adds it to a
 * parent, then calls bind. bind searches for each id in a fixed sequence, stops at the first one
 * that is not found and reports it through a NullPointerException. Otherwise it passes every view
 * to the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.layout.RxSmartRefreshLayout;
import com.jd.mca.widget.stateview.StateView;

public final class FragmentBestSellerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RxSmartRefreshLayout refreshView;

  @NonNull
  public final StateView resultState;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final ImageView shareImageview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vStatusBar;

  /**
   * Stores the views bind found. The private constructor keeps every binding complete, because
   * bind is the only path that creates one.
   */
  private FragmentBestSellerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageview, @NonNull LinearLayout llTitle,
      @NonNull RxSmartRefreshLayout refreshView, @NonNull StateView resultState,
      @NonNull RecyclerView rvSku, @NonNull ImageView shareImageview, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.llTitle = llTitle;
    this.refreshView = refreshView;
    this.resultState = resultState;
    this.rvSku = rvSku;
    this.shareImageview = shareImageview;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Exposes the root under its concrete ConstraintLayout type rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestSellerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestSellerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false here gives the root layout params from that parent without
    // attaching it; attaching follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_best_seller_detail, parent, false);
    // addView on a null parent would throw, so attachToParent true requires a parent. Adding
    // happens before bind, so a failing bind leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among rootView's descendants, not rootView itself. Because the checks run
   * in declaration order, a layout missing both tv_title and v_divider produces a message naming
   * tv_title, the earlier of the two.
   */
  @NonNull
  public static FragmentBestSellerDetailBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      RxSmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.result_state;
      StateView resultState = ViewBindings.findChildViewById(rootView, id);
      if (resultState == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.share_imageview;
      ImageView shareImageview = ViewBindings.findChildViewById(rootView, id);
      if (shareImageview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point. The root cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentBestSellerDetailBinding((ConstraintLayout) rootView, backImageview,
          llTitle, refreshView, resultState, rvSku, shareImageview, tvTitle, vDivider, vStatusBar);
    }
    // getResourceName maps the integer id held at the failing step to a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
