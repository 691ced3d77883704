/*
 * Binds a similar-products section: a LinearLayout root holding a title TextView and a
 * RecyclerView. inflate creates the root detached, attaches it only when asked, and binds it. bind
 * checks that both children exist before building the holder, and otherwise throws with the
 * missing id's name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ProductSimilarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPdSimilar;

  @NonNull
  public final TextView tvPdSimilarTitle;

  private ProductSimilarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPdSimilar, @NonNull TextView tvPdSimilarTitle) {
    this.rootView = rootView;
    this.rvPdSimilar = rvPdSimilar;
    this.tvPdSimilarTitle = tvPdSimilarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the concrete LinearLayout, so callers can add or size the whole section without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ProductSimilarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSimilarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_similar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSimilarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written. If both children are missing, only rv_pd_similar is
    // reported, because the first break leaves the block.
    missingId: {
      id = R.id.rv_pd_similar;
      RecyclerView rvPdSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rvPdSimilar == null) {
        break missingId;
      }

      id = R.id.tv_pd_similar_title;
      TextView tvPdSimilarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPdSimilarTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Another root type throws
      // ClassCastException even after both children were found.
      return new ProductSimilarLayoutBinding((LinearLayout) rootView, rvPdSimilar,
          tvPdSimilarTitle);
    }
    // getResourceName itself throws if the id is unknown to the root's resources, so the id lookup
    // depends on the view's Resources holding this package's ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
