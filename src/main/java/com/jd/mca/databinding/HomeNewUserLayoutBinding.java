/*
 * Binds the home_new_user_layout card. inflate builds it, and bind finds the RecyclerView and two
 * TextViews by id beneath a CardView root, storing them in final fields. bind either returns a
 * binding with all three set or throws NullPointerException naming the first absent id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class HomeNewUserLayoutBinding implements ViewBinding {
  /**
   * CardView root; bind casts the given view to this class, so another root class throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvNewUser;

  @NonNull
  public final TextView tvNewUserMore;

  @NonNull
  public final TextView tvNewUserTitle;

  private HomeNewUserLayoutBinding(@NonNull CardView rootView, @NonNull RecyclerView rvNewUser,
      @NonNull TextView tvNewUserMore, @NonNull TextView tvNewUserTitle) {
    this.rootView = rootView;
    this.rvNewUser = rvNewUser;
    this.tvNewUserMore = tvNewUserMore;
    this.tvNewUserTitle = tvNewUserTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_new_user_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewUserLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.rv_new_user;
      RecyclerView rvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (rvNewUser == null) {
        break missingId;
      }

      id = R.id.tv_new_user_more;
      TextView tvNewUserMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserMore == null) {
        break missingId;
      }

      id = R.id.tv_new_user_title;
      TextView tvNewUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserTitle == null) {
        break missingId;
      }

      return new HomeNewUserLayoutBinding((CardView) rootView, rvNewUser, tvNewUserMore,
          tvNewUserTitle);
    }
    // Checks run rv_new_user, then tv_new_user_more, then tv_new_user_title. So a card lacking the
    // last two reports tv_new_user_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
