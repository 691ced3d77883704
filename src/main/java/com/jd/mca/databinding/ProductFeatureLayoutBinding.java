/*
 * Binds product_feature_layout, which is inflated into a required parent, and exposes a
 * CommonWebView and two RecyclerViews. inflate adds the layout's views to the parent and binds
 * from that parent, so getRoot is the caller's ViewGroup. bind can also be called directly on any
 * view that already contains the three ids, each of which must be found or a NullPointerException
 * names the missing one.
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
import com.jd.mca.webview.CommonWebView;

public final class ProductFeatureLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonWebView featureWebview;

  @NonNull
  public final RecyclerView nodeRecyclerview;

  @NonNull
  public final RecyclerView specRecyclerview;

  private ProductFeatureLayoutBinding(@NonNull View rootView,
      @NonNull CommonWebView featureWebview, @NonNull RecyclerView nodeRecyclerview,
      @NonNull RecyclerView specRecyclerview) {
    this.rootView = rootView;
    this.featureWebview = featureWebview;
    this.nodeRecyclerview = nodeRecyclerview;
    this.specRecyclerview = specRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so this guard rejects a null parent before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates and attaches in one call; bind then receives parent rather than the returned view,
    // so the search starts at the parent.
    inflater.inflate(R.layout.product_feature_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductFeatureLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.feature_webview;
      // findChildViewById's result type is taken from this variable, so a view with this id but of
      // another class fails with ClassCastException here rather than returning null.
      CommonWebView featureWebview = ViewBindings.findChildViewById(rootView, id);
      if (featureWebview == null) {
        break missingId;
      }

      id = R.id.node_recyclerview;
      RecyclerView nodeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (nodeRecyclerview == null) {
        break missingId;
      }

      id = R.id.spec_recyclerview;
      RecyclerView specRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (specRecyclerview == null) {
        break missingId;
      }

      // All three were found; the root is stored uncast, so any View type is accepted as root.
      return new ProductFeatureLayoutBinding(rootView, featureWebview, nodeRecyclerview,
          specRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
