/*
 * Binds a layout that is inflated straight into a caller's container, using the container as the
 * root and looking up one TextView by id. Only the parent-taking inflate exists, and bind also
 * accepts any view that already contains that TextView.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CartLoginLayoutBinding implements ViewBinding {
  /**
   * Holds the caller's container, not a view created by this layout, so it is typed as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView loginTextview;

  private CartLoginLayoutBinding(@NonNull View rootView, @NonNull TextView loginTextview) {
    this.rootView = rootView;
    this.loginTextview = loginTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at run time, because @NonNull alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate form attaches the layout's views to parent, so the returned view is not needed.
    inflater.inflate(R.layout.cart_login_layout, parent);
    // parent is bound as the root, and login_textview is searched for beneath it.
    return bind(parent);
  }

  @NonNull
  public static CartLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_textview;
      TextView loginTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginTextview == null) {
        break missingId;
      }

      // No cast is applied to the root, so any view containing login_textview can be bound.
      return new CartLoginLayoutBinding(rootView, loginTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
