/*
 * Wraps the product_add_cart_layout root so it can be used as a ViewBinding. bind looks up no
 * children and only casts the root, which also serves as addCartLayout, so getRoot and that field
 * return the same LinearLayout.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

public final class ProductAddCartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addCartLayout;

  private ProductAddCartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCartLayout) {
    this.rootView = rootView;
    this.addCartLayout = addCartLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAddCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAddCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_add_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAddCartLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView before the cast, so this check is the
    // one place a null root is caught.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout addCartLayout = (LinearLayout) rootView;

    return new ProductAddCartLayoutBinding((LinearLayout) rootView, addCartLayout);
  }
}
