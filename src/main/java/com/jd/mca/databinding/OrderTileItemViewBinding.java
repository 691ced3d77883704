/*
 * Binds an order tile item: a FrameLayout root holding one required TextTileView, order_tile_view.
 * Both inflate overloads inflate the layout and pass its root to bind. bind returns a binding when
 * the tile view is found below the root and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.tile.TextTileView;

public final class OrderTileItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextTileView orderTileView;

  private OrderTileItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextTileView orderTileView) {
    this.rootView = rootView;
    this.orderTileView = orderTileView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTileItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root's layout attributes unresolved and the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTileItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the optional addView below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_tile_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTileItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.order_tile_view;
      // A view with this id but another class fails the assignment with a ClassCastException
      // rather than returning null.
      TextTileView orderTileView = ViewBindings.findChildViewById(rootView, id);
      if (orderTileView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws a ClassCastException.
      return new OrderTileItemViewBinding((FrameLayout) rootView, orderTileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
