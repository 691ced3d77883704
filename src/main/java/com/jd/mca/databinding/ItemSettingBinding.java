/*
 * Gives typed access to the eight views of the item_setting layout, so callers avoid repeated id
 * lookups. Both entry points end in bind. bind checks each required id in a fixed order and builds
 * the binding only when all of them are present. inflate puts the layout's views directly into the
 * given parent and then binds against that parent. Fields are final and set once by the private
 * constructor, so a binding never changes which views it refers to.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemSettingBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent group passed in, not a view from the
   * layout itself, so getRoot returns the caller's container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final View ivSettingLine;

  @NonNull
  public final ImageView ivSettingRightIcon;

  @NonNull
  public final ImageView ivSettingRightLabelIcon;

  @NonNull
  public final TextView ivSettingRightText;

  @NonNull
  public final TextView ivSettingText;

  @NonNull
  public final ImageView redPointIv;

  @NonNull
  public final TextView tvTag;

  private ItemSettingBinding(@NonNull View rootView, @NonNull ImageView ivSettingIcon,
      @NonNull View ivSettingLine, @NonNull ImageView ivSettingRightIcon,
      @NonNull ImageView ivSettingRightLabelIcon, @NonNull TextView ivSettingRightText,
      @NonNull TextView ivSettingText, @NonNull ImageView redPointIv, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivSettingIcon = ivSettingIcon;
    this.ivSettingLine = ivSettingLine;
    this.ivSettingRightIcon = ivSettingRightIcon;
    this.ivSettingRightLabelIcon = ivSettingRightLabelIcon;
    this.ivSettingRightText = ivSettingRightText;
    this.ivSettingText = ivSettingText;
    this.redPointIv = redPointIv;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it and it then serves as
    // the root to bind against. A null parent fails here with the message "parent" rather than
    // somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate call attaches the new views to parent, and this class offers no
    // variant that leaves them detached.
    inflater.inflate(R.layout.item_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a view is missing the break leaves id naming
    // that view. For example, if the icon and the line are found but iv_setting_right_icon is not,
    // the exception names iv_setting_right_icon and the later ids are never checked.
    missingId: {
      id = R.id.iv_setting_icon;
      ImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting_line;
      View ivSettingLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLine == null) {
        break missingId;
      }

      id = R.id.iv_setting_right_icon;
      ImageView ivSettingRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting_right_label_icon;
      ImageView ivSettingRightLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingRightLabelIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting_right_text;
      TextView ivSettingRightText = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingRightText == null) {
        break missingId;
      }

      id = R.id.iv_setting_text;
      TextView ivSettingText = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingText == null) {
        break missingId;
      }

      id = R.id.red_point_iv;
      ImageView redPointIv = ViewBindings.findChildViewById(rootView, id);
      if (redPointIv == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemSettingBinding(rootView, ivSettingIcon, ivSettingLine, ivSettingRightIcon,
          ivSettingRightLabelIcon, ivSettingRightText, ivSettingText, redPointIv, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
