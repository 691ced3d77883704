/*
 * Gives typed access to the deals_tab_item_layout layout, a FrameLayout root with a single
 * BoldTextView child exposed as tabTextview. inflate builds the tree and passes its root to bind,
 * which looks up that one child and throws NullPointerException if it is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.BoldTextView;

public final class DealsTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldTextView tabTextview;

  /**
   * Private so that instances only come from bind, after the single lookup succeeds.
   */
  private DealsTabItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull BoldTextView tabTextview) {
    this.rootView = rootView;
    this.tabTextview = tabTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the returned view is this layout's root, not
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.deals_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsTabItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_textview;
      BoldTextView tabTextview = ViewBindings.findChildViewById(rootView, id);
      if (tabTextview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DealsTabItemLayoutBinding((FrameLayout) rootView, tabTextview);
    }
    // With only one lookup, the id reported here can only be tab_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
