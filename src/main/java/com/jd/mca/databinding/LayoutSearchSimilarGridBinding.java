/*
 * Gives typed access to a layout with a CardView root and four SimilarSkuView children. Both
 * inflate methods create the view tree and hand it to bind, which can also be called on a view
 * that is already inflated. bind fetches each child by id in a fixed order and builds the instance
 * only when all four exist; otherwise it throws.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.search.widget.SimilarSkuView;

public final class LayoutSearchSimilarGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimilarSkuView similarSku1;

  @NonNull
  public final SimilarSkuView similarSku2;

  @NonNull
  public final SimilarSkuView similarSku3;

  @NonNull
  public final SimilarSkuView similarSku4;

  private LayoutSearchSimilarGridBinding(@NonNull CardView rootView,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchSimilarGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchSimilarGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it size the root with the
    // parent's layout params while still returning the CardView itself, which is what bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_search_similar_grid, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchSimilarGridBinding bind(@NonNull View rootView) {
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

      // Throws ClassCastException if rootView is not a CardView, even when all four children were
      // found.
      return new LayoutSearchSimilarGridBinding((CardView) rootView, similarSku1, similarSku2,
          similarSku3, similarSku4);
    }
    // Reached only by a break, so id still names the lookup that failed; if similar_sku3 is
    // absent, id stays R.id.similar_sku3 and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
