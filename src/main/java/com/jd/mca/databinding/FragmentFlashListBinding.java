/*
 * Wraps the inflated flash-list layout, whose root is a ConstraintLayout, and exposes that root
 * plus ten required descendant views as final fields. Both inflate overloads end in bind, which
 * does every lookup. The private constructor is reached only from bind after each child has been
 * found, so no field on a returned object is null. A layout lacking any listed id makes bind
 * throw, with that id's resource name in the message, instead of returning a partial binding.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jd.mca.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentFlashListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in activityFlashList too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills this from the root view itself, so it is the whole layout
   * rather than a nested container.
   */
  @NonNull
  public final ConstraintLayout activityFlashList;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final FrameLayout flashTabBackground;

  @NonNull
  public final View flashTabDivider;

  @NonNull
  public final SmartTabLayout flashTabLayout;

  @NonNull
  public final ViewPager flashViewpager;

  @NonNull
  public final ImageView iconFlashTitle;

  @NonNull
  public final ImageView ivFlashListBackground;

  @NonNull
  public final ImageView ivSelectedTab;

  @NonNull
  public final ImageView shareImageview;

  /**
   * Only bind calls this, and only after every argument has been checked for null.
   */
  private FragmentFlashListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityFlashList, @NonNull ImageView backImageview,
      @NonNull FrameLayout flTab, @NonNull FrameLayout flashTabBackground,
      @NonNull View flashTabDivider, @NonNull SmartTabLayout flashTabLayout,
      @NonNull ViewPager flashViewpager, @NonNull ImageView iconFlashTitle,
      @NonNull ImageView ivFlashListBackground, @NonNull ImageView ivSelectedTab,
      @NonNull ImageView shareImageview) {
    this.rootView = rootView;
    this.activityFlashList = activityFlashList;
    this.backImageview = backImageview;
    this.flTab = flTab;
    this.flashTabBackground = flashTabBackground;
    this.flashTabDivider = flashTabDivider;
    this.flashTabLayout = flashTabLayout;
    this.flashViewpager = flashViewpager;
    this.iconFlashTitle = iconFlashTitle;
    this.ivFlashListBackground = ivFlashListBackground;
    this.ivSelectedTab = ivSelectedTab;
    this.shareImageview = shareImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without container layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than parent;
    // parent is used only to build the root's layout params, and attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_flash_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashListBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view message.
    ConstraintLayout activityFlashList = (ConstraintLayout) rootView;
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.flash_tab_background;
      FrameLayout flashTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (flashTabBackground == null) {
        break missingId;
      }

      id = R.id.flash_tab_divider;
      View flashTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (flashTabDivider == null) {
        break missingId;
      }

      id = R.id.flash_tab_layout;
      SmartTabLayout flashTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashTabLayout == null) {
        break missingId;
      }

      id = R.id.flash_viewpager;
      ViewPager flashViewpager = ViewBindings.findChildViewById(rootView, id);
      if (flashViewpager == null) {
        break missingId;
      }

      id = R.id.icon_flash_title;
      ImageView iconFlashTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconFlashTitle == null) {
        break missingId;
      }

      id = R.id.iv_flash_list_background;
      ImageView ivFlashListBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashListBackground == null) {
        break missingId;
      }

      id = R.id.iv_selected_tab;
      ImageView ivSelectedTab = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTab == null) {
        break missingId;
      }

      id = R.id.share_imageview;
      ImageView shareImageview = ViewBindings.findChildViewById(rootView, id);
      if (shareImageview == null) {
        break missingId;
      }

      // activityFlashList is passed twice, once as the private root and once as the public field.
      return new FragmentFlashListBinding(activityFlashList, activityFlashList,
          backImageview, flTab, flashTabBackground, flashTabDivider, flashTabLayout, flashViewpager,
          iconFlashTitle, ivFlashListBackground, ivSelectedTab, shareImageview);
    }
    // For example, if fl_tab is absent, the break leaves id equal to R.id.fl_tab, and
    // getResourceName turns it into a name of the form package:id/fl_tab for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
