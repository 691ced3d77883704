/*
 * Binds the cart header layout, a LinearLayout root holding one CartLoginView, to a typed holder.
 * Both inflate overloads create the tree and call bind; bind can also take a root inflated
 * elsewhere. bind looks up the login view and either builds the holder or throws with that view's
 * resource name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.cart.widget.CartLoginView;

public final class FragCartHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CartLoginView cartLoginView;

  private FragCartHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CartLoginView cartLoginView) {
    this.rootView = rootView;
    this.cartLoginView = cartLoginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params here; attaching depends on attachToParent below.
    View root = inflater.inflate(R.layout.frag_cart_header, parent, false);
    // When true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCartHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_login_view;
      // A view with this id that is not a CartLoginView throws ClassCastException at this
      // assignment.
      CartLoginView cartLoginView = ViewBindings.findChildViewById(rootView, id);
      if (cartLoginView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragCartHeaderBinding((LinearLayout) rootView, cartLoginView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
