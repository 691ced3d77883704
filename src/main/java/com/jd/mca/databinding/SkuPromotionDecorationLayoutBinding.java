/*
 * Binds the three text views of sku_promotion_decoration_layout, which is inflated directly into a
 * required parent that then serves as the binding's root. bind looks up each view in order under
 * that root and throws a NullPointerException naming the first id it cannot find; otherwise it
 * returns a binding whose fields are all set.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class SkuPromotionDecorationLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView couponTextview;

  @NonNull
  public final TextView promoTextview;

  @NonNull
  public final TextView tvInvisible;

  private SkuPromotionDecorationLayoutBinding(@NonNull View rootView,
      @NonNull TextView couponTextview, @NonNull TextView promoTextview,
      @NonNull TextView tvInvisible) {
    this.rootView = rootView;
    this.couponTextview = couponTextview;
    this.promoTextview = promoTextview;
    this.tvInvisible = tvInvisible;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuPromotionDecorationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the layout has no root of its own to return; parent
    // is both the container and the view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, which is why bind receives parent
    // rather than the value inflate returns.
    inflater.inflate(R.layout.sku_promotion_decoration_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SkuPromotionDecorationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run coupon, promo, then tv_invisible, and id still holds the failing one when the
    // block is left early. If promo_textview is absent, the message names promo_textview and
    // tv_invisible is never checked.
    missingId: {
      id = R.id.coupon_textview;
      TextView couponTextview = ViewBindings.findChildViewById(rootView, id);
      if (couponTextview == null) {
        break missingId;
      }

      id = R.id.promo_textview;
      TextView promoTextview = ViewBindings.findChildViewById(rootView, id);
      if (promoTextview == null) {
        break missingId;
      }

      id = R.id.tv_invisible;
      TextView tvInvisible = ViewBindings.findChildViewById(rootView, id);
      if (tvInvisible == null) {
        break missingId;
      }

      return new SkuPromotionDecorationLayoutBinding(rootView, couponTextview, promoTextview,
          tvInvisible);
    }
    // Resolving the name only on failure keeps the success path free of resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
