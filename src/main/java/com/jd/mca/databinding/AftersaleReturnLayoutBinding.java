/*
 * Looks up five views of R.layout.aftersale_return_layout, two RelativeLayouts and three
 * TextViews, and keeps them as final fields. The layout is inflated directly into the parent given
 * to inflate, which then binds that same parent, so getRoot returns the caller's container. bind
 * stops at the first absent ID and throws, so a constructed binding always holds all five views.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class AftersaleReturnLayoutBinding implements ViewBinding {
  /**
   * This class does not create this view: it is whatever view bind received, so its other children
   * are not tracked here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout returnLocationLayout;

  @NonNull
  public final TextView returnLocationTextview;

  @NonNull
  public final TextView returnLocationTitle;

  @NonNull
  public final RelativeLayout returnTimeLayout;

  @NonNull
  public final TextView returnTimeTextview;

  private AftersaleReturnLayoutBinding(@NonNull View rootView,
      @NonNull RelativeLayout returnLocationLayout, @NonNull TextView returnLocationTextview,
      @NonNull TextView returnLocationTitle, @NonNull RelativeLayout returnTimeLayout,
      @NonNull TextView returnTimeTextview) {
    this.rootView = rootView;
    this.returnLocationLayout = returnLocationLayout;
    this.returnLocationTextview = returnLocationTextview;
    this.returnLocationTitle = returnLocationTitle;
    this.returnTimeLayout = returnTimeLayout;
    this.returnTimeTextview = returnTimeTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleReturnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the layout's views to parent, which
    // is why bind searches parent itself.
    inflater.inflate(R.layout.aftersale_return_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AftersaleReturnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and share one id variable; with return_location_layout present
    // but return_location_textview missing, the second check breaks with id equal to
    // R.id.return_location_textview.
    missingId: {
      id = R.id.return_location_layout;
      // findChildViewById's result is cast to the declared type, so a view with this ID but
      // another class fails with ClassCastException instead of yielding null.
      RelativeLayout returnLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnLocationLayout == null) {
        break missingId;
      }

      id = R.id.return_location_textview;
      TextView returnLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (returnLocationTextview == null) {
        break missingId;
      }

      id = R.id.return_location_title;
      TextView returnLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnLocationTitle == null) {
        break missingId;
      }

      id = R.id.return_time_layout;
      RelativeLayout returnTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnTimeLayout == null) {
        break missingId;
      }

      id = R.id.return_time_textview;
      TextView returnTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (returnTimeTextview == null) {
        break missingId;
      }

      return new AftersaleReturnLayoutBinding(rootView, returnLocationLayout,
          returnLocationTextview, returnLocationTitle, returnTimeLayout, returnTimeTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
