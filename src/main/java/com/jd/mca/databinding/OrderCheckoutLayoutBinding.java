/*
 * Binds the order_checkout_layout view tree, a LinearLayout root holding a count TextView and a
 * hint area made of a LinearLayout and its TextView. The root is exposed twice, as rootView
 * through getRoot and as orderCheckoutLayout. The inflate overloads inflate the layout and pass it
 * to bind, which checks the three children by ID in order and throws a NullPointerException naming
 * the first one absent.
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

public final class OrderCheckoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkoutCountTextview;

  /**
   * Same object as rootView; bind takes it by cast because the child search does not reach the
   * root.
   */
  @NonNull
  public final LinearLayout orderCheckoutLayout;

  @NonNull
  public final LinearLayout stickyBulkyHintLayout;

  @NonNull
  public final TextView stickyBulkyHintTextview;

  private OrderCheckoutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkoutCountTextview, @NonNull LinearLayout orderCheckoutLayout,
      @NonNull LinearLayout stickyBulkyHintLayout, @NonNull TextView stickyBulkyHintTextview) {
    this.rootView = rootView;
    this.checkoutCountTextview = checkoutCountTextview;
    this.orderCheckoutLayout = orderCheckoutLayout;
    this.stickyBulkyHintLayout = stickyBulkyHintLayout;
    this.stickyBulkyHintTextview = stickyBulkyHintTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but attaches by hand, so the parent's layout params apply and the
    // inflated root is returned; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.order_checkout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCheckoutLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.checkout_count_textview;
      TextView checkoutCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCountTextview == null) {
        break missingId;
      }

      // Sits between lookups without touching id; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout orderCheckoutLayout = (LinearLayout) rootView;

      id = R.id.sticky_bulky_hint_layout;
      LinearLayout stickyBulkyHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyBulkyHintLayout == null) {
        break missingId;
      }

      id = R.id.sticky_bulky_hint_textview;
      TextView stickyBulkyHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (stickyBulkyHintTextview == null) {
        break missingId;
      }

      return new OrderCheckoutLayoutBinding((LinearLayout) rootView, checkoutCountTextview,
          orderCheckoutLayout, stickyBulkyHintLayout, stickyBulkyHintTextview);
    }
    // Example: if sticky_bulky_hint_textview is absent, id still holds that ID when the block
    // breaks, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
