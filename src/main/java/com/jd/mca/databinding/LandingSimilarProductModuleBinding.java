/*
 * Binds the landing_similar_product_module layout, whose root must be a LinearLayout, to typed
 * fields for four required children, including a RecyclerView and a LinearLayout. inflate builds
 * the layout detached, optionally adds it to a parent, and then calls bind on the new root. bind
 * checks the four IDs in order and returns a complete binding, or throws a NullPointerException
 * naming the first one it could not find. getRoot returns the root already typed as a
 * LinearLayout.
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

public final class LandingSimilarProductModuleBinding implements ViewBinding {
  /**
   * The layout's own root, not a parent container, typed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnViewMore;

  @NonNull
  public final RecyclerView rvSimilarProduct;

  @NonNull
  public final LinearLayout similarProductTitle;

  @NonNull
  public final TextView tvSimilarProductTitle;

  private LandingSimilarProductModuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnViewMore, @NonNull RecyclerView rvSimilarProduct,
      @NonNull LinearLayout similarProductTitle, @NonNull TextView tvSimilarProductTitle) {
    this.rootView = rootView;
    this.btnViewMore = btnViewMore;
    this.rvSimilarProduct = rvSimilarProduct;
    this.similarProductTitle = similarProductTitle;
    this.tvSimilarProductTitle = tvSimilarProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSimilarProductModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSimilarProductModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params and attachment is left to the
    // next step.
    View root = inflater.inflate(R.layout.landing_similar_product_module, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSimilarProductModuleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // A break leaves id at the failed lookup for the throw below. For example, if btn_view_more is
    // found but rv_similar_product is not, the message names rv_similar_product.
    missingId: {
      id = R.id.btn_view_more;
      TextView btnViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.rv_similar_product;
      RecyclerView rvSimilarProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarProduct == null) {
        break missingId;
      }

      id = R.id.similar_product_title;
      LinearLayout similarProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_similar_product_title;
      TextView tvSimilarProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarProductTitle == null) {
        break missingId;
      }

      // Reached only after all four views are found; the cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new LandingSimilarProductModuleBinding((LinearLayout) rootView, btnViewMore,
          rvSimilarProduct, similarProductTitle, tvSimilarProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
