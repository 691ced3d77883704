/*
 * Wraps the item_search_result_promotion layout, whose root is itself the
 * SkuPromotionDecorationView. bind looks up no children, and both the root and the public field
 * refer to that single view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuPromotionDecorationView;

public final class ItemSearchResultPromotionBinding implements ViewBinding {
  @NonNull
  private final SkuPromotionDecorationView rootView;

  @NonNull
  public final SkuPromotionDecorationView promotionDecorationView;

  private ItemSearchResultPromotionBinding(@NonNull SkuPromotionDecorationView rootView,
      @NonNull SkuPromotionDecorationView promotionDecorationView) {
    this.rootView = rootView;
    this.promotionDecorationView = promotionDecorationView;
  }

  @Override
  @NonNull
  public SkuPromotionDecorationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, so bind receives the new view itself. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_search_result_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultPromotionBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only guard against a null
    // root, since @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    SkuPromotionDecorationView promotionDecorationView = (SkuPromotionDecorationView) rootView;

    return new ItemSearchResultPromotionBinding((SkuPromotionDecorationView) rootView,
        promotionDecorationView);
  }
}
