/*
 * Binds fragment_order_type, whose root is an RxSmartRefreshLayout wrapping a RecyclerView. bind
 * looks up only the recycler view. The refresh layout is the root itself, so orderRefreshLayout
 * and rootView are the same object.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.layout.RxSmartRefreshLayout;

public final class FragmentOrderTypeBinding implements ViewBinding {
  @NonNull
  private final RxSmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView orderRecyclerview;

  @NonNull
  public final RxSmartRefreshLayout orderRefreshLayout;

  private FragmentOrderTypeBinding(@NonNull RxSmartRefreshLayout rootView,
      @NonNull RecyclerView orderRecyclerview, @NonNull RxSmartRefreshLayout orderRefreshLayout) {
    this.rootView = rootView;
    this.orderRecyclerview = orderRecyclerview;
    this.orderRefreshLayout = orderRefreshLayout;
  }

  @Override
  @NonNull
  public RxSmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTypeBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup: on a miss, id is still order_recyclerview and the message names it.
    missingId: {
      id = R.id.order_recyclerview;
      RecyclerView orderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerview == null) {
        break missingId;
      }

      // The root is this refresh layout, so it is cast and reused rather than searched for among
      // its children.
      RxSmartRefreshLayout orderRefreshLayout = (RxSmartRefreshLayout) rootView;

      return new FragmentOrderTypeBinding((RxSmartRefreshLayout) rootView, orderRecyclerview,
          orderRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
