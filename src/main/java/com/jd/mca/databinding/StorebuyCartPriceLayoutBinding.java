/*
 * Binds a price layout whose LinearLayout root also serves as cartPriceLayout. It holds two
 * JdFontTextView prices, a subtotal count TextView and a SkuPriceTextView total. Both inflate
 * overloads reach bind, which uses the root as the container and looks up the four child views by
 * id in a fixed order. It throws naming the first id it cannot find.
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
import com.jd.mca.widget.textview.SkuPriceTextView;

public final class StorebuyCartPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout cartPriceLayout;

  @NonNull
  public final JdFontTextView promotionPriceTextview;

  @NonNull
  public final TextView subtotalCountTextview;

  @NonNull
  public final JdFontTextView subtotalPriceTextview;

  @NonNull
  public final SkuPriceTextView totalPriceView;

  /**
   * Private, so bind is the only place an instance is made, and only after all four lookups
   * succeed.
   */
  private StorebuyCartPriceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartPriceLayout, @NonNull JdFontTextView promotionPriceTextview,
      @NonNull TextView subtotalCountTextview, @NonNull JdFontTextView subtotalPriceTextview,
      @NonNull SkuPriceTextView totalPriceView) {
    this.rootView = rootView;
    this.cartPriceLayout = cartPriceLayout;
    this.promotionPriceTextview = promotionPriceTextview;
    this.subtotalCountTextview = subtotalCountTextview;
    this.subtotalPriceTextview = subtotalPriceTextview;
    this.totalPriceView = totalPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorebuyCartPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params. Attaching is done here with addView when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static StorebuyCartPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storebuy_cart_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorebuyCartPriceLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id first. If subtotalCountTextview is absent, the break leaves id as
    // R.id.subtotalCountTextview, and the two later views are never looked up.
    missingId: {
      // The root is the container, so no lookup happens. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout cartPriceLayout = (LinearLayout) rootView;

      id = R.id.promotionPriceTextview;
      JdFontTextView promotionPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (promotionPriceTextview == null) {
        break missingId;
      }

      id = R.id.subtotalCountTextview;
      TextView subtotalCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtotalCountTextview == null) {
        break missingId;
      }

      id = R.id.subtotalPriceTextview;
      JdFontTextView subtotalPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtotalPriceTextview == null) {
        break missingId;
      }

      id = R.id.totalPriceView;
      // The generic result is cast to SkuPriceTextView on assignment. A view of another class
      // under this id throws ClassCastException here instead of breaking out.
      SkuPriceTextView totalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceView == null) {
        break missingId;
      }

      return new StorebuyCartPriceLayoutBinding((LinearLayout) rootView, cartPriceLayout,
          promotionPriceTextview, subtotalCountTextview, subtotalPriceTextview, totalPriceView);
    }
    // Converts the stored id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
