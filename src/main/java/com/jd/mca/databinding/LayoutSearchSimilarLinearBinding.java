/*
 * Gives typed access to a layout whose root is a FrameLayout holding four SimilarSkuView children,
 * using the same child ids as the grid layout binding. inflate builds the tree and passes it to
 * bind. bind can also wrap a view inflated elsewhere, checking each id in turn and failing on the
 * first one that is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.search.widget.SimilarSkuView;

public final class LayoutSearchSimilarLinearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimilarSkuView similarSku1;

  @NonNull
  public final SimilarSkuView similarSku2;

  @NonNull
  public final SimilarSkuView similarSku3;

  @NonNull
  public final SimilarSkuView similarSku4;

  private LayoutSearchSimilarLinearBinding(@NonNull FrameLayout rootView,
      @NonNull SimilarSkuView similarSku1, @NonNull SimilarSkuView similarSku2,
      @NonNull SimilarSkuView similarSku3, @NonNull SimilarSkuView similarSku4) {
    this.rootView = rootView;
    this.similarSku1 = similarSku1;
    this.similarSku2 = similarSku2;
    this.similarSku3 = similarSku3;
    this.similarSku4 = similarSku4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchSimilarLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchSimilarLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so the returned view is the
    // FrameLayout root rather than the parent; addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_search_similar_linear, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchSimilarLinearBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.similar_sku1;
      SimilarSkuView similarSku1 = ViewBindings.findChildViewById(rootView, id);
      if (similarSku1 == null) {
        break missingId;
      }

      id = R.id.similar_sku2;
      SimilarSkuView similarSku2 = ViewBindings.findChildViewById(rootView, id);
      if (similarSku2 == null) {
        break missingId;
      }

      id = R.id.similar_sku3;
      SimilarSkuView similarSku3 = ViewBindings.findChildViewById(rootView, id);
      if (similarSku3 == null) {
        break missingId;
      }

      id = R.id.similar_sku4;
      SimilarSkuView similarSku4 = ViewBindings.findChildViewById(rootView, id);
      if (similarSku4 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a view that is not a
      // FrameLayout.
      return new LayoutSearchSimilarLinearBinding((FrameLayout) rootView, similarSku1, similarSku2,
          similarSku3, similarSku4);
    }
    // id holds the value set just before the failed lookup, for example R.id.similar_sku1 if the
    // first child is missing, since the later assignments are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
