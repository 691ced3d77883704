/*
 * Binds the activity_setting_language layout, which has a LinearLayout root holding a back
 * ImageView and the language_recyclerview RecyclerView. The inflate overloads create the tree and
 * pass it to bind. bind looks up back_imageview first and the list second, and it returns a
 * binding only if both are found; otherwise it throws a NullPointerException that carries the
 * missing id's resource name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ActivitySettingLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final RecyclerView languageRecyclerview;

  private ActivitySettingLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull RecyclerView languageRecyclerview) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.languageRecyclerview = languageRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always sees the inflated root itself,
    // never the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLanguageBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.back_imageview;
      // Other bindings use the same id name back_imageview, but each one searches only below its
      // own root, so their lookups never see each other's views.
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.language_recyclerview;
      RecyclerView languageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerview == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; a root that is not a LinearLayout fails the
      // cast.
      return new ActivitySettingLanguageBinding((LinearLayout) rootView, backImageview,
          languageRecyclerview);
    }
    // id still holds whichever lookup failed, so the message names that view; an id unknown to
    // these resources makes getResourceName throw first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
