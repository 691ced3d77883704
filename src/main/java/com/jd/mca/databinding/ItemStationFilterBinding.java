/*
 * Binds a layout whose root view is itself a TextView, with no children to look up. bind casts the
 * root and stores it twice, as rootView and as filterTextview, so both refer to the same view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

public final class ItemStationFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView filterTextview;

  private ItemStationFilterBinding(@NonNull TextView rootView, @NonNull TextView filterTextview) {
    this.rootView = rootView;
    this.filterTextview = filterTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_station_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationFilterBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null passed by code that ignores the
    // annotation gets a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; no ID lookup happens, so the view's
    // ID is never checked.
    TextView filterTextview = (TextView) rootView;

    return new ItemStationFilterBinding((TextView) rootView, filterTextview);
  }
}
