/*
 * Binds an order tab item built from order_tab_item_new_layout, exposing the same single
 * tab_textview field and id as OrderTabItemLayoutBinding but from a different layout resource.
 * Both inflate overloads inflate that layout and delegate to bind. bind returns a binding only
 * when tab_textview exists below the root, and otherwise throws a NullPointerException naming it.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderTabItemNewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabTextview;

  private OrderTabItemNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tabTextview) {
    this.rootView = rootView;
    this.tabTextview = tabTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTabItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTabItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params, then adds the root only on request; a null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.order_tab_item_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTabItemNewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tab_textview;
      TextView tabTextview = ViewBindings.findChildViewById(rootView, id);
      if (tabTextview == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, else a ClassCastException.
      return new OrderTabItemNewLayoutBinding((RelativeLayout) rootView, tabTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
