/*
 * Binds the landing_page_product layout, whose root must be a LinearLayout, to typed fields for
 * four required children. inflate creates the layout as a detached tree, adds it to a parent only
 * when attachToParent is true, and hands the root to bind. bind looks up base_price_textview,
 * rvCoupon, sku_image_placeholder and sku_image_view in that order, and the first missing one
 * makes it throw a NullPointerException naming that ID. These IDs also appear in
 * LandingMainSkuModuleBinding, but each binding only searches the root it is given.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.NoTouchRecyclerView;
import com.jd.mca.widget.sku.SkuImageView;

public final class LandingPageProductBinding implements ViewBinding {
  /**
   * The layout's own root, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basePriceTextview;

  @NonNull
  public final NoTouchRecyclerView rvCoupon;

  @NonNull
  public final CardView skuImagePlaceholder;

  @NonNull
  public final SkuImageView skuImageView;

  private LandingPageProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basePriceTextview, @NonNull NoTouchRecyclerView rvCoupon,
      @NonNull CardView skuImagePlaceholder, @NonNull SkuImageView skuImageView) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.rvCoupon = rvCoupon;
    this.skuImagePlaceholder = skuImagePlaceholder;
    this.skuImageView = skuImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPageProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingPageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; any attachment happens just
    // below.
    View root = inflater.inflate(R.layout.landing_page_product, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPageProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // A break skips the return, so the throw reports the ID left in id. For example, if
    // base_price_textview is found but rvCoupon is not, the message names rvCoupon.
    missingId: {
      id = R.id.base_price_textview;
      TextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      NoTouchRecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.sku_image_placeholder;
      CardView skuImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (skuImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.sku_image_view;
      SkuImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws a ClassCastException if the root
      // is not a LinearLayout.
      return new LandingPageProductBinding((LinearLayout) rootView, basePriceTextview, rvCoupon,
          skuImagePlaceholder, skuImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
