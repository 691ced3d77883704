/*
 * Binds the account header layout, which is inflated directly into a caller-supplied parent that
 * then serves as the root. It exposes the avatar and background images, a settings icon with its
 * red dot, the login container and texts, the message icon and a status bar view. inflate checks
 * the parent, fills it and hands it to bind. bind resolves nine ids in a fixed order and either
 * builds the holder or throws for the first id it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CenterLoginLayoutBinding implements ViewBinding {
  /**
   * The parent from inflate, or the view given to bind. It is typed as a plain View, so no cast is
   * performed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView ivSettingRedDot;

  @NonNull
  public final LinearLayout llLoginContainer;

  @NonNull
  public final TextView llLoginTextView;

  @NonNull
  public final TextView loginTextview;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView settingImageview;

  /**
   * Typed as a plain View, so any view class carrying v_status_bar satisfies the lookup.
   */
  @NonNull
  public final View vStatusBar;

  private CenterLoginLayoutBinding(@NonNull View rootView, @NonNull ImageView avatarLayout,
      @NonNull ImageView bgImage, @NonNull ImageView ivSettingRedDot,
      @NonNull LinearLayout llLoginContainer, @NonNull TextView llLoginTextView,
      @NonNull TextView loginTextview, @NonNull ImageView messageIcon,
      @NonNull ImageView settingImageview, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.bgImage = bgImage;
    this.ivSettingRedDot = ivSettingRedDot;
    this.llLoginContainer = llLoginContainer;
    this.llLoginTextView = llLoginTextView;
    this.loginTextview = loginTextview;
    this.messageIcon = messageIcon;
    this.settingImageview = settingImageview;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent by this call, and parent is then bound as root.
    inflater.inflate(R.layout.center_login_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CenterLoginLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // Lookups run from avatar_layout to v_status_bar. For example, if only message_icon is absent,
    // the first six succeed and the exception names message_icon.
    missingId: {
      id = R.id.avatar_layout;
      ImageView avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_setting_red_dot;
      ImageView ivSettingRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingRedDot == null) {
        break missingId;
      }

      id = R.id.llLoginContainer;
      LinearLayout llLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLoginContainer == null) {
        break missingId;
      }

      id = R.id.llLoginTextView;
      TextView llLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTextView == null) {
        break missingId;
      }

      id = R.id.login_textview;
      TextView loginTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginTextview == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.setting_imageview;
      ImageView settingImageview = ViewBindings.findChildViewById(rootView, id);
      if (settingImageview == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Reached only once all nine children are found.
      return new CenterLoginLayoutBinding(rootView, avatarLayout, bgImage, ivSettingRedDot,
          llLoginContainer, llLoginTextView, loginTextview, messageIcon, settingImageview,
          vStatusBar);
    }
    // Turns the failed id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
