/*
 * Gives typed, non-null access to the two child views of the activity_product_detail layout, a
 * fragment container and a ProductBottomTabView, with a RelativeLayout as root. The inflate
 * overloads inflate the layout and pass the root to bind. bind returns a binding only if both
 * views are found; otherwise it throws with the first missing id's name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.product.widget.ProductBottomTabView;

public final class ActivityProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView frContainer;

  @NonNull
  public final ProductBottomTabView productTabView;

  /**
   * Private, so bind's checks are the only path to an instance.
   */
  private ActivityProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView frContainer,
      @NonNull ProductBottomTabView productTabView) {
    this.rootView = rootView;
    this.frContainer = frContainer;
    this.productTabView = productTabView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it before
   * bind checks for the views.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, rootView must be a RelativeLayout here, or the cast in the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fr_container;
      FragmentContainerView frContainer = ViewBindings.findChildViewById(rootView, id);
      if (frContainer == null) {
        break missingId;
      }

      id = R.id.product_tab_view;
      ProductBottomTabView productTabView = ViewBindings.findChildViewById(rootView, id);
      if (productTabView == null) {
        break missingId;
      }

      // Reached only when both fr_container and product_tab_view were found; otherwise the break
      // leaves id at the missing one for the message below.
      return new ActivityProductDetailBinding((RelativeLayout) rootView, frContainer, productTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
