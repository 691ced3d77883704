/*
 * Binds product_off_shelf_layout, whose root RelativeLayout is also exposed as offShelfLayout next
 * to one LinearLayout child. Inflation creates the tree, and bind looks up only view_other_layout,
 * because the root needs no lookup. ProductBottomLayoutBinding nests this binding for its
 * off-shelf part.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ProductOffShelfLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object that getRoot() returns, exposed under its id name.
   */
  @NonNull
  public final RelativeLayout offShelfLayout;

  @NonNull
  public final LinearLayout viewOtherLayout;

  private ProductOffShelfLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout offShelfLayout, @NonNull LinearLayout viewOtherLayout) {
    this.rootView = rootView;
    this.offShelfLayout = offShelfLayout;
    this.viewOtherLayout = viewOtherLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductOffShelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller is responsible for adding the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductOffShelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_off_shelf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductOffShelfLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as this field, so it needs no lookup or null check. If rootView is not a
      // RelativeLayout, this cast throws ClassCastException before any id is checked.
      RelativeLayout offShelfLayout = (RelativeLayout) rootView;

      // This is the only child lookup, so a failure message from this bind can name only
      // view_other_layout.
      id = R.id.view_other_layout;
      LinearLayout viewOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as offShelfLayout.
      return new ProductOffShelfLayoutBinding((RelativeLayout) rootView, offShelfLayout,
          viewOtherLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
