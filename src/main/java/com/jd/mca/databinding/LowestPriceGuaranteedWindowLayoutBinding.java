/*
 * Gives typed access to the RelativeLayout root of the lowest_price_guaranteed_window_layout
 * layout and six descendants: two nested RelativeLayouts, a RecyclerView, an ImageView and two
 * TextViews. inflate builds the tree and passes it to bind. bind checks each required descendant
 * in a fixed order and either builds the binding or throws a NullPointerException naming the first
 * id not found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LowestPriceGuaranteedWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming that each of the six views exists.
   */
  private LowestPriceGuaranteedWindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageview, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvOrder, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.rlTitle = rlTitle;
    this.rvOrder = rvOrder;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowestPriceGuaranteedWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent layout params and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowestPriceGuaranteedWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so that the optional addView below is the only place the root joins
    // the parent.
    View root = inflater.inflate(R.layout.lowest_price_guaranteed_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowestPriceGuaranteedWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step skips the return; id at that moment is the one whose lookup just
    // returned null.
    missingId: {
      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // rv_order and tv_submit share names with views in the activity layout, but only this
      // window's tree is searched.
      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LowestPriceGuaranteedWindowLayoutBinding((RelativeLayout) rootView, closeImageview,
          contentLayout, rlTitle, rvOrder, tvSubmit, tvTitle);
    }
    // Example: if content_layout and rv_order are both absent, only content_layout is reported,
    // since the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
