/*
 * Binds the product service section: a RelativeLayout root holding a service RecyclerView and a
 * title LinearLayout. Both inflate overloads inflate with attachment disabled, add the root to the
 * parent only on request, then pass the root to bind. bind resolves the two required children or
 * throws, naming the missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ProductServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvPdService;

  @NonNull
  public final LinearLayout titlePdService;

  private ProductServiceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvPdService, @NonNull LinearLayout titlePdService) {
    this.rootView = rootView;
    this.rvPdService = rvPdService;
    this.titlePdService = titlePdService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach argument is false lets the inflater build layout params for
    // the root from parent without attaching it.
    View root = inflater.inflate(R.layout.product_service_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductServiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_pd_service;
      RecyclerView rvPdService = ViewBindings.findChildViewById(rootView, id);
      if (rvPdService == null) {
        break missingId;
      }

      id = R.id.title_pd_service;
      LinearLayout titlePdService = ViewBindings.findChildViewById(rootView, id);
      if (titlePdService == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout. Any other view that happens to
      // contain these ids throws ClassCastException here.
      return new ProductServiceLayoutBinding((RelativeLayout) rootView, rvPdService,
          titlePdService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
