/*
 * Binds a checkout layout whose LinearLayout root also serves as cartCheckoutLayout. It holds a
 * count TextView and a total price JdFontTextView. Both inflate overloads call bind, which takes
 * the container from the root and looks up the two text views by id. It throws naming the first id
 * it cannot find.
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

public final class StorebuyCartCheckoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final LinearLayout cartCheckoutLayout;

  @NonNull
  public final TextView checkoutCountTextview;

  @NonNull
  public final JdFontTextView checkoutTotalPriceTextview;

  private StorebuyCartCheckoutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartCheckoutLayout, @NonNull TextView checkoutCountTextview,
      @NonNull JdFontTextView checkoutTotalPriceTextview) {
    this.rootView = rootView;
    this.cartCheckoutLayout = cartCheckoutLayout;
    this.checkoutCountTextview = checkoutCountTextview;
    this.checkoutTotalPriceTextview = checkoutTotalPriceTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorebuyCartCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only. When attachToParent is true, addView is called on
   * it, so it must not be null then.
   */
  @NonNull
  public static StorebuyCartCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storebuy_cart_checkout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorebuyCartCheckoutLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view.
    missingId: {
      // No lookup here: the root is the container. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout cartCheckoutLayout = (LinearLayout) rootView;

      id = R.id.checkoutCountTextview;
      TextView checkoutCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCountTextview == null) {
        break missingId;
      }

      id = R.id.checkoutTotalPriceTextview;
      // The generic result is cast to JdFontTextView on assignment. A view of another class under
      // this id throws ClassCastException rather than breaking out.
      JdFontTextView checkoutTotalPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTotalPriceTextview == null) {
        break missingId;
      }

      return new StorebuyCartCheckoutLayoutBinding((LinearLayout) rootView, cartCheckoutLayout,
          checkoutCountTextview, checkoutTotalPriceTextview);
    }
    // Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
