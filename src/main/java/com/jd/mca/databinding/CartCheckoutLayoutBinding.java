/*
 * Binds a layout whose LinearLayout root is exposed twice, as the root and as cartCheckoutLayout,
 * alongside a TextView, a nested LinearLayout and two JdFontTextViews. The inflate overloads
 * create the tree and call bind, and bind can also wrap an existing tree. bind takes the root
 * directly and looks up the other four children by id, throwing for the first one that is missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class CartCheckoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the root itself rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout cartCheckoutLayout;

  @NonNull
  public final TextView checkoutCountTextview;

  @NonNull
  public final LinearLayout llCartCheckout;

  @NonNull
  public final JdFontTextView tvCartCheckoutBasePrice;

  @NonNull
  public final JdFontTextView tvCartCheckoutPrice;

  private CartCheckoutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartCheckoutLayout, @NonNull TextView checkoutCountTextview,
      @NonNull LinearLayout llCartCheckout, @NonNull JdFontTextView tvCartCheckoutBasePrice,
      @NonNull JdFontTextView tvCartCheckoutPrice) {
    this.rootView = rootView;
    this.cartCheckoutLayout = cartCheckoutLayout;
    this.checkoutCountTextview = checkoutCountTextview;
    this.llCartCheckout = llCartCheckout;
    this.tvCartCheckoutBasePrice = tvCartCheckoutBasePrice;
    this.tvCartCheckoutPrice = tvCartCheckoutPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated standalone and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cart_checkout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartCheckoutLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root stands in for this field, so it has no id lookup and can never cause the
      // missing-id exception; a root that is not a LinearLayout throws ClassCastException here,
      // before any lookup.
      LinearLayout cartCheckoutLayout = (LinearLayout) rootView;

      // This is the first lookup that can break. If it succeeds and ll_cart_checkout fails, id
      // holds R.id.ll_cart_checkout when the exception is built.
      id = R.id.checkout_count_textview;
      TextView checkoutCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCountTextview == null) {
        break missingId;
      }

      id = R.id.ll_cart_checkout;
      LinearLayout llCartCheckout = ViewBindings.findChildViewById(rootView, id);
      if (llCartCheckout == null) {
        break missingId;
      }

      id = R.id.tv_cart_checkout_base_price;
      // The lookup is generic, so the result is typed as JdFontTextView by assignment; a view of
      // another type with this id would fail with a ClassCastException.
      JdFontTextView tvCartCheckoutBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCheckoutBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_cart_checkout_price;
      JdFontTextView tvCartCheckoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCheckoutPrice == null) {
        break missingId;
      }

      // rootView and cartCheckoutLayout refer to the same LinearLayout in the constructed binding.
      return new CartCheckoutLayoutBinding((LinearLayout) rootView, cartCheckoutLayout,
          checkoutCountTextview, llCartCheckout, tvCartCheckoutBasePrice, tvCartCheckoutPrice);
    }
    // The resource name of the first missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
