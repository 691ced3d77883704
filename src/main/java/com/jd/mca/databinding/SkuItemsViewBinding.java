/*
 * Binds the four required child views of the sku_items_view layout, whose root is a
 * RelativeLayout, to final fields. Callers can inflate detached, inflate into a parent with or
 * without attaching, or call bind on a root that already exists; every path ends in bind. bind
 * searches for each id in a fixed order and throws a NullPointerException naming the first one
 * that is absent. It casts the root only after all four lookups succeed.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class SkuItemsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView giftImageview;

  @NonNull
  public final CardView itemSkuCard;

  @NonNull
  public final SkuImageView itemSkuImage;

  @NonNull
  public final JdFontTextView itemSkuNum;

  private SkuItemsViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView giftImageview,
      @NonNull CardView itemSkuCard, @NonNull SkuImageView itemSkuImage,
      @NonNull JdFontTextView itemSkuNum) {
    this.rootView = rootView;
    this.giftImageview = giftImageview;
    this.itemSkuCard = itemSkuCard;
    this.itemSkuImage = itemSkuImage;
    this.itemSkuNum = itemSkuNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuItemsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the layout root's declared layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuItemsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the new view even when a parent is given; addView
    // then attaches it, and requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sku_items_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuItemsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field is typed TextView, so a view with this id must be a TextView or the assignment
      // throws ClassCastException.
      id = R.id.gift_imageview;
      TextView giftImageview = ViewBindings.findChildViewById(rootView, id);
      if (giftImageview == null) {
        break missingId;
      }

      id = R.id.item_sku_card;
      CardView itemSkuCard = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuCard == null) {
        break missingId;
      }

      id = R.id.item_sku_image;
      // The generic lookup is cast to SkuImageView here; if item_sku_card was found but this id is
      // absent, the exception names item_sku_image and item_sku_num is not checked.
      SkuImageView itemSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuImage == null) {
        break missingId;
      }

      id = R.id.item_sku_num;
      JdFontTextView itemSkuNum = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuNum == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all four
      // children were found.
      return new SkuItemsViewBinding((RelativeLayout) rootView, giftImageview, itemSkuCard,
          itemSkuImage, itemSkuNum);
    }
    // id is the failing lookup's id; getResourceName gives its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
