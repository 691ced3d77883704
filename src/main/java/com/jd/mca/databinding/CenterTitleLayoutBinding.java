/*
 * Binds the ten views of center_title_layout. The layout is inflated straight into a
 * caller-supplied parent, which then becomes the binding's root. inflate attaches the new children
 * to that parent and hands the parent to bind. bind resolves each id in alphabetical order, from
 * avatar_imageview to v_status_bar, and throws on the first one it cannot find. When several views
 * are missing, only the first in that order is named in the exception.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CenterTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarImageview;

  /**
   * Typed as the androidx CardView, so the view carrying avatar_layout must be of that class, or
   * the assignment in bind fails with a cast error.
   */
  @NonNull
  public final CardView avatarLayout;

  @NonNull
  public final ImageView icMessage;

  @NonNull
  public final ImageView ivSettingRedDot;

  /**
   * Typed as RelativeLayout, so the view carrying message_imageview must be one. This lookup is
   * separate from icMessage, which is an ImageView.
   */
  @NonNull
  public final RelativeLayout messageImageview;

  @NonNull
  public final TextView nickTextview;

  @NonNull
  public final ImageView settingImageview;

  @NonNull
  public final RelativeLayout titleProfileLayout;

  @NonNull
  public final TextView tvTitleMessageCount;

  @NonNull
  public final View vStatusBar;

  private CenterTitleLayoutBinding(@NonNull View rootView, @NonNull ImageView avatarImageview,
      @NonNull CardView avatarLayout, @NonNull ImageView icMessage,
      @NonNull ImageView ivSettingRedDot, @NonNull RelativeLayout messageImageview,
      @NonNull TextView nickTextview, @NonNull ImageView settingImageview,
      @NonNull RelativeLayout titleProfileLayout, @NonNull TextView tvTitleMessageCount,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.avatarLayout = avatarLayout;
    this.icMessage = icMessage;
    this.ivSettingRedDot = ivSettingRedDot;
    this.messageImageview = messageImageview;
    this.nickTextview = nickTextview;
    this.settingImageview = settingImageview;
    this.titleProfileLayout = titleProfileLayout;
    this.tvTitleMessageCount = tvTitleMessageCount;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this check is what rejects a null parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent because parent is non-null. bind
    // therefore searches parent, so views that parent already held before this call are also in
    // the search.
    inflater.inflate(R.layout.center_title_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CenterTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_imageview;
      ImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      // The findChildViewById result is cast to CardView on assignment. A view with this id but
      // another class throws ClassCastException instead of the missing-view exception.
      CardView avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.ic_message;
      ImageView icMessage = ViewBindings.findChildViewById(rootView, id);
      if (icMessage == null) {
        break missingId;
      }

      id = R.id.iv_setting_red_dot;
      ImageView ivSettingRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingRedDot == null) {
        break missingId;
      }

      id = R.id.message_imageview;
      RelativeLayout messageImageview = ViewBindings.findChildViewById(rootView, id);
      if (messageImageview == null) {
        break missingId;
      }

      id = R.id.nick_textview;
      TextView nickTextview = ViewBindings.findChildViewById(rootView, id);
      if (nickTextview == null) {
        break missingId;
      }

      id = R.id.setting_imageview;
      ImageView settingImageview = ViewBindings.findChildViewById(rootView, id);
      if (settingImageview == null) {
        break missingId;
      }

      id = R.id.title_profile_layout;
      RelativeLayout titleProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleProfileLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_message_count;
      TextView tvTitleMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessageCount == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      // Declared as a plain View, so any view class with this id satisfies the lookup.
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Reached only if none of the ten lookups broke out of the block.
      return new CenterTitleLayoutBinding(rootView, avatarImageview, avatarLayout, icMessage,
          ivSettingRedDot, messageImageview, nickTextview, settingImageview, titleProfileLayout,
          tvTitleMessageCount, vStatusBar);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
