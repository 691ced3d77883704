/*
 * Gives typed access to the views of the activity_best_seller_category layout, whose root is a
 * FrameLayout holding one FragmentContainerView. Either inflate method builds the layout and hands
 * its root to bind, which looks up fr_container and stores both views in a new instance. bind can
 * also be called directly on a view tree that was inflated elsewhere.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ActivityBestSellerCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView frContainer;

  private ActivityBestSellerCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView frContainer) {
    this.rootView = rootView;
    this.frContainer = frContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBestSellerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBestSellerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, and attaching is done by hand on the next lines. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_best_seller_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBestSellerCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fr_container;
      FragmentContainerView frContainer = ViewBindings.findChildViewById(rootView, id);
      if (frContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, which is the type getRoot returns.
      return new ActivityBestSellerCategoryBinding((FrameLayout) rootView, frContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
