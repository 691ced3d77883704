/*
 * Gives typed access to the LinearLayout root of the main_cart_select_all_layout layout and its
 * one required descendant, a CheckBox. With a single lookup, bind checks it directly and throws at
 * once if it is absent, without a labeled block.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class MainCartSelectAllLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkAllCheckbox;

  @NonNull
  public final LinearLayout checkAllLayout;

  private MainCartSelectAllLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkAllCheckbox, @NonNull LinearLayout checkAllLayout) {
    this.rootView = rootView;
    this.checkAllCheckbox = checkAllCheckbox;
    this.checkAllLayout = checkAllLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCartSelectAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCartSelectAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_cart_select_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCartSelectAllLayoutBinding bind(@NonNull View rootView) {
    // Only the CheckBox is searched for, and the child search does not match the root view itself.
    int id = R.id.check_all_checkbox;
    CheckBox checkAllCheckbox = ViewBindings.findChildViewById(rootView, id);
    if (checkAllCheckbox == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // checkAllLayout is the root itself, so it and getRoot() are the same object. A root that is
    // not a LinearLayout throws ClassCastException here.
    LinearLayout checkAllLayout = (LinearLayout) rootView;

    return new MainCartSelectAllLayoutBinding((LinearLayout) rootView, checkAllCheckbox,
        checkAllLayout);
  }
}
