/*
 * Holds typed references to the views of the check_tile_view layout, whose root is a LinearLayout;
 * inflate creates the layout and hands it to bind, which looks up each child by id and throws if
 * any is missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class CheckTileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickupTitleTip;

  @NonNull
  public final CheckBox tileCheckBox;

  @NonNull
  public final JdFontTextView tileRightTitle;

  @NonNull
  public final TextView tileSubTitle;

  @NonNull
  public final TextView tileTitle;

  @NonNull
  public final ImageView tileTitleTip;

  /**
   * Private, so instances come only from bind after all six children have been found.
   */
  private CheckTileViewBinding(@NonNull LinearLayout rootView, @NonNull TextView pickupTitleTip,
      @NonNull CheckBox tileCheckBox, @NonNull JdFontTextView tileRightTitle,
      @NonNull TextView tileSubTitle, @NonNull TextView tileTitle, @NonNull ImageView tileTitleTip) {
    this.rootView = rootView;
    this.pickupTitleTip = pickupTitleTip;
    this.tileCheckBox = tileCheckBox;
    this.tileRightTitle = tileRightTitle;
    this.tileSubTitle = tileSubTitle;
    this.tileTitle = tileTitle;
    this.tileTitleTip = tileTitleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckTileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, using the parent only for LayoutParams, then added
    // by hand; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.check_tile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, and the first one missing decides which id appears in
   * the error.
   */
  @NonNull
  public static CheckTileViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pickup_title_tip;
      TextView pickupTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitleTip == null) {
        break missingId;
      }

      id = R.id.tile_check_box;
      CheckBox tileCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tileCheckBox == null) {
        break missingId;
      }

      id = R.id.tile_right_title;
      JdFontTextView tileRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tileRightTitle == null) {
        break missingId;
      }

      id = R.id.tile_sub_title;
      TextView tileSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tileSubTitle == null) {
        break missingId;
      }

      id = R.id.tile_title;
      TextView tileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tileTitle == null) {
        break missingId;
      }

      id = R.id.tile_title_tip;
      ImageView tileTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tileTitleTip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException even when all
      // children exist.
      return new CheckTileViewBinding((LinearLayout) rootView, pickupTitleTip, tileCheckBox,
          tileRightTitle, tileSubTitle, tileTitle, tileTitleTip);
    }
    // id still holds the lookup that failed, and its full resource name makes the error message
    // point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
