/*
 * Binds the lowest-price banner layout, whose root is a ConstraintLayout, exposing an arrow icon,
 * a logo and two texts, one for the lowest price and one for claiming compensation. The inflate
 * methods build a separate tree and pass it to bind. bind also accepts a root inflated elsewhere.
 * bind checks the four children in order and throws for the first one that is missing; otherwise
 * it casts the root and builds the holder.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CenterLowestPriceLayoutBinding implements ViewBinding {
  /**
   * Set from the root after a cast in bind, so this field only ever holds a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvClaimCompensation;

  @NonNull
  public final TextView tvLowestPrice;

  private CenterLowestPriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivLogo,
      @NonNull TextView tvClaimCompensation, @NonNull TextView tvLowestPrice) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.tvClaimCompensation = tvClaimCompensation;
    this.tvLowestPrice = tvLowestPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLowestPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached banner that has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLowestPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.center_lowest_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLowestPriceLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // id always holds the id being looked up, so a break reports, for example,
    // tv_claim_compensation if that is the first child not found.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_claim_compensation;
      TextView tvClaimCompensation = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimCompensation == null) {
        break missingId;
      }

      id = R.id.tv_lowest_price;
      TextView tvLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestPrice == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a missing child is reported
      // before a wrong root type.
      return new CenterLowestPriceLayoutBinding((ConstraintLayout) rootView, ivArrow, ivLogo,
          tvClaimCompensation, tvLowestPrice);
    }
    // The numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
