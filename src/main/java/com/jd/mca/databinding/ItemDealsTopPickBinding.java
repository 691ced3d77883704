/*
 * Binds the item_deals_top_pick layout, a CardView product card with image, name, two custom-font
 * prices, a euro text, a deals tag, a limit text and an add-to-cart container. inflate creates the
 * tree and hands it to bind. bind looks up eight children in a fixed order. It throws naming the
 * first id it cannot resolve, so a returned binding has every field set.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemDealsTopPickBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a FrameLayout despite its name; the layout must use a FrameLayout or compatible
   * subclass under add_cart_imageview, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout addCartImageview;

  @NonNull
  public final JdFontTextView basePriceTextview;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final JdFontTextView skuPriceView;

  @NonNull
  public final TextView tvBasePriceEuro;

  @NonNull
  public final TextView tvDealsTag;

  @NonNull
  public final TextView tvLimit;

  /**
   * Private; bind calls it only after all eight lookups have returned views, so no field can be
   * null.
   */
  private ItemDealsTopPickBinding(@NonNull CardView rootView,
      @NonNull FrameLayout addCartImageview, @NonNull JdFontTextView basePriceTextview,
      @NonNull SkuImageView skuImageView, @NonNull TextView skuNameTextview,
      @NonNull JdFontTextView skuPriceView, @NonNull TextView tvBasePriceEuro,
      @NonNull TextView tvDealsTag, @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.addCartImageview = addCartImageview;
    this.basePriceTextview = basePriceTextview;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.skuPriceView = skuPriceView;
    this.tvBasePriceEuro = tvBasePriceEuro;
    this.tvDealsTag = tvDealsTag;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealsTopPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; layout params the root would get from a container are not
    // created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealsTopPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; manual addView follows, and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_deals_top_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealsTopPickBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: add_cart_imageview is checked first, tv_limit last, and
    // id tracks the current lookup so the break reports the first gap.
    missingId: {
      id = R.id.add_cart_imageview;
      // The lookup result takes the declared type on assignment, so an ImageView under this id
      // throws ClassCastException instead of reaching the missing-id path.
      FrameLayout addCartImageview = ViewBindings.findChildViewById(rootView, id);
      if (addCartImageview == null) {
        break missingId;
      }

      id = R.id.base_price_textview;
      JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTextview == null) {
        break missingId;
      }

      id = R.id.sku_image_view;
      SkuImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      id = R.id.sku_name_textview;
      TextView skuNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextview == null) {
        break missingId;
      }

      id = R.id.sku_price_view;
      JdFontTextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      id = R.id.tv_base_price_euro;
      TextView tvBasePriceEuro = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePriceEuro == null) {
        break missingId;
      }

      id = R.id.tv_deals_tag;
      TextView tvDealsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDealsTag == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found; a root that is not a CardView
      // throws ClassCastException.
      return new ItemDealsTopPickBinding((CardView) rootView, addCartImageview, basePriceTextview,
          skuImageView, skuNameTextview, skuPriceView, tvBasePriceEuro, tvDealsTag, tvLimit);
    }
    // Resolves the failed id to its full resource name, for example one ending in id/tv_deals_tag,
    // and wraps it in an unchecked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
