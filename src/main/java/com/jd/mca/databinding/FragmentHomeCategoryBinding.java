/*
 * Wraps the home-category layout, which is a single SkuPoolWaterfallRecyclerView root, and exposes
 * it both through getRoot and as categoryRecyclerview. inflate goes through bind, which only
 * checks for null and casts, with no child lookups.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;
import com.jd.mca.cms.adapter.SkuPoolWaterfallRecyclerView;

public final class FragmentHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final SkuPoolWaterfallRecyclerView rootView;

  @NonNull
  public final SkuPoolWaterfallRecyclerView categoryRecyclerview;

  private FragmentHomeCategoryBinding(@NonNull SkuPoolWaterfallRecyclerView rootView,
      @NonNull SkuPoolWaterfallRecyclerView categoryRecyclerview) {
    this.rootView = rootView;
    this.categoryRecyclerview = categoryRecyclerview;
  }

  @Override
  @NonNull
  public SkuPoolWaterfallRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated with no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCategoryBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    SkuPoolWaterfallRecyclerView categoryRecyclerview = (SkuPoolWaterfallRecyclerView) rootView;
    // rootView and categoryRecyclerview are the same object; the cast throws ClassCastException if
    // the layout root is some other type.
    return new FragmentHomeCategoryBinding((SkuPoolWaterfallRecyclerView) rootView,
        categoryRecyclerview);
  }
}
