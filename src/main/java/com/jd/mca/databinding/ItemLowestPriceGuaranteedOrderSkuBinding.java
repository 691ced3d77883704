/*
 * Holds typed references to the item_lowest_price_guaranteed_order_sku layout: a ConstraintLayout
 * root with an EditText, an ImageView, two TextViews and a plain View. inflate builds the tree and
 * hands its root to bind. bind looks up the five children in order and stops at the first that is
 * absent. It then either throws a NullPointerException naming that ID or builds the binding
 * through the private constructor. Fields are final and set once.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemLowestPriceGuaranteedOrderSkuBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvComparisonProduct;

  @NonNull
  public final TextView tvTheProduct;

  /**
   * Typed only as View, so any kind of view under v_divider is accepted.
   */
  @NonNull
  public final View vDivider;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private ItemLowestPriceGuaranteedOrderSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull ImageView imageView,
      @NonNull TextView tvComparisonProduct, @NonNull TextView tvTheProduct,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.tvComparisonProduct = tvComparisonProduct;
    this.tvTheProduct = tvTheProduct;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLowestPriceGuaranteedOrderSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attach, so it returns the layout root; attaching is done
   * afterwards. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemLowestPriceGuaranteedOrderSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lowest_price_guaranteed_order_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLowestPriceGuaranteedOrderSkuBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each lookup first records its ID in id, so a break leaves id naming the missing view. With
    // editText present but imageView absent, id ends as R.id.imageView.
    missingId: {
      id = R.id.editText;
      // The result is cast to the declared type at assignment, so a view of another kind under
      // this ID throws ClassCastException here rather than reporting a missing ID.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_comparison_product;
      TextView tvComparisonProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvComparisonProduct == null) {
        break missingId;
      }

      id = R.id.tv_the_product;
      TextView tvTheProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTheProduct == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; a root that is not a ConstraintLayout fails
      // at this cast.
      return new ItemLowestPriceGuaranteedOrderSkuBinding((ConstraintLayout) rootView, editText,
          imageView, tvComparisonProduct, tvTheProduct, vDivider);
    }
    // Turns the numeric ID into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
