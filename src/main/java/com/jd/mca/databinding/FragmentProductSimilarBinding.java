/*
 * Binds the similar-products layout, a RelativeLayout root, to typed non-null fields. Its children
 * are a title bar, back, share and back-to-top images, a RecyclerView, a state view, a title text
 * and a plain View. inflate creates the layout and passes its root to bind, and bind can also wrap
 * a root inflated elsewhere. All eight children are required. bind returns the binding only after
 * all are found; otherwise it throws, naming the first missing ID in lookup order.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.stateview.StateView;

public final class FragmentProductSimilarBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with the RelativeLayout type that bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final ImageView ivHomeBackToTop;

  @NonNull
  public final RecyclerView rvSimilar;

  @NonNull
  public final ImageView shareImageview;

  @NonNull
  public final ConstraintLayout similarProductTitle;

  @NonNull
  public final StateView stateViewSimilarProduct;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBar;

  private FragmentProductSimilarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImageview, @NonNull ImageView ivHomeBackToTop,
      @NonNull RecyclerView rvSimilar, @NonNull ImageView shareImageview,
      @NonNull ConstraintLayout similarProductTitle, @NonNull StateView stateViewSimilarProduct,
      @NonNull TextView tvTitle, @NonNull View vStatusBar) {
    // Stores references only; the private constructor is reachable solely from bind.
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.ivHomeBackToTop = ivHomeBackToTop;
    this.rvSimilar = rvSimilar;
    this.shareImageview = shareImageview;
    this.similarProductTitle = similarProductTitle;
    this.stateViewSimilarProduct = stateViewSimilarProduct;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It is added to manually when attachToParent is true,
    // which then requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_product_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSimilarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups go in alphabetical ID order and reach views nested at any depth below the root. A
    // layout missing both rv_similar and tv_title reports rv_similar.
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.iv_home_back_to_top;
      ImageView ivHomeBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBackToTop == null) {
        break missingId;
      }

      id = R.id.rv_similar;
      RecyclerView rvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilar == null) {
        break missingId;
      }

      id = R.id.share_imageview;
      ImageView shareImageview = ViewBindings.findChildViewById(rootView, id);
      if (shareImageview == null) {
        break missingId;
      }

      id = R.id.similar_product_title;
      ConstraintLayout similarProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarProductTitle == null) {
        break missingId;
      }

      id = R.id.state_view_similar_product;
      StateView stateViewSimilarProduct = ViewBindings.findChildViewById(rootView, id);
      if (stateViewSimilarProduct == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      // Any view class is accepted under this ID, since the target type is View itself.
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentProductSimilarBinding((RelativeLayout) rootView, backImageview,
          ivHomeBackToTop, rvSimilar, shareImageview, similarProductTitle, stateViewSimilarProduct,
          tvTitle, vStatusBar);
    }
    // Reached only through a break; the resource name of the failing id makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
