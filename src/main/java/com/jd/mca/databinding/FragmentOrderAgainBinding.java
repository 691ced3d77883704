/*
 * Binds fragment_order_again, a LinearLayout root holding a back image, a grid of SKU views and a
 * state view, to typed fields. inflate inflates the layout without attaching it and delegates to
 * bind. bind looks up the three children in order and builds the binding only when all are
 * present; otherwise it throws, naming the first missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.center.widget.OrderAgainSkuGridView;
import com.jd.mca.widget.stateview.StateView;

public final class FragmentOrderAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final OrderAgainSkuGridView rvOrderAgain;

  @NonNull
  public final StateView stateViewOrderAgin;

  private FragmentOrderAgainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull OrderAgainSkuGridView rvOrderAgain,
      @NonNull StateView stateViewOrderAgin) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.rvOrderAgain = rvOrderAgain;
    this.stateViewOrderAgin = stateViewOrderAgin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root itself. If attachToParent is true, addView
    // is then called on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_order_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderAgainBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and the first null breaks here with id still set. For example,
    // a missing rv_order_again stops the lookups before state_view_order_agin is tried.
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.rv_order_again;
      OrderAgainSkuGridView rvOrderAgain = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderAgain == null) {
        break missingId;
      }

      id = R.id.state_view_order_agin;
      StateView stateViewOrderAgin = ViewBindings.findChildViewById(rootView, id);
      if (stateViewOrderAgin == null) {
        break missingId;
      }

      // The root has no id field of its own here; it is only cast to LinearLayout for getRoot.
      return new FragmentOrderAgainBinding((LinearLayout) rootView, backImageview, rvOrderAgain,
          stateViewOrderAgin);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
