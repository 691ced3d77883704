/*
 * Binds a product item in the order review pop-up: a product image and a count label inside its
 * own layout. itemLayout is not searched for by id; it is the root view itself cast to
 * RelativeLayout, so it and getRoot return the same object. bind throws a NullPointerException
 * naming the first of the three searched ids that is missing. The inflate overloads only inflate
 * the layout and delegate to bind.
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

public final class OrderReviewProductItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final TextView tvCount;

  private OrderReviewProductItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView ivProduct,
      @NonNull LinearLayout layoutCount, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivProduct = ivProduct;
    this.layoutCount = layoutCount;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReviewProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReviewProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds to parent only when asked; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.order_review_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReviewProductItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id lookups search only below the root, so the root's own view is taken by cast. A root
      // of another class fails here with a ClassCastException before any lookup runs.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.layout_count;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The same root instance is passed twice, once as rootView and once as itemLayout.
      return new OrderReviewProductItemViewBinding((RelativeLayout) rootView, itemLayout, ivProduct,
          layoutCount, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
