/*
 * Gives typed access to the promotion section of the product_basic_promotion_layout resource: a
 * content container and a text view inside a LinearLayout root. Inflating goes through bind, which
 * requires both children and otherwise throws. ProductBasicLayoutBinding also calls bind on its
 * included copy of this section.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ProductBasicPromotionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPromotionContent;

  @NonNull
  public final AppCompatTextView tvMore;

  private ProductBasicPromotionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPromotionContent, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.llPromotionContent = llPromotionContent;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBasicPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBasicPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately so that the returned
    // view is the section root, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.product_basic_promotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBasicPromotionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_promotion_content;
      LinearLayout llPromotionContent = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the section root is not a LinearLayout.
      return new ProductBasicPromotionLayoutBinding((LinearLayout) rootView, llPromotionContent,
          tvMore);
    }
    // Names ll_promotion_content if that view was missing, otherwise tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
