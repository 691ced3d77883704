/*
 * Binds the activity_setting_country layout, whose LinearLayout root must contain the
 * back_imageview ImageView and the rv_country RecyclerView. Either inflate overload inflates the
 * layout and hands the tree to bind. bind resolves both ids in turn and builds the binding only
 * when both exist; otherwise it throws and names the first missing id.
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

public final class ActivitySettingCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final RecyclerView rvCountry;

  private ActivitySettingCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull RecyclerView rvCountry) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.rvCountry = rvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingCountryBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.back_imageview;
      // The search covers the root's descendants only. If back_imageview is absent, rv_country is
      // never looked up, and the error names back_imageview.
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      // Both views are non-null here; the cast fails with ClassCastException if the layout root is
      // not a LinearLayout.
      return new ActivitySettingCountryBinding((LinearLayout) rootView, backImageview, rvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
