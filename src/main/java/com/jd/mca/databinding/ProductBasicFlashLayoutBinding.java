/*
 * Holds typed references to the views of the product_basic_flash_layout resource, so callers reach
 * the countdown, the price texts, the tax label and the logo without their own lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves each required child by
 * id and then builds the instance. bind also works on a tree inflated elsewhere, such as the copy
 * included in the product layout. The root must be a ConstraintLayout and every lookup must
 * succeed, or bind throws before any instance exists.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuFlashCountdownLightView;
import com.jd.mca.widget.textview.JdFontTextView;
import com.jd.mca.widget.textview.SkuPriceTextView;

public final class ProductBasicFlashLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkuFlashCountdownLightView countdownView;

  @NonNull
  public final JdFontTextView flashBasePriceTextview;

  /**
   * Same object as the view returned by getRoot, because bind fills it by casting the root view
   * rather than by searching for it.
   */
  @NonNull
  public final ConstraintLayout flashLayout;

  @NonNull
  public final LinearLayout flashRetailPrice;

  @NonNull
  public final ImageView ivFlashLogo;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final SkuPriceTextView productBasicFlashskuprice;

  @NonNull
  public final TextView tvFlashTax;

  private ProductBasicFlashLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkuFlashCountdownLightView countdownView,
      @NonNull JdFontTextView flashBasePriceTextview, @NonNull ConstraintLayout flashLayout,
      @NonNull LinearLayout flashRetailPrice, @NonNull ImageView ivFlashLogo,
      @NonNull LinearLayout llPrice, @NonNull SkuPriceTextView productBasicFlashskuprice,
      @NonNull TextView tvFlashTax) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.flashBasePriceTextview = flashBasePriceTextview;
    this.flashLayout = flashLayout;
    this.flashRetailPrice = flashRetailPrice;
    this.ivFlashLogo = ivFlashLogo;
    this.llPrice = llPrice;
    this.productBasicFlashskuprice = productBasicFlashskuprice;
    this.tvFlashTax = tvFlashTax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBasicFlashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container shapes the root's layout params and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBasicFlashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for it. Attaching is
    // always left to the next step, so a true attachToParent with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_basic_flash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBasicFlashLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup. On a failed lookup the break therefore leaves id
    // naming the first missing view in this order: for example tv_flash_tax, when every earlier
    // view was found.
    missingId: {
      id = R.id.countdown_view;
      SkuFlashCountdownLightView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.flash_base_price_textview;
      JdFontTextView flashBasePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (flashBasePriceTextview == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root's own id cannot
      // be found that way. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout flashLayout = (ConstraintLayout) rootView;

      id = R.id.flash_retail_price;
      LinearLayout flashRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (flashRetailPrice == null) {
        break missingId;
      }

      id = R.id.iv_flash_logo;
      ImageView ivFlashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLogo == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.product_basic_flashskuprice;
      SkuPriceTextView productBasicFlashskuprice = ViewBindings.findChildViewById(rootView, id);
      if (productBasicFlashskuprice == null) {
        break missingId;
      }

      id = R.id.tv_flash_tax;
      TextView tvFlashTax = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashTax == null) {
        break missingId;
      }

      return new ProductBasicFlashLayoutBinding((ConstraintLayout) rootView, countdownView,
          flashBasePriceTextview, flashLayout, flashRetailPrice, ivFlashLogo, llPrice,
          productBasicFlashskuprice, tvFlashTax);
    }
    // Reached only through a break; turns the numeric id of the failed lookup into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
