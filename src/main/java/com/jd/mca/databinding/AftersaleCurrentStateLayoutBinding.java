/*
 * Holds typed references to an after-sale state block made of a description text view, a state
 * image and a state name text view. Unlike the pop-up layouts, inflate adds the layout's views
 * straight into the given parent and then binds against that parent, so the binding's root is the
 * caller's container rather than a view of its own. bind looks up the three children by id in turn
 * and throws a NullPointerException naming the first one missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class AftersaleCurrentStateLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView stateDescTextview;

  @NonNull
  public final ImageView stateImageview;

  @NonNull
  public final TextView stateNameTextview;

  private AftersaleCurrentStateLayoutBinding(@NonNull View rootView,
      @NonNull TextView stateDescTextview, @NonNull ImageView stateImageview,
      @NonNull TextView stateNameTextview) {
    this.rootView = rootView;
    this.stateDescTextview = stateDescTextview;
    this.stateImageview = stateImageview;
    this.stateNameTextview = stateNameTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleCurrentStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked at runtime despite its annotation, because the layout is inflated
    // straight into it and it then serves as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the inflated views to parent at once, so
    // there is no separate root to add afterwards.
    inflater.inflate(R.layout.aftersale_current_state_layout, parent);
    // Binding the parent means the lookups in bind search beneath the container that now holds the
    // inflated views.
    return bind(parent);
  }

  @NonNull
  public static AftersaleCurrentStateLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id keeps the last id tried, so a break leaves it on the first missing view for the message
    // after the block.
    missingId: {
      id = R.id.state_desc_textview;
      TextView stateDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (stateDescTextview == null) {
        break missingId;
      }

      id = R.id.state_imageview;
      ImageView stateImageview = ViewBindings.findChildViewById(rootView, id);
      if (stateImageview == null) {
        break missingId;
      }

      id = R.id.state_name_textview;
      TextView stateNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (stateNameTextview == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View; any container passed to
      // inflate is accepted.
      return new AftersaleCurrentStateLayoutBinding(rootView, stateDescTextview, stateImageview,
          stateNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
