/*
 * Gives typed access to the cart header layout: a LinearLayout root holding one text view, which
 * bind requires before it will build the binding.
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

public final class CartHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartTopTips;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private CartHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cartTopTips) {
    this.rootView = rootView;
    this.cartTopTips = cartTopTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout's own root comes back; addView then
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.cart_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id uses the underscore form cart_top_tips, while its field is cartTopTips.
      id = R.id.cart_top_tips;
      TextView cartTopTips = ViewBindings.findChildViewById(rootView, id);
      if (cartTopTips == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new CartHeaderLayoutBinding((LinearLayout) rootView, cartTopTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
