/*
 * Binds the home tips layout: a LinearLayout root with an icon ImageView and a TextView. bind
 * looks up the icon, reuses the root as layoutHomeTips, then looks up the text, and builds the
 * instance only when both children exist.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LayoutHomeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeTips;

  /**
   * Refers to the same LinearLayout as getRoot(), so a change made through one is seen through the
   * other.
   */
  @NonNull
  public final LinearLayout layoutHomeTips;

  @NonNull
  public final TextView tvHomeTips;

  private LayoutHomeTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeTips,
      @NonNull LinearLayout layoutHomeTips, @NonNull TextView tvHomeTips) {
    this.rootView = rootView;
    this.ivHomeTips = ivHomeTips;
    this.layoutHomeTips = layoutHomeTips;
    this.tvHomeTips = tvHomeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root rather than the parent; with attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_home_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTipsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_home_tips;
      ImageView ivHomeTips = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTips == null) {
        break missingId;
      }

      // The root needs no lookup, so id still holds iv_home_tips and this step cannot fail.
      LinearLayout layoutHomeTips = (LinearLayout) rootView;

      id = R.id.tv_home_tips;
      TextView tvHomeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTips == null) {
        break missingId;
      }

      return new LayoutHomeTipsBinding((LinearLayout) rootView, ivHomeTips, layoutHomeTips,
          tvHomeTips);
    }
    // id is the last ID tried. For example, a tree with the icon but no text reports tv_home_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
