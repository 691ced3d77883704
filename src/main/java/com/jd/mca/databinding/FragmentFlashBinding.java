/*
 * Binds a layout whose root is an RxSmartRefreshLayout wrapping a RecyclerView. The root is
 * exposed both through getRoot() and as flashRefreshLayout, and the list is found by id. bind
 * returns the binding or throws a NullPointerException naming flash_recyclerview if that child is
 * absent.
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

public final class FragmentFlashBinding implements ViewBinding {
  @NonNull
  private final RxSmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView flashRecyclerview;

  @NonNull
  public final RxSmartRefreshLayout flashRefreshLayout;

  private FragmentFlashBinding(@NonNull RxSmartRefreshLayout rootView,
      @NonNull RecyclerView flashRecyclerview,
      @NonNull RxSmartRefreshLayout flashRefreshLayout) {
    this.rootView = rootView;
    this.flashRecyclerview = flashRecyclerview;
    this.flashRefreshLayout = flashRefreshLayout;
  }

  @Override
  @NonNull
  public RxSmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_flash, parent, false);
    // Requires a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id lookup in bind, so it is the only id the error message can name.
      id = R.id.flash_recyclerview;
      RecyclerView flashRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (flashRecyclerview == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById only searches descendants. A root of
      // another type throws a ClassCastException here.
      RxSmartRefreshLayout flashRefreshLayout = (RxSmartRefreshLayout) rootView;

      // The same root object fills both rootView and flashRefreshLayout.
      return new FragmentFlashBinding((RxSmartRefreshLayout) rootView, flashRecyclerview,
          flashRefreshLayout);
    }
    // getResourceName gives the readable package:id/entry form of the failed id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
