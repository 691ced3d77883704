/*
 * Binds the item_gift layout, a LinearLayout holding a product image, a name and a quantity text,
 * to three typed fields. inflate builds the view tree, and bind finds each child by id, throwing
 * with the name of the first id it cannot find. getRoot returns the LinearLayout.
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
import com.jd.mca.widget.sku.SkuImageView;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SkuImageView; the view under gift_imageview must be that class or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SkuImageView giftImageview;

  @NonNull
  public final TextView giftNameTextview;

  @NonNull
  public final TextView giftQuantityTextview;

  private ItemGiftBinding(@NonNull LinearLayout rootView, @NonNull SkuImageView giftImageview,
      @NonNull TextView giftNameTextview, @NonNull TextView giftQuantityTextview) {
    this.rootView = rootView;
    this.giftImageview = giftImageview;
    this.giftNameTextview = giftNameTextview;
    this.giftQuantityTextview = giftQuantityTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is left to the flag below; a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, name, quantity; a missing gift_name_textview stops the search with id
    // still set to it, so gift_quantity_textview is never checked.
    missingId: {
      id = R.id.gift_imageview;
      SkuImageView giftImageview = ViewBindings.findChildViewById(rootView, id);
      if (giftImageview == null) {
        break missingId;
      }

      id = R.id.gift_name_textview;
      TextView giftNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (giftNameTextview == null) {
        break missingId;
      }

      id = R.id.gift_quantity_textview;
      TextView giftQuantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (giftQuantityTextview == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if item_gift's root is not a LinearLayout.
      return new ItemGiftBinding((LinearLayout) rootView, giftImageview, giftNameTextview,
          giftQuantityTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
