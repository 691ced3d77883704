/*
 * Binds the item_home_promotion_label layout: a FrameLayout root with a LinearLayout, an
 * ImageView, a TextView and a JdFontTextView as required children. inflate builds the root and
 * passes it on to bind. bind finds the four children in a fixed order, builds the binding only if
 * all are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemHomePromotionLabelBinding implements ViewBinding {
  /**
   * The FrameLayout handed to bind, exposed through getRoot with its narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPromotion;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final JdFontTextView tvContent;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private ItemHomePromotionLabelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPromotion, @NonNull ImageView promoIcon, @NonNull TextView promoText,
      @NonNull JdFontTextView tvContent) {
    this.rootView = rootView;
    this.llPromotion = llPromotion;
    this.promoIcon = promoIcon;
    this.promoText = promoText;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePromotionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePromotionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; addView then attaches on
    // request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_promotion_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePromotionLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookup order is fixed: for example, with promoIcon and tvContent both missing, the
      // block is left at promoIcon and only that id is reported.
      id = R.id.llPromotion;
      LinearLayout llPromotion = ViewBindings.findChildViewById(rootView, id);
      if (llPromotion == null) {
        break missingId;
      }

      id = R.id.promoIcon;
      ImageView promoIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoIcon == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      JdFontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ItemHomePromotionLabelBinding((FrameLayout) rootView, llPromotion, promoIcon,
          promoText, tvContent);
    }
    // Converts the failing id into its resource name so that the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
