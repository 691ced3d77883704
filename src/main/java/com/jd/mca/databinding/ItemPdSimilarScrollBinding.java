/*
 * Wraps the item_pd_similar_scroll layout, whose root is a CardView. It holds six required child
 * views, including the RecyclerView rvCoupon and the FrameLayout addCartImageview. bind is public,
 * so an existing view can be bound directly. It fails fast with the first absent id rather than
 * returning a partial binding.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemPdSimilarScrollBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout addCartImageview;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final JdFontTextView discountPriceTextview;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  private ItemPdSimilarScrollBinding(@NonNull CardView rootView,
      @NonNull FrameLayout addCartImageview, @NonNull JdFontTextView basePriceTextview,
      @NonNull JdFontTextView discountPriceTextview, @NonNull RecyclerView rvCoupon,
      @NonNull SkuImageView skuImageView, @NonNull TextView skuNameTextview) {
    this.rootView = rootView;
    this.addCartImageview = addCartImageview;
    this.basePriceTextview = basePriceTextview;
    this.discountPriceTextview = discountPriceTextview;
    this.rvCoupon = rvCoupon;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdSimilarScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdSimilarScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the CardView itself and not the parent.
    // Attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.item_pd_similar_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdSimilarScrollBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the failing
    // view. add_cart_imageview is checked first and sku_name_textview last.
    missingId: {
      id = R.id.add_cart_imageview;
      FrameLayout addCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (addCartImageview == null) {
        break missingId;
      }

      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.discount_price_textview;
      JdFontTextView discountPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextview == null) {
        break missingId;
      }

      // The lookup searches below the root, so rvCoupon may sit at any depth under the CardView.
      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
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

      // The root must be a CardView; any other class throws ClassCastException at this cast.
      return new ItemPdSimilarScrollBinding((CardView) rootView, addCartImageview,
          basePriceTextview, discountPriceTextview, rvCoupon, skuImageView, skuNameTextview);
    }
    // Only reached through a break. The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
