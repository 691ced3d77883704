/*
 * Binds the brand filter chip, whose whole layout is a single text view. The same object serves as
 * both the root and the brandTextview field. inflate builds the view and passes it to bind, which
 * checks it and wraps it without any child lookup.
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

public final class ItemSearchFilterBrandBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView brandTextview;

  private ItemSearchFilterBrandBinding(@NonNull TextView rootView,
      @NonNull TextView brandTextview) {
    this.rootView = rootView;
    this.brandTextview = brandTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFilterBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_search_filter_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterBrandBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but this check still rejects a null root with a named
    // exception before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search is made, because the root is itself the text view. A root of another class
    // throws ClassCastException here.
    TextView brandTextview = (TextView) rootView;

    return new ItemSearchFilterBrandBinding((TextView) rootView, brandTextview);
  }
}
