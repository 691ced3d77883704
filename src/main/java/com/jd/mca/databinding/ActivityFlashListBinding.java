/*
 * Binds the activity_flash_list layout: a ConstraintLayout root holding one TextView and one
 * FragmentContainerView, both of which bind must find. If either is missing, bind throws and names
 * the id. The inflate overloads build the tree and delegate to bind, and getRoot returns the root
 * bind was given.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ActivityFlashListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFlashToCart;

  @NonNull
  public final FragmentContainerView frContainer;

  private ActivityFlashListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFlashToCart, @NonNull FragmentContainerView frContainer) {
    this.rootView = rootView;
    this.btnFlashToCart = btnFlashToCart;
    this.frContainer = frContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and not the parent. The
    // parent only contributes layout params, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.activity_flash_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // btn_flash_to_cart is checked first, so when both ids are missing the message names it
      // rather than fr_container.
      id = R.id.btn_flash_to_cart;
      TextView btnFlashToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashToCart == null) {
        break missingId;
      }

      id = R.id.fr_container;
      FragmentContainerView frContainer = ViewBindings.findChildViewById(rootView, id);
      if (frContainer == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new ActivityFlashListBinding((ConstraintLayout) rootView, btnFlashToCart,
          frContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
