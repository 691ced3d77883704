/*
 * Binds a layout that is inflated straight into a caller-given parent and exposes its single
 * RecyclerView. inflate requires a parent, adds the layout's views to it, and binds the parent
 * itself, so getRoot returns the caller's ViewGroup rather than a new view.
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

public final class ProductCrossLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvPdCross;

  private ProductCrossLayoutBinding(@NonNull View rootView, @NonNull RecyclerView rvPdCross) {
    this.rootView = rootView;
    this.rvPdCross = rvPdCross;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCrossLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time, so this explicit check makes
    // a null parent fail here with a clear message instead of deeper in inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views land inside parent and
    // bind(parent) searches there.
    inflater.inflate(R.layout.product_cross_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductCrossLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_pd_cross;
      RecyclerView rvPdCross = ViewBindings.findChildViewById(rootView, id);
      if (rvPdCross == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View that contains rv_pd_cross can be
      // bound.
      return new ProductCrossLayoutBinding(rootView, rvPdCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
