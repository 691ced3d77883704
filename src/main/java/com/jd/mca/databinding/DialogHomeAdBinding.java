/*
 * Binds a ConstraintLayout-rooted ad dialog to its close ImageView, a CardView and a
 * CMSHotAreaView. Either inflate overload creates the tree and delegates to bind, which finds all
 * three children or throws before any binding object exists.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.cms.widget.CMSHotAreaView;

public final class DialogHomeAdBinding implements ViewBinding {
  /**
   * Set from the root passed to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdClose;

  @NonNull
  public final CardView ivAdCard;

  @NonNull
  public final CMSHotAreaView ivAdPic;

  private DialogHomeAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAdClose,
      @NonNull CardView ivAdCard, @NonNull CMSHotAreaView ivAdPic) {
    this.rootView = rootView;
    this.btnAdClose = btnAdClose;
    this.ivAdCard = ivAdCard;
    this.ivAdPic = ivAdPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately so the result is
    // always the layout root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAdBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Assigning id ahead of each lookup lets the exit path report the first missing view, for
      // example R.id.iv_ad_card when the CardView is absent.
      id = R.id.btn_ad_close;
      ImageView btnAdClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.iv_ad_card;
      CardView ivAdCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAdCard == null) {
        break missingId;
      }

      id = R.id.iv_ad_pic;
      CMSHotAreaView ivAdPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAdPic == null) {
        break missingId;
      }

      return new DialogHomeAdBinding((ConstraintLayout) rootView, btnAdClose, ivAdCard, ivAdPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
