/*
 * Binds a ConstraintLayout-rooted landing page dialog to a close ImageView, a CardView and an
 * ImageView for the picture. Both inflate overloads end in bind, which resolves all three children
 * before the private constructor runs.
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

public final class DialogLandingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdClose;

  @NonNull
  public final CardView ivAdCard;

  @NonNull
  public final ImageView ivAdPic;

  /**
   * Only bind calls this, with views already checked for null.
   */
  private DialogLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdClose, @NonNull CardView ivAdCard, @NonNull ImageView ivAdPic) {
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
  public static DialogLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below so the return value is the inflated
    // root. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLandingPageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // id is set before each lookup so the exit path after a break reports exactly the view that
      // was not found, for example R.id.iv_ad_pic if only the picture is absent.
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
      ImageView ivAdPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAdPic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogLandingPageBinding((ConstraintLayout) rootView, btnAdClose, ivAdCard,
          ivAdPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
