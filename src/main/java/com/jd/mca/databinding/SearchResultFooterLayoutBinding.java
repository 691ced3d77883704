/*
 * Wraps the root LinearLayout of the search_result_footer_layout resource. The binding requires no
 * child views, so it only inflates the layout and checks the root.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

public final class SearchResultFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SearchResultFooterLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; attaching afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFooterLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only validation. The cast
    // throws ClassCastException unless the view is a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchResultFooterLayoutBinding((LinearLayout) rootView);
  }
}
