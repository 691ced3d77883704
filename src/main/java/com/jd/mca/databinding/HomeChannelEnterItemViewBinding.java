/*
 * Binds the views of the home_channel_enter_item_view layout, whose root is a LinearLayout, to
 * typed final fields. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up each required child by id, and the private constructor only stores what bind found.
 * Each binding stays tied to the one tree it was made from, so inflating again yields a new
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuFlashCountdownNewView;

public final class HomeChannelEnterItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkuFlashCountdownNewView flashCountdownView;

  @NonNull
  public final ImageView flashSaleIcon;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout homeChannelEnterItemView;

  @NonNull
  public final TextView tvFlashPrice;

  @NonNull
  public final TextView tvFlashPriceTmp;

  @NonNull
  public final ImageView tvItemImage;

  @NonNull
  public final ImageView tvItemImageTmp;

  @NonNull
  public final TextView tvMaintitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ImageView tvTag;

  private HomeChannelEnterItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull SkuFlashCountdownNewView flashCountdownView, @NonNull ImageView flashSaleIcon,
      @NonNull LinearLayout homeChannelEnterItemView, @NonNull TextView tvFlashPrice,
      @NonNull TextView tvFlashPriceTmp, @NonNull ImageView tvItemImage,
      @NonNull ImageView tvItemImageTmp, @NonNull TextView tvMaintitle,
      @NonNull TextView tvSubtitle, @NonNull ImageView tvTag) {
    this.rootView = rootView;
    this.flashCountdownView = flashCountdownView;
    this.flashSaleIcon = flashSaleIcon;
    this.homeChannelEnterItemView = homeChannelEnterItemView;
    this.tvFlashPrice = tvFlashPrice;
    this.tvFlashPriceTmp = tvFlashPriceTmp;
    this.tvItemImage = tvItemImage;
    this.tvItemImageTmp = tvItemImageTmp;
    this.tvMaintitle = tvMaintitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChannelEnterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not applied and nothing is attached; the
    // caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChannelEnterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent build layout params for the root
    // without adding it yet. Attachment happens only below, when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_channel_enter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChannelEnterItemViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // The labelled block runs the lookups in layout order. The first null jumps past the return to
    // the throw, so later views are never looked up and only the first missing id is reported. For
    // example, if tv_flash_price is absent, id still holds R.id.tv_flash_price when the block is
    // left.
    missingId: {
      id = R.id.flash_countdown_view;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id.
      SkuFlashCountdownNewView flashCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (flashCountdownView == null) {
        break missingId;
      }

      id = R.id.flash_sale_icon;
      ImageView flashSaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleIcon == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than found; a root that is not a LinearLayout
      // throws ClassCastException here, before the later lookups.
      LinearLayout homeChannelEnterItemView = (LinearLayout) rootView;

      id = R.id.tv_flash_price;
      TextView tvFlashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashPrice == null) {
        break missingId;
      }

      id = R.id.tv_flash_price_tmp;
      TextView tvFlashPriceTmp = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashPriceTmp == null) {
        break missingId;
      }

      id = R.id.tv_item_image;
      ImageView tvItemImage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImage == null) {
        break missingId;
      }

      id = R.id.tv_item_image_tmp;
      ImageView tvItemImageTmp = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImageTmp == null) {
        break missingId;
      }

      id = R.id.tv_maintitle;
      TextView tvMaintitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      ImageView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new HomeChannelEnterItemViewBinding((LinearLayout) rootView, flashCountdownView,
          flashSaleIcon, homeChannelEnterItemView, tvFlashPrice, tvFlashPriceTmp, tvItemImage,
          tvItemImageTmp, tvMaintitle, tvSubtitle, tvTag);
    }
    // getResourceName turns the numeric id into a readable package:type/name string and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
