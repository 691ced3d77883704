/*
 * Binds the fragment_aftersale_type layout, whose root is an RxSmartRefreshLayout holding one
 * required RecyclerView. inflate loads the layout and hands the root to bind, which checks for the
 * RecyclerView and throws if it is absent.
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

public final class FragmentAftersaleTypeBinding implements ViewBinding {
  @NonNull
  private final RxSmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView aftersaleRecyclerview;

  @NonNull
  public final RxSmartRefreshLayout aftersaleRefreshLayout;

  /**
   * Both refresh-layout arguments receive the same root object from bind.
   */
  private FragmentAftersaleTypeBinding(@NonNull RxSmartRefreshLayout rootView,
      @NonNull RecyclerView aftersaleRecyclerview,
      @NonNull RxSmartRefreshLayout aftersaleRefreshLayout) {
    this.rootView = rootView;
    this.aftersaleRecyclerview = aftersaleRecyclerview;
    this.aftersaleRefreshLayout = aftersaleRefreshLayout;
  }

  @Override
  @NonNull
  public RxSmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAftersaleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAftersaleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_aftersale_type, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAftersaleTypeBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aftersale_recyclerview;
      RecyclerView aftersaleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (aftersaleRecyclerview == null) {
        break missingId;
      }

      // This view is not looked up by id: it is the root itself. getRoot() and this field
      // therefore return the same object, and the cast throws ClassCastException if the root is
      // some other type.
      RxSmartRefreshLayout aftersaleRefreshLayout = (RxSmartRefreshLayout) rootView;

      return new FragmentAftersaleTypeBinding((RxSmartRefreshLayout) rootView,
          aftersaleRecyclerview, aftersaleRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
