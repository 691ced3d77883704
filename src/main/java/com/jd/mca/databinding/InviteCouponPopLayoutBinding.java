/*
 * Binds the invite_coupon_pop_layout. inflate builds it, and bind finds six views by id below a
 * RelativeLayout root: an inner RelativeLayout, two Buttons, a RecyclerView and two TextViews. The
 * binding is built only once all six lookups succeed. The first absent id ends bind with a
 * NullPointerException carrying its resource name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class InviteCouponPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An inner RelativeLayout distinct from rootView, since the lookup searches only the root's
   * descendants.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button goRegister;

  @NonNull
  public final RecyclerView inviteCouponRecycleview;

  @NonNull
  public final TextView inviteCouponTitle;

  @NonNull
  public final TextView tvTitle;

  private InviteCouponPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull Button continueButton,
      @NonNull Button goRegister, @NonNull RecyclerView inviteCouponRecycleview,
      @NonNull TextView inviteCouponTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.goRegister = goRegister;
    this.inviteCouponRecycleview = inviteCouponRecycleview;
    this.inviteCouponTitle = inviteCouponTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCouponPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCouponPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.invite_coupon_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCouponPopLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      // Each local's declared type becomes the generic lookup's result type. A view of the wrong
      // class under content_layout therefore fails with ClassCastException.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.go_register;
      Button goRegister = ViewBindings.findChildViewById(rootView, id);
      if (goRegister == null) {
        break missingId;
      }

      id = R.id.invite_coupon_recycleview;
      RecyclerView inviteCouponRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (inviteCouponRecycleview == null) {
        break missingId;
      }

      id = R.id.invite_coupon_title;
      TextView inviteCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteCouponTitle == null) {
        break missingId;
      }

      // Last check; if only tvTitle is missing, the five earlier lookups succeed but bind still
      // throws, naming tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass.
      return new InviteCouponPopLayoutBinding((RelativeLayout) rootView, contentLayout,
          continueButton, goRegister, inviteCouponRecycleview, inviteCouponTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
