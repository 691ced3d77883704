/*
 * Wraps the inflated coupon_tab_item_view layout and exposes its one text view as a field, so
 * callers skip their own id lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind either returns a binding or throws if the text view is missing from the tree.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CouponTabItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabTextview;

  private CouponTabItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tabTextview) {
    this.rootView = rootView;
    this.tabTextview = tabTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build layout params that fit it. attachToRoot is
    // false, so attaching is left to the caller's attachToParent flag. When that flag is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.coupon_tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTabItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      TextView tabTextview = ViewBindings.findChildViewById(rootView, R.id.tab_textview);
      if (tabTextview == null) {
        id = R.id.tab_textview;
        break missingId;
      }

      // Reached only when the lookup succeeded. The cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new CouponTabItemViewBinding((RelativeLayout) rootView, tabTextview);
    }
    // Runs only after a break. The resource name, in the form package:id/tab_textview, makes the
    // message name the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
