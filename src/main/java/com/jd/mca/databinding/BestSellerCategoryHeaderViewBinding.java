/*
 * Binds a header layout whose ConstraintLayout root holds an ImageView and two TextViews. Callers
 * get a binding either by inflating through one of two overloads or by passing an existing root to
 * bind. bind resolves all three children by id, in order, and throws naming the first one that is
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class BestSellerCategoryHeaderViewBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout so getRoot can return the concrete type without a cast at call
   * sites.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBestSellerBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private BestSellerCategoryHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBestSellerBg, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBestSellerBg = ivBestSellerBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestSellerCategoryHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent is false and no addView is attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestSellerCategoryHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand keeps the attach decision in one flag while still
    // using parent for layout params.
    View root = inflater.inflate(R.layout.best_seller_category_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestSellerCategoryHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_best_seller_bg, tv_content, tv_title; if only tv_title is missing, the first
    // two succeed and id is R.id.tv_title at the throw.
    missingId: {
      id = R.id.iv_best_seller_bg;
      ImageView ivBestSellerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBestSellerBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the root has another type.
      return new BestSellerCategoryHeaderViewBinding((ConstraintLayout) rootView, ivBestSellerBg,
          tvContent, tvTitle);
    }
    // The resource name of the saved id is added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
