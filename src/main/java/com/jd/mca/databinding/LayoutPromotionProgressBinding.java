/*
 * Binds the promotion-progress views: a linear layout, a progress bar, three text views and a
 * JdFontTextView. inflate adds the layout's views straight into a required parent, then runs bind
 * on that parent, so getRoot returns the caller's container rather than a new view. bind resolves
 * each id in order and throws a NullPointerException naming the first one that is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class LayoutPromotionProgressBinding implements ViewBinding {
  /**
   * Typed as plain View since it may be any container passed to inflate or bind; no cast is
   * applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llPromotionCart;

  @NonNull
  public final ProgressBar pbPromotion;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPromotionContent;

  @NonNull
  public final JdFontTextView tvTotalPrice;

  private LayoutPromotionProgressBinding(@NonNull View rootView,
      @NonNull LinearLayout llPromotionCart, @NonNull ProgressBar pbPromotion,
      @NonNull TextView tvCart, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvPromotionContent, @NonNull JdFontTextView tvTotalPrice) {
    this.rootView = rootView;
    this.llPromotionCart = llPromotionCart;
    this.pbPromotion = pbPromotion;
    this.tvCart = tvCart;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPromotionContent = tvPromotionContent;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromotionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null root would leave the two-argument inflate nothing to attach to and bind no container
    // to search, so it is rejected here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result is ignored; with a non-null root it is parent itself, which bind then searches
    // along with any other views already in it.
    inflater.inflate(R.layout.layout_promotion_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPromotionProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_promotion_cart;
      LinearLayout llPromotionCart = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionCart == null) {
        break missingId;
      }

      id = R.id.pb_promotion;
      ProgressBar pbPromotion = ViewBindings.findChildViewById(rootView, id);
      if (pbPromotion == null) {
        break missingId;
      }

      id = R.id.tv_cart;
      TextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_promotion_content;
      TextView tvPromotionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionContent == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      // The lookup result is assigned as JdFontTextView without an explicit cast. A view of
      // another type at tv_total_price would throw ClassCastException at this assignment.
      JdFontTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, in the same order as the constructor's
      // parameters.
      return new LayoutPromotionProgressBinding(rootView, llPromotionCart, pbPromotion, tvCart,
          tvPriceTitle, tvPromotionContent, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
