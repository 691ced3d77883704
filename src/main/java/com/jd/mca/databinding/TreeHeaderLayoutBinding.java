/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, exposing its
 * single RecyclerView child. Because the inflated views get no root of their own, the parent
 * becomes the binding's root, and bind searches it for the RecyclerView, throwing if it is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class TreeHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView mTreeHeaderViewRecy;

  private TreeHeaderLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView mTreeHeaderViewRecy) {
    this.rootView = rootView;
    this.mTreeHeaderViewRecy = mTreeHeaderViewRecy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, placing the layout's views directly
    // under it, which is why bind receives parent rather than the returned view and why a null
    // parent is rejected first.
    inflater.inflate(R.layout.tree_header_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TreeHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTreeHeaderViewRecy;
      RecyclerView mTreeHeaderViewRecy = ViewBindings.findChildViewById(rootView, id);
      if (mTreeHeaderViewRecy == null) {
        break missingId;
      }

      return new TreeHeaderLayoutBinding(rootView, mTreeHeaderViewRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
