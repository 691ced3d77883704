/*
 * Gives typed access to a points layout that holds three text views for available points, a
 * description, and a selection label. inflate places the layout's views directly into a required
 * parent and binds using that parent as the root, so getRoot returns the caller's container. bind
 * resolves the three children in order and throws, naming the first one that is missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderPointLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView availablePointTextview;

  @NonNull
  public final TextView pointDescTextview;

  @NonNull
  public final TextView selectPointTextview;

  private OrderPointLayoutBinding(@NonNull View rootView,
      @NonNull TextView availablePointTextview, @NonNull TextView pointDescTextview,
      @NonNull TextView selectPointTextview) {
    this.rootView = rootView;
    this.availablePointTextview = availablePointTextview;
    this.pointDescTextview = pointDescTextview;
    this.selectPointTextview = selectPointTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation because this layout cannot stand alone; its views
    // must go directly into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_point_layout, parent);
    // Binding the parent works because the inflated children now sit inside it, where
    // findChildViewById can find them.
    return bind(parent);
  }

  @NonNull
  public static OrderPointLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.available_point_textview;
      TextView availablePointTextview = ViewBindings.findChildViewById(rootView, id);
      if (availablePointTextview == null) {
        break missingId;
      }

      id = R.id.point_desc_textview;
      TextView pointDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (pointDescTextview == null) {
        break missingId;
      }

      id = R.id.select_point_textview;
      TextView selectPointTextview = ViewBindings.findChildViewById(rootView, id);
      if (selectPointTextview == null) {
        break missingId;
      }

      return new OrderPointLayoutBinding(rootView, availablePointTextview, pointDescTextview,
          selectPointTextview);
    }
    // The id of the failed lookup is turned back into its resource name; a missing
    // point_desc_textview, for example, is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
