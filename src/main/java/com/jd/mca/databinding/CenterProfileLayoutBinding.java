/*
 * Binds the three views of center_profile_layout after the layout is inflated directly into a
 * caller's parent, which then serves as the root. bind checks avatar_imageview, nick_textview and
 * v_status_bar in that order and throws on the first one it cannot find, naming its id.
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

public final class CenterProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarImageview;

  @NonNull
  public final TextView nickTextview;

  @NonNull
  public final View vStatusBar;

  private CenterProfileLayoutBinding(@NonNull View rootView, @NonNull ImageView avatarImageview,
      @NonNull TextView nickTextview, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.nickTextview = nickTextview;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because the @NonNull annotation alone does not stop a null parent at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent and then binds against parent, so the three views
    // must end up as descendants of parent.
    inflater.inflate(R.layout.center_profile_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CenterProfileLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_imageview;
      ImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.nick_textview;
      TextView nickTextview = ViewBindings.findChildViewById(rootView, id);
      if (nickTextview == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      // vStatusBar is typed as a plain View, so a view of any class that carries this id is
      // accepted without a cast failure.
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new CenterProfileLayoutBinding(rootView, avatarImageview, nickTextview, vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
