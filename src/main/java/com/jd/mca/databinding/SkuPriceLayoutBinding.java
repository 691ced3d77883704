/*
 * Holds typed references to the five price views of the sku_price_layout resource, so callers can
 * reach them without repeating id lookups. inflate adds the layout's children straight into a
 * caller-supplied parent, and that parent then becomes the root. bind checks the five ids in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. Once
 * construction succeeds, every field is final and holds a view that was found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class SkuPriceLayoutBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever container the views were found under: the parent
   * given to inflate, or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final JdFontTextView discountPriceDecimalTextview;

  @NonNull
  public final JdFontTextView discountPriceIntegerTextview;

  @NonNull
  public final JdFontTextView noPriceTextview;

  @NonNull
  public final FrameLayout normalPriceLayout;

  @NonNull
  public final TextView skuPriceLayoutUnit;

  private SkuPriceLayoutBinding(@NonNull View rootView,
      @NonNull JdFontTextView discountPriceDecimalTextview,
      @NonNull JdFontTextView discountPriceIntegerTextview,
      @NonNull JdFontTextView noPriceTextview, @NonNull FrameLayout normalPriceLayout,
      @NonNull TextView skuPriceLayoutUnit) {
    this.rootView = rootView;
    this.discountPriceDecimalTextview = discountPriceDecimalTextview;
    this.discountPriceIntegerTextview = discountPriceIntegerTextview;
    this.noPriceTextview = noPriceTextview;
    this.normalPriceLayout = normalPriceLayout;
    this.skuPriceLayoutUnit = skuPriceLayoutUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The children are added into parent and parent is then bound as the root, so a null parent
    // cannot work; failing here names the argument instead of failing deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent and returns parent, so
    // bind searches parent itself rather than a separate inflated root.
    inflater.inflate(R.layout.sku_price_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SkuPriceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break leaves it naming the view that was missing.
    // For example, if normal_price_layout is absent, the three earlier lookups succeed and id ends
    // as R.id.normal_price_layout.
    missingId: {
      id = R.id.discount_price_decimal_textview;
      JdFontTextView discountPriceDecimalTextview = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceDecimalTextview == null) {
        break missingId;
      }

      id = R.id.discount_price_integer_textview;
      JdFontTextView discountPriceIntegerTextview = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceIntegerTextview == null) {
        break missingId;
      }

      id = R.id.no_price_textview;
      JdFontTextView noPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (noPriceTextview == null) {
        break missingId;
      }

      id = R.id.normal_price_layout;
      FrameLayout normalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalPriceLayout == null) {
        break missingId;
      }

      id = R.id.sku_price_layout_unit;
      TextView skuPriceLayoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceLayoutUnit == null) {
        break missingId;
      }

      return new SkuPriceLayoutBinding(rootView, discountPriceDecimalTextview,
          discountPriceIntegerTextview, noPriceTextview, normalPriceLayout, skuPriceLayoutUnit);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
