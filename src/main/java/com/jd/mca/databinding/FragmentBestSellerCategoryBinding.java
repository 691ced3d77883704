/*
 * Binds the fragment_best_seller_category layout, a ConstraintLayout root with eight required
 * child views, to public final fields. The inflate overloads load the layout and defer to bind.
 * bind resolves each child id in turn and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find. A returned binding therefore always
 * holds every view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentBestSellerCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RxSmartRefreshLayout refreshView;

  @NonNull
  public final StateView resultState;

  @NonNull
  public final RecyclerView rvBestSellerCategory;

  @NonNull
  public final ImageView shareImageview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBar;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; the fields are never
   * reassigned afterwards.
   */
  private FragmentBestSellerCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageview, @NonNull ConstraintLayout clTitle,
      @NonNull RxSmartRefreshLayout refreshView, @NonNull StateView resultState,
      @NonNull RecyclerView rvBestSellerCategory, @NonNull ImageView shareImageview,
      @NonNull TextView tvTitle, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.clTitle = clTitle;
    this.refreshView = refreshView;
    this.resultState = resultState;
    this.rvBestSellerCategory = rvBestSellerCategory;
    this.shareImageview = shareImageview;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root comes back detached.
   */
  @NonNull
  public static FragmentBestSellerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestSellerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only shapes the layout params,
    // and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_best_seller_category, parent, false);
    // With attachToParent true the parent must be non-null; the view is added before bind, so it
    // stays in the parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order back_imageview, cl_title, refresh_view, result_state,
   * rv_best_seller_category, share_imageview, tv_title, v_status_bar. If result_state is absent,
   * the break happens with id still set to R.id.result_state, and the four later ids are never
   * checked, even if they are missing too.
   */
  @NonNull
  public static FragmentBestSellerCategoryBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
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

      id = R.id.rv_best_seller_category;
      RecyclerView rvBestSellerCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvBestSellerCategory == null) {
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

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Runs only after all eight views were found. Casting the argument to ConstraintLayout fails
      // with ClassCastException when bind is given a root of another type.
      return new FragmentBestSellerCategoryBinding((ConstraintLayout) rootView, backImageview,
          clTitle, refreshView, resultState, rvBestSellerCategory, shareImageview, tvTitle,
          vStatusBar);
    }
    // The numeric id is converted to its resource name so that the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
