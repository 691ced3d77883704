/*
 * Holds the children of the cms_low_price_layout layout: a LinearLayout root with a title
 * LinearLayout, a RecyclerView and a title TextView. Both inflate overloads delegate to bind after
 * inflating. bind looks the three ids up in the order ll_title, rv_low_price, tv_title, and builds
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CmsLowPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvLowPrice;

  @NonNull
  public final TextView tvTitle;

  private CmsLowPriceLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvLowPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rvLowPrice = rvLowPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root has no parent and no layout params from a container, so the caller must attach it.
   */
  @NonNull
  public static CmsLowPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsLowPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true, the root is added to
    // parent by addView below.
    View root = inflater.inflate(R.layout.cms_low_price_layout, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child is reported only after the root is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static CmsLowPriceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Because id is assigned before each search, a break leaves it naming the first view absent;
    // with ll_title found but rv_low_price missing, the tv_title lookup never runs and the message
    // names rv_low_price.
    missingId: {
      id = R.id.ll_title;
      // Searches below rootView only and returns null on no match.
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_low_price;
      RecyclerView rvLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvLowPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new CmsLowPriceLayoutBinding((LinearLayout) rootView, llTitle, rvLowPrice, tvTitle);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
