/*
 * Wraps the fragment_message layout, whose root is itself the RecyclerView, so no child lookup is
 * needed. inflate inflates the layout and passes the root to bind, which only checks for null and
 * casts.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView messageRecyclerview;

  private FragmentMessageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView messageRecyclerview) {
    this.rootView = rootView;
    this.messageRecyclerview = messageRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would fail first, so the explicit null check gives a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the recycler view, so messageRecyclerview and rootView are the same object. A
    // root of any other type fails this cast with ClassCastException.
    RecyclerView messageRecyclerview = (RecyclerView) rootView;

    return new FragmentMessageBinding((RecyclerView) rootView, messageRecyclerview);
  }
}
