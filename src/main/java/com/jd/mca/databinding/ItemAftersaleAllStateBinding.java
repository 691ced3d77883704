/*
 * Inflates or wraps the item_aftersale_all_state layout and keeps typed references to its
 * RelativeLayout root and five children: an ImageView, a nested RelativeLayout, two plain Views
 * and a TextView. The inflate overloads create the root and pass it to bind. bind fetches each
 * child by id and either returns a complete binding or throws, naming the first missing id.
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

public final class ItemAftersaleAllStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateImageview;

  /**
   * stateLayout is a child RelativeLayout found by id, separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout stateLayout;

  @NonNull
  public final View stateLeftLine;

  @NonNull
  public final TextView stateNameTextview;

  @NonNull
  public final View stateRightLine;

  private ItemAftersaleAllStateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView stateImageview, @NonNull RelativeLayout stateLayout,
      @NonNull View stateLeftLine, @NonNull TextView stateNameTextview,
      @NonNull View stateRightLine) {
    this.rootView = rootView;
    this.stateImageview = stateImageview;
    this.stateLayout = stateLayout;
    this.stateLeftLine = stateLeftLine;
    this.stateNameTextview = stateNameTextview;
    this.stateRightLine = stateRightLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAftersaleAllStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAftersaleAllStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attachToParent is true means the inflater returns the layout's
    // root, not parent, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.item_aftersale_all_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAftersaleAllStateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Example: a layout holding state_imageview and state_layout but not state_left_line breaks
    // out after three lookups and reports state_left_line, even if state_right_line is also
    // missing.
    missingId: {
      id = R.id.state_imageview;
      ImageView stateImageview = ViewBindings.findChildViewById(rootView, id);
      if (stateImageview == null) {
        break missingId;
      }

      id = R.id.state_layout;
      RelativeLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_left_line;
      View stateLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (stateLeftLine == null) {
        break missingId;
      }

      id = R.id.state_name_textview;
      TextView stateNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (stateNameTextview == null) {
        break missingId;
      }

      id = R.id.state_right_line;
      View stateRightLine = ViewBindings.findChildViewById(rootView, id);
      if (stateRightLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after all child lookups, so a root of another
      // type throws a ClassCastException only once every child was found.
      return new ItemAftersaleAllStateBinding((RelativeLayout) rootView, stateImageview,
          stateLayout, stateLeftLine, stateNameTextview, stateRightLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
