/*
 * Gives typed access to an order failure layout with two text views, one for the order and one for
 * shopping. inflate places the layout's views into a required parent and binds with that parent as
 * the root. bind checks both children in order and throws, naming the first one that is missing.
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

public final class OrderResultFailLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView failOrderTextview;

  @NonNull
  public final TextView failShoppingTextview;

  private OrderResultFailLayoutBinding(@NonNull View rootView,
      @NonNull TextView failOrderTextview, @NonNull TextView failShoppingTextview) {
    this.rootView = rootView;
    this.failOrderTextview = failOrderTextview;
    this.failShoppingTextview = failShoppingTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderResultFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are put directly into the parent, so a null parent is rejected before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_result_fail_layout, parent);
    // The parent, which now contains the inflated children, becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static OrderResultFailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.fail_order_textview;
      TextView failOrderTextview = ViewBindings.findChildViewById(rootView, id);
      if (failOrderTextview == null) {
        break missingId;
      }

      id = R.id.fail_shopping_textview;
      TextView failShoppingTextview = ViewBindings.findChildViewById(rootView, id);
      if (failShoppingTextview == null) {
        break missingId;
      }

      return new OrderResultFailLayoutBinding(rootView, failOrderTextview, failShoppingTextview);
    }
    // If only fail_shopping_textview is missing, id still equals R.id.fail_shopping_textview, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
