/*
 * Binds the item_country layout, whose root is a RelativeLayout, to a TextView, an ImageView and a
 * plain View child. inflate builds the tree and calls bind, which looks each child up by id and
 * throws naming the first one not found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countryCodeTextview;

  @NonNull
  public final ImageView countryImageview;

  /**
   * Typed only as View, so any widget carrying the divider_view id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  private ItemCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countryCodeTextview, @NonNull ImageView countryImageview,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.countryCodeTextview = countryCodeTextview;
    this.countryImageview = countryImageview;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country_code_textview;
      TextView countryCodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextview == null) {
        break missingId;
      }

      id = R.id.country_imageview;
      ImageView countryImageview = ViewBindings.findChildViewById(rootView, id);
      if (countryImageview == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // The result is inferred as View, so no class check follows this lookup. For the TextView
      // and ImageView lookups above, a child with the right id but another class would throw
      // ClassCastException at the assignment.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a RelativeLayout or the
      // cast throws.
      return new ItemCountryBinding((RelativeLayout) rootView, countryCodeTextview, countryImageview,
          dividerView);
    }
    // id names whichever of country_code_textview, country_imageview and divider_view was absent
    // first, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
