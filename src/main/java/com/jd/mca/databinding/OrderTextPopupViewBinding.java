/*
 * Binds a text pop-up whose root is a NestedScrollView wrapping one required TextView,
 * order_text_detail. The inflate overloads inflate that layout and hand the root to bind. bind
 * returns a binding when the text view is present and otherwise throws a NullPointerException with
 * the view's resource name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderTextPopupViewBinding implements ViewBinding {
  /**
   * The scrolling root; getRoot returns it as a NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView orderTextDetail;

  private OrderTextPopupViewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView orderTextDetail) {
    this.rootView = rootView;
    this.orderTextDetail = orderTextDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTextPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not resolved and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTextPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching follows when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.order_text_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTextPopupViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.order_text_detail;
      TextView orderTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderTextDetail == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws a ClassCastException.
      return new OrderTextPopupViewBinding((NestedScrollView) rootView, orderTextDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
