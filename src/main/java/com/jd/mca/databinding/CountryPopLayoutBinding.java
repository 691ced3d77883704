/*
 * Binds a small layout whose RelativeLayout root holds one RecyclerView, countryRecyclerview.
 * inflate creates the views and delegates to bind, which fetches the RecyclerView by ID and throws
 * NullPointerException naming that ID if it is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CountryPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView countryRecyclerview;

  private CountryPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView countryRecyclerview) {
    this.rootView = rootView;
    this.countryRecyclerview = countryRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root that bind casts; parent,
    // when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.country_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country_recyclerview;
      RecyclerView countryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerview == null) {
        break missingId;
      }

      // Only one child is required, so reaching this line means the single lookup succeeded. The
      // root must be a RelativeLayout for the cast.
      return new CountryPopLayoutBinding((RelativeLayout) rootView, countryRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
