/*
 * Wraps a tile row layout rooted in a RelativeLayout and exposes six inner views: an inner
 * RelativeLayout, a check box, a divider, a title, a subtitle and a tip icon. Both inflate
 * overloads funnel into bind, which resolves the children one at a time in a fixed order. It
 * builds the binding only when every child is found. The fields are set once in the private
 * constructor, and the class keeps no other state.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CommonTileViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout innerId;

  @NonNull
  public final CheckBox tileCheckBox;

  @NonNull
  public final View tileDivider;

  @NonNull
  public final TextView tileSubTitle;

  @NonNull
  public final ImageView tileTipIcon;

  @NonNull
  public final TextView tileTitle;

  private CommonTileViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout innerId,
      @NonNull CheckBox tileCheckBox, @NonNull View tileDivider, @NonNull TextView tileSubTitle,
      @NonNull ImageView tileTipIcon, @NonNull TextView tileTitle) {
    this.rootView = rootView;
    this.innerId = innerId;
    this.tileCheckBox = tileCheckBox;
    this.tileDivider = tileDivider;
    this.tileSubTitle = tileSubTitle;
    this.tileTipIcon = tileTipIcon;
    this.tileTitle = tileTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; because attachToParent
    // is false, the null is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_tile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTileViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. The first null breaks out of the labeled block with id
    // still set to that view's ID, and the later IDs are never checked.
    missingId: {
      id = R.id.inner_id;
      RelativeLayout innerId = ViewBindings.findChildViewById(rootView, id);
      if (innerId == null) {
        break missingId;
      }

      id = R.id.tile_check_box;
      CheckBox tileCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tileCheckBox == null) {
        break missingId;
      }

      id = R.id.tile_divider;
      View tileDivider = ViewBindings.findChildViewById(rootView, id);
      if (tileDivider == null) {
        break missingId;
      }

      id = R.id.tile_sub_title;
      TextView tileSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tileSubTitle == null) {
        break missingId;
      }

      id = R.id.tile_tip_icon;
      ImageView tileTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tileTipIcon == null) {
        break missingId;
      }

      id = R.id.tile_title;
      TextView tileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tileTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type would throw
      // ClassCastException here.
      return new CommonTileViewBinding((RelativeLayout) rootView, innerId, tileCheckBox,
          tileDivider, tileSubTitle, tileTipIcon, tileTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry resource name, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
