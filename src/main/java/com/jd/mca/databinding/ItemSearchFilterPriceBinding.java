/*
 * Binds the price filter chip, whose layout is a single custom-font text view. That view is kept
 * both as the root and as priceTextview. inflate builds it and passes it to bind, which checks for
 * null and casts it to the custom type without looking up any child.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemSearchFilterPriceBinding implements ViewBinding {
  @NonNull
  private final JdFontTextView rootView;

  @NonNull
  public final JdFontTextView priceTextview;

  private ItemSearchFilterPriceBinding(@NonNull JdFontTextView rootView,
      @NonNull JdFontTextView priceTextview) {
    this.rootView = rootView;
    this.priceTextview = priceTextview;
  }

  @Override
  @NonNull
  public JdFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached after inflating through addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_filter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterPriceBinding bind(@NonNull View rootView) {
    // Rejects a null root with a named exception before any cast, despite the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be the custom text view class itself or a subclass of it. A plain
    // TextView root fails here with ClassCastException.
    JdFontTextView priceTextview = (JdFontTextView) rootView;

    return new ItemSearchFilterPriceBinding((JdFontTextView) rootView, priceTextview);
  }
}
