/*
 * Binds product_promotion_layout to a LinearLayout root holding an ImageView and two
 * RecyclerViews, one under promotion_recyclerview and one under rvCouponList. inflate creates the
 * tree, attaches it only on request, and hands the root to bind. bind resolves the three children
 * in order and either builds the binding or throws a NullPointerException naming the first id not
 * found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ProductPromotionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView promotionMoreImageview;

  @NonNull
  public final RecyclerView promotionRecyclerview;

  @NonNull
  public final RecyclerView rvCouponList;

  private ProductPromotionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView promotionMoreImageview,
      @NonNull RecyclerView promotionRecyclerview, @NonNull RecyclerView rvCouponList) {
    this.rootView = rootView;
    this.promotionMoreImageview = promotionMoreImageview;
    this.promotionRecyclerview = promotionRecyclerview;
    this.rvCouponList = rvCouponList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; a true attachToParent is honored by addView below, which throws
    // if parent is null.
    View root = inflater.inflate(R.layout.product_promotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPromotionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, it identifies which child was
    // missing.
    missingId: {
      id = R.id.promotion_more_imageview;
      ImageView promotionMoreImageview = ViewBindings.findChildViewById(rootView, id);
      if (promotionMoreImageview == null) {
        break missingId;
      }

      id = R.id.promotion_recyclerview;
      RecyclerView promotionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (promotionRecyclerview == null) {
        break missingId;
      }

      // The resource id is camel case, so it is R.id.rvCouponList and not a snake-case name.
      id = R.id.rvCouponList;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // three lookups succeed.
      return new ProductPromotionLayoutBinding((LinearLayout) rootView, promotionMoreImageview,
          promotionRecyclerview, rvCouponList);
    }
    // Converts the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
