/*
 * Inflates or wraps the order_detail_price_layout resource and keeps direct references to its
 * views, so callers set text and visibility through fields instead of repeating ID lookups. Both
 * inflate overloads funnel into bind. bind resolves every required child by ID in a fixed order
 * and calls the private constructor only once all of them are found. If any ID is absent, bind
 * throws instead of returning, so a binding object never has an empty field. getRoot and
 * orderPriceLayout hand out the same LinearLayout.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;
import com.jd.mca.widget.textview.SkuPriceTextView;

/**
 * Instances come only from bind, because the constructor is private. Each field points at a live
 * view in the inflated tree, so a change made through a field shows on screen directly.
 */
public final class OrderDetailPriceLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final JdFontTextView couponRepriceTextview;

  @NonNull
  public final JdFontTextView freightTextview;

  @NonNull
  public final TextView orderDateTextview;

  @NonNull
  public final TextView orderDateTitle;

  @NonNull
  public final RecyclerView orderExtraFeesLayout;

  @NonNull
  public final TextView orderNumberCopy;

  @NonNull
  public final TextView orderNumberTextview;

  @NonNull
  public final TextView orderNumberTitle;

  @NonNull
  public final TextView orderPaymentTextview;

  @NonNull
  public final TextView orderPaymentTitle;

  /**
   * Not filled by a child lookup: bind assigns the root itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout orderPriceLayout;

  @NonNull
  public final JdFontTextView pointCashTextview;

  @NonNull
  public final RelativeLayout pointLayout;

  @NonNull
  public final RelativeLayout promotionLayout;

  @NonNull
  public final JdFontTextView promotionPriceTextview;

  @NonNull
  public final RelativeLayout redeemCodeLayout;

  @NonNull
  public final JdFontTextView redeemCodePriceTextview;

  @NonNull
  public final SkuPriceTextView skuPriceView;

  @NonNull
  public final TextView subtotalCountTextview;

  @NonNull
  public final JdFontTextView subtotalPriceTextview;

  private OrderDetailPriceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout couponLayout, @NonNull JdFontTextView couponRepriceTextview,
      @NonNull JdFontTextView freightTextview, @NonNull TextView orderDateTextview,
      @NonNull TextView orderDateTitle, @NonNull RecyclerView orderExtraFeesLayout,
      @NonNull TextView orderNumberCopy, @NonNull TextView orderNumberTextview,
      @NonNull TextView orderNumberTitle, @NonNull TextView orderPaymentTextview,
      @NonNull TextView orderPaymentTitle, @NonNull LinearLayout orderPriceLayout,
      @NonNull JdFontTextView pointCashTextview, @NonNull RelativeLayout pointLayout,
      @NonNull RelativeLayout promotionLayout, @NonNull JdFontTextView promotionPriceTextview,
      @NonNull RelativeLayout redeemCodeLayout, @NonNull JdFontTextView redeemCodePriceTextview,
      @NonNull SkuPriceTextView skuPriceView, @NonNull TextView subtotalCountTextview,
      @NonNull JdFontTextView subtotalPriceTextview) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.couponRepriceTextview = couponRepriceTextview;
    this.freightTextview = freightTextview;
    this.orderDateTextview = orderDateTextview;
    this.orderDateTitle = orderDateTitle;
    this.orderExtraFeesLayout = orderExtraFeesLayout;
    this.orderNumberCopy = orderNumberCopy;
    this.orderNumberTextview = orderNumberTextview;
    this.orderNumberTitle = orderNumberTitle;
    this.orderPaymentTextview = orderPaymentTextview;
    this.orderPaymentTitle = orderPaymentTitle;
    this.orderPriceLayout = orderPriceLayout;
    this.pointCashTextview = pointCashTextview;
    this.pointLayout = pointLayout;
    this.promotionLayout = promotionLayout;
    this.promotionPriceTextview = promotionPriceTextview;
    this.redeemCodeLayout = redeemCodeLayout;
    this.redeemCodePriceTextview = redeemCodePriceTextview;
    this.skuPriceView = skuPriceView;
    this.subtotalCountTextview = subtotalCountTextview;
    this.subtotalPriceTextview = subtotalPriceTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into layout parameters. Use the three-argument form when the container is known.
   */
  @NonNull
  public static OrderDetailPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters that suit it, but the inflate call
   * itself never attaches. Attaching is done separately with addView, so bind always receives this
   * layout's own root rather than the parent. When attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static OrderDetailPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each ID in id before its lookup, so after a break id still names the view that was
   * absent. Example: if coupon_layout is found but coupon_reprice_textview is not, the block exits
   * with id equal to R.id.coupon_reprice_textview. A view that is found under an ID but has
   * another class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static OrderDetailPriceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break skips the constructor call and falls through to the error code after the block.
    // The label shares a spelling with the later String, but labels live in a separate Java
    // namespace, so the two do not clash.
    missingId: {
      id = R.id.coupon_layout;
      // findChildViewById searches under the root and returns null when no view carries the ID. If
      // an ID occurs more than once, the first match the search reaches is bound.
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_reprice_textview;
      JdFontTextView couponRepriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (couponRepriceTextview == null) {
        break missingId;
      }

      id = R.id.freight_textview;
      JdFontTextView freightTextview = ViewBindings.findChildViewById(rootView, id);
      if (freightTextview == null) {
        break missingId;
      }

      id = R.id.order_date_textview;
      TextView orderDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTextview == null) {
        break missingId;
      }

      id = R.id.order_date_title;
      TextView orderDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTitle == null) {
        break missingId;
      }

      id = R.id.order_extra_fees_layout;
      RecyclerView orderExtraFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderExtraFeesLayout == null) {
        break missingId;
      }

      id = R.id.order_number_copy;
      TextView orderNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberCopy == null) {
        break missingId;
      }

      id = R.id.order_number_textview;
      TextView orderNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextview == null) {
        break missingId;
      }

      id = R.id.order_number_title;
      TextView orderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTitle == null) {
        break missingId;
      }

      id = R.id.order_payment_textview;
      TextView orderPaymentTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentTextview == null) {
        break missingId;
      }

      id = R.id.order_payment_title;
      TextView orderPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentTitle == null) {
        break missingId;
      }

      // This cast runs after the first eleven lookups, so a root that is not a LinearLayout raises
      // ClassCastException only if those eleven views were all found.
      LinearLayout orderPriceLayout = (LinearLayout) rootView;

      id = R.id.point_cash_textview;
      JdFontTextView pointCashTextview = ViewBindings.findChildViewById(rootView, id);
      if (pointCashTextview == null) {
        break missingId;
      }

      id = R.id.point_layout;
      RelativeLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.promotion_layout;
      RelativeLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.promotion_price_textview;
      JdFontTextView promotionPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (promotionPriceTextview == null) {
        break missingId;
      }

      id = R.id.redeem_code_layout;
      RelativeLayout redeemCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeLayout == null) {
        break missingId;
      }

      id = R.id.redeem_code_price_textview;
      JdFontTextView redeemCodePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodePriceTextview == null) {
        break missingId;
      }

      id = R.id.sku_price_view;
      SkuPriceTextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      id = R.id.subtotal_count_textview;
      TextView subtotalCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtotalCountTextview == null) {
        break missingId;
      }

      id = R.id.subtotal_price_textview;
      JdFontTextView subtotalPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtotalPriceTextview == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast again for the rootView
      // parameter, which gives the same object as orderPriceLayout.
      return new OrderDetailPriceLayoutBinding((LinearLayout) rootView, couponLayout,
          couponRepriceTextview, freightTextview, orderDateTextview, orderDateTitle,
          orderExtraFeesLayout, orderNumberCopy, orderNumberTextview, orderNumberTitle,
          orderPaymentTextview, orderPaymentTitle, orderPriceLayout, pointCashTextview, pointLayout,
          promotionLayout, promotionPriceTextview, redeemCodeLayout, redeemCodePriceTextview,
          skuPriceView, subtotalCountTextview, subtotalPriceTextview);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message points
    // at the exact layout ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind, and so out of both inflate overloads; a partly bound object is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
