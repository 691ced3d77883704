/*
 * Gives typed access to a small layout with a LinearLayout root, a ScaleImageView and a TextView.
 * inflate creates the view tree and optionally attaches it, then bind finds the two children by
 * id, image first, and throws if either is not present.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.ScaleImageView;

public final class LayoutSearchSimilarSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView ivSkuPic;

  @NonNull
  public final TextView tvSkuPrice;

  private LayoutSearchSimilarSkuBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleImageView ivSkuPic, @NonNull TextView tvSkuPrice) {
    this.rootView = rootView;
    this.ivSkuPic = ivSkuPic;
    this.tvSkuPrice = tvSkuPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchSimilarSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchSimilarSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflated LinearLayout is what gets
    // returned, and it is attached afterwards only if asked.
    View root = inflater.inflate(R.layout.layout_search_similar_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchSimilarSkuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_sku_pic;
      ScaleImageView ivSkuPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuPic == null) {
        break missingId;
      }

      id = R.id.tv_sku_price;
      TextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new LayoutSearchSimilarSkuBinding((LinearLayout) rootView, ivSkuPic, tvSkuPrice);
    }
    // If the image is found but the price text is not, id is R.id.tv_sku_price at this point, so
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
