/*
 * Gives typed access to a layout with a FrameLayout root and three children: two LinearLayouts
 * plus one view of any type. inflate creates the tree and may attach it. bind then resolves
 * load_more_end, load_more_fail and load_more_ongoing in that order, throwing on the first id not
 * found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LoadMoreSkuPoolNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadMoreEnd;

  @NonNull
  public final View loadMoreFail;

  @NonNull
  public final LinearLayout loadMoreOngoing;

  private LoadMoreSkuPoolNormalLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadMoreEnd, @NonNull View loadMoreFail,
      @NonNull LinearLayout loadMoreOngoing) {
    this.rootView = rootView;
    this.loadMoreEnd = loadMoreEnd;
    this.loadMoreFail = loadMoreFail;
    this.loadMoreOngoing = loadMoreOngoing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreSkuPoolNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreSkuPoolNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the FrameLayout root; if it were true,
    // the parent would come back and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.load_more_sku_pool_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreSkuPoolNormalLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.load_more_end;
      LinearLayout loadMoreEnd = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreEnd == null) {
        break missingId;
      }

      id = R.id.load_more_fail;
      View loadMoreFail = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFail == null) {
        break missingId;
      }

      id = R.id.load_more_ongoing;
      LinearLayout loadMoreOngoing = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreOngoing == null) {
        break missingId;
      }

      // Throws ClassCastException when bind is handed a root that is not a FrameLayout, even with
      // all three children present.
      return new LoadMoreSkuPoolNormalLayoutBinding((FrameLayout) rootView, loadMoreEnd,
          loadMoreFail, loadMoreOngoing);
    }
    // id holds the last id tried; for a layout with only load_more_end, this reports
    // R.id.load_more_fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
