/*
 * Wraps the header layout for unavailable hot items: a ConstraintLayout root with a RecyclerView
 * and collapse and sold-out text views. inflate builds the tree, optionally attaches it, and binds
 * it; bind can also take a root inflated elsewhere. Lookups go rvUnavailableSku, tvCollapse,
 * tvSoldOut, and the first one absent is the view named in the NullPointerException.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class FlashUnavailableHotSkuHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is bound; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rvUnavailableSku;

  @NonNull
  public final TextView tvCollapse;

  @NonNull
  public final TextView tvSoldOut;

  private FlashUnavailableHotSkuHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUnavailableSku, @NonNull TextView tvCollapse,
      @NonNull TextView tvSoldOut) {
    this.rootView = rootView;
    this.rvUnavailableSku = rvUnavailableSku;
    this.tvCollapse = tvCollapse;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashUnavailableHotSkuHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_* attributes have no parent
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashUnavailableHotSkuHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout params; adding it to the parent happens only in
    // the step below.
    View root = inflater.inflate(R.layout.flash_unavailable_hot_sku_header_view, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashUnavailableHotSkuHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with rv_unavailable_sku present and tv_collapse absent, id becomes
      // R.id.tv_collapse before the break, and tv_sold_out is never checked.
      id = R.id.rv_unavailable_sku;
      RecyclerView rvUnavailableSku = ViewBindings.findChildViewById(rootView, id);
      if (rvUnavailableSku == null) {
        break missingId;
      }

      id = R.id.tv_collapse;
      TextView tvCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapse == null) {
        break missingId;
      }

      id = R.id.tv_sold_out;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children are found, so a wrong root
      // type shows up as ClassCastException.
      return new FlashUnavailableHotSkuHeaderViewBinding((ConstraintLayout) rootView,
          rvUnavailableSku, tvCollapse, tvSoldOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
