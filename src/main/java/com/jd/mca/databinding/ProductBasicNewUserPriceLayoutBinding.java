/*
 * Gives typed access to the new-user price section of the product_basic_new_user_price_layout
 * resource: a base price text and a price view inside a ConstraintLayout root. The inflate
 * overloads build the tree and call bind, which finds both children by id and throws if either is
 * absent. ProductBasicLayoutBinding also calls bind on its included copy of this section.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;
import com.jd.mca.widget.textview.SkuPriceTextView;

public final class ProductBasicNewUserPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JdFontTextView newUserBasePriceTextview;

  /**
   * Same object as getRoot(), since bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout newUserLayout;

  @NonNull
  public final SkuPriceTextView productBasicNewUserPrice;

  private ProductBasicNewUserPriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull JdFontTextView newUserBasePriceTextview,
      @NonNull ConstraintLayout newUserLayout,
      @NonNull SkuPriceTextView productBasicNewUserPrice) {
    this.rootView = rootView;
    this.newUserBasePriceTextview = newUserBasePriceTextview;
    this.newUserLayout = newUserLayout;
    this.productBasicNewUserPrice = productBasicNewUserPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBasicNewUserPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBasicNewUserPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_basic_new_user_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBasicNewUserPriceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.new_user_base_price_textview;
      JdFontTextView newUserBasePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (newUserBasePriceTextview == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root's own id cannot be
      // found with it. The cast throws ClassCastException on a root that is not a
      // ConstraintLayout.
      ConstraintLayout newUserLayout = (ConstraintLayout) rootView;

      id = R.id.product_basic_new_user_price;
      SkuPriceTextView productBasicNewUserPrice = ViewBindings.findChildViewById(rootView, id);
      if (productBasicNewUserPrice == null) {
        break missingId;
      }

      return new ProductBasicNewUserPriceLayoutBinding((ConstraintLayout) rootView,
          newUserBasePriceTextview, newUserLayout, productBasicNewUserPrice);
    }
    // Reached only after a break, with id holding whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
