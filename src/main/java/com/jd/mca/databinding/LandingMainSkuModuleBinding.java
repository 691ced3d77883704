/*
 * Binds the landing_main_sku_module layout, whose root must be a LinearLayout, to typed fields for
 * eight required children, some of them project widget classes such as SkuImageView and
 * NoTouchRecyclerView. inflate builds the layout as its own view tree, optionally adds it to a
 * parent, and passes the root to bind. bind resolves each child ID in a fixed order and either
 * returns a binding with every field set or throws a NullPointerException naming the first ID it
 * could not find. The root is stored as a LinearLayout, so getRoot needs no cast by the caller.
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
import com.jd.mca.widget.textview.SkuPriceTextView;

public final class LandingMainSkuModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basePriceTextview;

  @NonNull
  public final TextView btnAddCart;

  @NonNull
  public final LinearLayout mainSkuDetail;

  @NonNull
  public final SkuPriceTextView priceTextview;

  @NonNull
  public final NoTouchRecyclerView rvCoupon;

  @NonNull
  public final CardView skuImagePlaceholder;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuTitleTextview;

  /**
   * Private, so every instance comes from bind with all eight views already resolved.
   */
  private LandingMainSkuModuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basePriceTextview, @NonNull TextView btnAddCart,
      @NonNull LinearLayout mainSkuDetail, @NonNull SkuPriceTextView priceTextview,
      @NonNull NoTouchRecyclerView rvCoupon, @NonNull CardView skuImagePlaceholder,
      @NonNull SkuImageView skuImageView, @NonNull TextView skuTitleTextview) {
    this.rootView = rootView;
    this.basePriceTextview = basePriceTextview;
    this.btnAddCart = btnAddCart;
    this.mainSkuDetail = mainSkuDetail;
    this.priceTextview = priceTextview;
    this.rvCoupon = rvCoupon;
    this.skuImagePlaceholder = skuImagePlaceholder;
    this.skuImageView = skuImageView;
    this.skuTitleTextview = skuTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingMainSkuModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingMainSkuModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only supplies layout params;
    // attachment, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.landing_main_sku_module, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingMainSkuModuleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // A break carries id, still set to the failed lookup, down to the throw. For example, if
    // base_price_textview, btn_add_cart and main_sku_detail are found but price_textview is not,
    // the message names price_textview.
    missingId: {
      id = R.id.base_price_textview;
      TextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.btn_add_cart;
      TextView btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.main_sku_detail;
      LinearLayout mainSkuDetail = ViewBindings.findChildViewById(rootView, id);
      if (mainSkuDetail == null) {
        break missingId;
      }

      id = R.id.price_textview;
      // The lookup result is cast to SkuPriceTextView, so a view with this ID but another class
      // fails with a ClassCastException rather than a null.
      SkuPriceTextView priceTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceTextview == null) {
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

      id = R.id.sku_title_textview;
      TextView skuTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (skuTitleTextview == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if bind was given a root of another
      // class; it runs only after all eight lookups succeed.
      return new LandingMainSkuModuleBinding((LinearLayout) rootView, basePriceTextview, btnAddCart,
          mainSkuDetail, priceTextview, rvCoupon, skuImagePlaceholder, skuImageView,
          skuTitleTextview);
    }
    // getResourceName converts the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
