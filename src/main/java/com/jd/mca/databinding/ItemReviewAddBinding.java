/*
 * Binds the review-entry row layout to typed fields, so callers can reach its photo list, count
 * text, edit box, item image, item name text and star view without repeated lookups. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when all six are found. The first child
 * that is missing stops the search and raises an exception naming its resource, so a layout that
 * loses an id fails at bind time instead of later.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.sku.SkuImageView;

public final class ItemReviewAddBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given root to LinearLayout, so the layout's top
   * element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView photoRecyclerview;

  @NonNull
  public final TextView reviewCountTextview;

  @NonNull
  public final EditText reviewEdittext;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final ReviewStarView vReviewStar;

  /**
   * Private, so instances come only from bind, after every child has been checked as non-null.
   */
  private ItemReviewAddBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView photoRecyclerview, @NonNull TextView reviewCountTextview,
      @NonNull EditText reviewEdittext, @NonNull SkuImageView skuImageView,
      @NonNull TextView skuNameTextview, @NonNull ReviewStarView vReviewStar) {
    this.rootView = rootView;
    this.photoRecyclerview = photoRecyclerview;
    this.reviewCountTextview = reviewCountTextview;
    this.reviewEdittext = reviewEdittext;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.vReviewStar = vReviewStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container. This suits
   * callers that attach the view themselves.
   */
  @NonNull
  public static ItemReviewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects.
    // When attachToParent is true the root is added afterwards, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_review_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. At that
    // point id holds the first child that was not found.
    missingId: {
      id = R.id.photo_recyclerview;
      RecyclerView photoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerview == null) {
        break missingId;
      }

      id = R.id.review_count_textview;
      TextView reviewCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTextview == null) {
        break missingId;
      }

      id = R.id.review_edittext;
      EditText reviewEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reviewEdittext == null) {
        break missingId;
      }

      id = R.id.sku_image_view;
      SkuImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      id = R.id.sku_name_textview;
      TextView skuNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextview == null) {
        break missingId;
      }

      id = R.id.v_review_star;
      ReviewStarView vReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ItemReviewAddBinding((LinearLayout) rootView, photoRecyclerview,
          reviewCountTextview, reviewEdittext, skuImageView, skuNameTextview, vReviewStar);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // edit box is reported by its review_edittext name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
