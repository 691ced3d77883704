/*
 * Wraps the inflated cart price panel, whose root is a LinearLayout, and gives typed references to
 * its close icon, promotion and voucher rows, title and subtotal and total text views. Both
 * inflate methods end in bind, and bind can also be given a root that was inflated elsewhere. bind
 * looks up each child by id and passes the results to the private constructor. If any required
 * child is missing, bind throws instead of returning, so a holder only exists when every view was
 * found. The fields are final, so a holder keeps the same view objects for its whole life.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class CartPriceLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object that bind stores in contentLayout, because
   * the root view is passed in for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  /**
   * This field is not filled by a child lookup. bind casts the root itself into it, so it is
   * always identical to getRoot().
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout layoutPromotionPrice;

  @NonNull
  public final RelativeLayout layoutVouchersPrice;

  @NonNull
  public final JdFontTextView promotionPriceTextview;

  @NonNull
  public final TextView subtotalCountTextview;

  @NonNull
  public final JdFontTextView subtotalPriceTextview;

  @NonNull
  public final JdFontTextView totalPriceTextview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JdFontTextView vouchersPriceTextview;

  private CartPriceLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImageview,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout layoutPromotionPrice,
      @NonNull RelativeLayout layoutVouchersPrice, @NonNull JdFontTextView promotionPriceTextview,
      @NonNull TextView subtotalCountTextview, @NonNull JdFontTextView subtotalPriceTextview,
      @NonNull JdFontTextView totalPriceTextview, @NonNull TextView tvTitle,
      @NonNull JdFontTextView vouchersPriceTextview) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.layoutPromotionPrice = layoutPromotionPrice;
    this.layoutVouchersPrice = layoutVouchersPrice;
    this.promotionPriceTextview = promotionPriceTextview;
    this.subtotalCountTextview = subtotalCountTextview;
    this.subtotalPriceTextview = subtotalPriceTextview;
    this.totalPriceTextview = totalPriceTextview;
    this.tvTitle = tvTitle;
    this.vouchersPriceTextview = vouchersPriceTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while the attach is done separately below. attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.cart_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same lookups as an externally inflated root, so both routes
    // apply the same missing-view rule.
    return bind(root);
  }

  @NonNull
  public static CartPriceLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // id is reassigned before every lookup, so a break leaves behind the id that failed. For
    // example, if promotion_price_textview is absent, the first lookups succeed and the exception
    // names that id; later ids are never checked.
    missingId: {
      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast fails with ClassCastException rather than the
      // missing-view exception.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.layout_promotion_price;
      RelativeLayout layoutPromotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionPrice == null) {
        break missingId;
      }

      id = R.id.layout_vouchers_price;
      RelativeLayout layoutVouchersPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVouchersPrice == null) {
        break missingId;
      }

      id = R.id.promotion_price_textview;
      JdFontTextView promotionPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (promotionPriceTextview == null) {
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

      id = R.id.total_price_textview;
      JdFontTextView totalPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vouchers_price_textview;
      JdFontTextView vouchersPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (vouchersPriceTextview == null) {
        break missingId;
      }

      // Reached only after all nine child lookups returned non-null views.
      return new CartPriceLayoutBinding((LinearLayout) rootView, closeImageview, contentLayout,
          layoutPromotionPrice, layoutVouchersPrice, promotionPriceTextview, subtotalCountTextview,
          subtotalPriceTextview, totalPriceTextview, tvTitle, vouchersPriceTextview);
    }
    // Converts the failed numeric id into its resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
