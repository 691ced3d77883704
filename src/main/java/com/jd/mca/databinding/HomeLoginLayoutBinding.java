/*
 * Binds home_login_layout, a LinearLayout holding a hint text and a join text. The inflate
 * overloads create the LinearLayout root, attach it to a parent only on request, and hand it to
 * bind. bind requires both TextViews and casts the root, so a root of any other type fails with
 * ClassCastException.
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

public final class HomeLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTextview;

  @NonNull
  public final TextView joinTextview;

  private HomeLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView hintTextview,
      @NonNull TextView joinTextview) {
    this.rootView = rootView;
    this.hintTextview = hintTextview;
    this.joinTextview = joinTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; here parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.home_login_layout, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run hint first, then join; whichever is missing first is the one named in the
    // exception.
    missingId: {
      id = R.id.hint_textview;
      TextView hintTextview = ViewBindings.findChildViewById(rootView, id);
      if (hintTextview == null) {
        break missingId;
      }

      id = R.id.join_textview;
      TextView joinTextview = ViewBindings.findChildViewById(rootView, id);
      if (joinTextview == null) {
        break missingId;
      }

      return new HomeLoginLayoutBinding((LinearLayout) rootView, hintTextview, joinTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
