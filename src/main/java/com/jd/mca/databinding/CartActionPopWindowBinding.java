/*
 * Binds a small popup layout: a LinearLayout root with one TextView found by id. Both inflate
 * overloads end in bind, which throws if that view is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CartActionPopWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCartDelete;

  private CartActionPopWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCartDelete) {
    this.rootView = rootView;
    this.tvCartDelete = tvCartDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartActionPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartActionPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; the flag below decides whether it is added to parent.
    View root = inflater.inflate(R.layout.cart_action_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartActionPopWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only id that can appear in the exception is R.id.tv_cart_delete.
      id = R.id.tv_cart_delete;
      TextView tvCartDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCartDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CartActionPopWindowBinding((LinearLayout) rootView, tvCartDelete);
    }
    // Reached only when tv_cart_delete was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
