/*
 * Binds a zip code input layout whose views are inflated straight into a caller-supplied parent,
 * exposing a container LinearLayout and an ImeEditText. The parent serves as the binding's root,
 * and bind looks up both children in it, throwing if either is missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.ImeEditText;

public final class ZipcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout zicodeContainer;

  @NonNull
  public final ImeEditText zipcodeEdittext;

  private ZipcodeLayoutBinding(@NonNull View rootView, @NonNull LinearLayout zicodeContainer,
      @NonNull ImeEditText zipcodeEdittext) {
    this.rootView = rootView;
    this.zicodeContainer = zicodeContainer;
    this.zipcodeEdittext = zipcodeEdittext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must exist because the layout's views are attached under it and it becomes the
    // root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the views to it, so bind receives
    // parent itself rather than the returned view.
    inflater.inflate(R.layout.zipcode_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ZipcodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The container is searched before the edit text; if the container is missing, id stays
    // R.id.zicode_container and the edit text is never searched.
    missingId: {
      id = R.id.zicode_container;
      LinearLayout zicodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (zicodeContainer == null) {
        break missingId;
      }

      id = R.id.zipcode_edittext;
      ImeEditText zipcodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeEdittext == null) {
        break missingId;
      }

      return new ZipcodeLayoutBinding(rootView, zicodeContainer, zipcodeEdittext);
    }
    // The stored id becomes a resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
