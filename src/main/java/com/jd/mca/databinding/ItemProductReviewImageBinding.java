/*
 * Wraps the item_product_review_image layout, a CardView root with one required ImageView, and
 * gives callers a typed reference to both. Both inflate overloads finish in bind, which is also
 * the entry point for a root inflated elsewhere.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemProductReviewImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView reviewImageview;

  private ItemProductReviewImageBinding(@NonNull CardView rootView,
      @NonNull ImageView reviewImageview) {
    this.rootView = rootView;
    this.reviewImageview = reviewImageview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the card itself. A true attachToParent
    // then adds it to parent, which in that case must be non-null.
    View root = inflater.inflate(R.layout.item_product_review_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReviewImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single lookup records its id first, so if review_imageview is absent the code after this
    // block can report it by name instead of returning a binding with a null field.
    missingId: {
      id = R.id.review_imageview;
      ImageView reviewImageview = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageview == null) {
        break missingId;
      }

      return new ItemProductReviewImageBinding((CardView) rootView, reviewImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
