/*
 * Gives typed access to a layout with a RelativeLayout root containing an ImageView and a
 * TextView. Both inflate variants end in bind, which looks up the image first and the text second.
 * It returns a binding only when both are found and otherwise throws with the missing id's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LayoutThirdCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCategoryThirdIndicator;

  @NonNull
  public final TextView tvCategoryThirdTitle;

  private LayoutThirdCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCategoryThirdIndicator, @NonNull TextView tvCategoryThirdTitle) {
    this.rootView = rootView;
    this.ivCategoryThirdIndicator = ivCategoryThirdIndicator;
    this.tvCategoryThirdTitle = tvCategoryThirdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThirdCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThirdCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the RelativeLayout root, which
    // is what bind must receive; a true value would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.layout_third_category_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThirdCategoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_category_third_indicator;
      ImageView ivCategoryThirdIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryThirdIndicator == null) {
        break missingId;
      }

      id = R.id.tv_category_third_title;
      TextView tvCategoryThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryThirdTitle == null) {
        break missingId;
      }

      return new LayoutThirdCategoryItemBinding((RelativeLayout) rootView,
          ivCategoryThirdIndicator, tvCategoryThirdTitle);
    }
    // getResourceName gives the full name of the id that failed, so a missing title reports
    // tv_category_third_title together with its package and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
