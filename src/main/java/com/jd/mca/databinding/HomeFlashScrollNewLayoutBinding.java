/*
 * Binds the views of the home_flash_scroll_new_layout layout: a countdown view, a RecyclerView,
 * two images and two texts. Unlike a detached inflate, the layout's content is inflated straight
 * into the given parent, and that parent becomes the binding's root, so the caller must already
 * own a container. bind then looks up each of the six views by ID under that root and throws on
 * the first one missing, naming it by resource name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuFlashCountdownNewView;

public final class HomeFlashScrollNewLayoutBinding implements ViewBinding {
  /**
   * Either the container passed to inflate or whatever view bind was called with, not a view
   * created from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SkuFlashCountdownNewView countdownFlash;

  @NonNull
  public final RecyclerView flashRecyclerview;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFlashIcon;

  @NonNull
  public final TextView tvStartsEndsIn;

  @NonNull
  public final TextView tvTitle;

  private HomeFlashScrollNewLayoutBinding(@NonNull View rootView,
      @NonNull SkuFlashCountdownNewView countdownFlash,
      @NonNull RecyclerView flashRecyclerview, @NonNull ImageView ivArrow,
      @NonNull ImageView ivFlashIcon, @NonNull TextView tvStartsEndsIn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countdownFlash = countdownFlash;
    this.flashRecyclerview = flashRecyclerview;
    this.ivArrow = ivArrow;
    this.ivFlashIcon = ivFlashIcon;
    this.tvStartsEndsIn = tvStartsEndsIn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlashScrollNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because in this path the inflated content has no container to go into
    // without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(R.layout.home_flash_scroll_new_layout, parent);
    // Lookups run from parent, which now holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static HomeFlashScrollNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id on the ID just searched and exits the block; for example, a
    // missing iv_arrow skips the last three lookups and is the one reported.
    missingId: {
      id = R.id.countdown_flash;
      SkuFlashCountdownNewView countdownFlash = ViewBindings.findChildViewById(rootView, id);
      if (countdownFlash == null) {
        break missingId;
      }

      id = R.id.flash_recyclerview;
      RecyclerView flashRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (flashRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_flash_icon;
      ImageView ivFlashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashIcon == null) {
        break missingId;
      }

      id = R.id.tv_starts_ends_in;
      TextView tvStartsEndsIn = ViewBindings.findChildViewById(rootView, id);
      if (tvStartsEndsIn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeFlashScrollNewLayoutBinding(rootView, countdownFlash, flashRecyclerview,
          ivArrow, ivFlashIcon, tvStartsEndsIn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
