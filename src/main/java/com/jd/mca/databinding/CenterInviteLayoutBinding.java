/*
 * Inflates the invite layout's content into a required parent container and binds its single
 * invite ImageView. The parent doubles as the root returned by getRoot, so the binding wraps the
 * caller's existing ViewGroup.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CenterInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivInvite;

  private CenterInviteLayoutBinding(@NonNull View rootView, @NonNull ImageView ivInvite) {
    this.rootView = rootView;
    this.ivInvite = ivInvite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before inflation runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated children to parent, so the following bind searches parent for the invite
    // image.
    inflater.inflate(R.layout.center_invite_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CenterInviteLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // There is only one lookup, so a break here always reports the iv_invite id.
    missingId: {
      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      // The given root is stored as is, with no cast, so any View type is accepted as root.
      return new CenterInviteLayoutBinding(rootView, ivInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
