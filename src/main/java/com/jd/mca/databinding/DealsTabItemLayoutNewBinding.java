/*
 * Binds the deals_tab_item_layout_new layout, with a RelativeLayout root, to four child views.
 * These are a CardView, an ImageView, a text view and a plain View. Either inflate overload builds
 * the tree and passes its root to bind. bind finds each child by id in declaration order. It
 * returns a binding only if all four are found, and otherwise throws naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class DealsTabItemLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tabTextview;

  /**
   * Declared as a plain View, so any widget class with id view_icon satisfies bind.
   */
  @NonNull
  public final View viewIcon;

  private DealsTabItemLayoutNewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvIcon,
      @NonNull ImageView ivIcon, @NonNull TextView tabTextview, @NonNull View viewIcon) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.ivIcon = ivIcon;
    this.tabTextview = tabTextview;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsTabItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsTabItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params without attaching. The attachToParent flag then decides on
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.deals_tab_item_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsTabItemLayoutNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Failing here stops the search at once. With cv_icon absent, iv_icon and later ids are
      // never looked up.
      CardView cvIcon = ViewBindings.findChildViewById(rootView, R.id.cv_icon);
      if (cvIcon == null) {
        id = R.id.cv_icon;
        break missingId;
      }

      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      TextView tabTextview = ViewBindings.findChildViewById(rootView, R.id.tab_textview);
      if (tabTextview == null) {
        id = R.id.tab_textview;
        break missingId;
      }

      // No type cast can fail at this lookup, because the target is View itself.
      View viewIcon = ViewBindings.findChildViewById(rootView, R.id.view_icon);
      if (viewIcon == null) {
        id = R.id.view_icon;
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DealsTabItemLayoutNewBinding((RelativeLayout) rootView, cvIcon, ivIcon,
          tabTextview, viewIcon);
    }
    // Converts the numeric id into its resource name so the exception message reads as a layout
    // id, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
