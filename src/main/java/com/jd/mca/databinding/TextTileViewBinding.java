/*
 * Binds text_tile_view, a RelativeLayout root with a title, sub-title, right arrow, divider and
 * three tip views, two of them text views in different classes. inflate always inflates detached
 * and adds the root to the parent only when attachToParent is set. bind checks all seven ids in a
 * fixed order. The first absent id stops the search and is reported by resource name in a
 * NullPointerException; otherwise the root is cast to RelativeLayout and every field is set.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class TextTileViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View because only its presence and basic View properties are exposed; no
   * subclass is assumed.
   */
  @NonNull
  public final View tileDivider;

  @NonNull
  public final ImageView tileRightArrow;

  @NonNull
  public final TextView tileSubTitle;

  @NonNull
  public final TextView tileTitle;

  @NonNull
  public final ImageView tileTitleTip;

  /**
   * Uses the project's JdFontTextView class, while titleTipNormal is a plain TextView, so the two
   * tip texts are reached through different types.
   */
  @NonNull
  public final JdFontTextView titleTip;

  @NonNull
  public final TextView titleTipNormal;

  private TextTileViewBinding(@NonNull RelativeLayout rootView, @NonNull View tileDivider,
      @NonNull ImageView tileRightArrow, @NonNull TextView tileSubTitle,
      @NonNull TextView tileTitle, @NonNull ImageView tileTitleTip,
      @NonNull JdFontTextView titleTip, @NonNull TextView titleTipNormal) {
    this.rootView = rootView;
    this.tileDivider = tileDivider;
    this.tileRightArrow = tileRightArrow;
    this.tileSubTitle = tileSubTitle;
    this.tileTitle = tileTitle;
    this.tileTitleTip = tileTitleTip;
    this.titleTip = titleTip;
    this.titleTipNormal = titleTipNormal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextTileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching is left to the check below, so the
    // inflater never adds the root itself.
    View root = inflater.inflate(R.layout.text_tile_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextTileViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: divider, arrow, sub-title, title, title-tip image, title tip, normal tip.
    // If tile_title is missing, the first three succeed and id ends as R.id.tile_title, so that is
    // the name reported.
    missingId: {
      id = R.id.tile_divider;
      View tileDivider = ViewBindings.findChildViewById(rootView, id);
      if (tileDivider == null) {
        break missingId;
      }

      id = R.id.tile_right_arrow;
      ImageView tileRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (tileRightArrow == null) {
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

      id = R.id.title_tip;
      JdFontTextView titleTip = ViewBindings.findChildViewById(rootView, id);
      if (titleTip == null) {
        break missingId;
      }

      id = R.id.title_tip_normal;
      TextView titleTipNormal = ViewBindings.findChildViewById(rootView, id);
      if (titleTipNormal == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all seven lookups succeed, so a wrong root type
      // fails with ClassCastException rather than the missing-view message.
      return new TextTileViewBinding((RelativeLayout) rootView, tileDivider, tileRightArrow,
          tileSubTitle, tileTitle, tileTitleTip, titleTip, titleTipNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
