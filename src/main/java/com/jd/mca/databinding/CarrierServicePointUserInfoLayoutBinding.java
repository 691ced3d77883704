/*
 * Binds a LinearLayout-rooted layout of six TextViews, each found by id. The inflate overloads
 * create the tree and pass its root to bind, while callers holding an inflated tree can call bind
 * directly. bind checks the six ids in a fixed sequence and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CarrierServicePointUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostNumber;

  @NonNull
  public final TextView tvPostNumberTile;

  /**
   * Private constructor, reachable only from bind after all six lookups have succeeded.
   */
  private CarrierServicePointUserInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEdit, @NonNull TextView tvEmail, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvPostNumber, @NonNull TextView tvPostNumberTile) {
    this.rootView = rootView;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPostNumber = tvPostNumber;
    this.tvPostNumberTile = tvPostNumberTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarrierServicePointUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is involved: the parent is null and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarrierServicePointUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the root is not attached twice when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.carrier_service_point_user_info_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarrierServicePointUserInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run tv_edit, tv_email, tv_mobile, tv_name, tv_post_number, tv_post_number_tile. For
    // example, with tv_email and tv_name both absent, the break happens at tv_email and the
    // message names it; tv_name is never reached.
    missingId: {
      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post_number;
      TextView tvPostNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPostNumber == null) {
        break missingId;
      }

      id = R.id.tv_post_number_tile;
      TextView tvPostNumberTile = ViewBindings.findChildViewById(rootView, id);
      if (tvPostNumberTile == null) {
        break missingId;
      }

      // Every view is known to be non-null here; only a root that is not a LinearLayout can still
      // fail, through the cast.
      return new CarrierServicePointUserInfoLayoutBinding((LinearLayout) rootView, tvEdit, tvEmail,
          tvMobile, tvName, tvPostNumber, tvPostNumberTile);
    }
    // Turns the id left by the break into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
