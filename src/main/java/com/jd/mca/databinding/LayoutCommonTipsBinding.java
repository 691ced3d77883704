/*
 * Binds the common tips layout: a LinearLayout root with an icon and a text child. bind checks
 * both children by ID. The layoutCommonTips field is the root itself, so it needs no lookup and
 * cannot be missing.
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

public final class LayoutCommonTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommonTips;

  /**
   * Same object that getRoot() returns, held under a second name.
   */
  @NonNull
  public final LinearLayout layoutCommonTips;

  @NonNull
  public final TextView tvCommonTips;

  private LayoutCommonTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommonTips,
      @NonNull LinearLayout layoutCommonTips, @NonNull TextView tvCommonTips) {
    this.rootView = rootView;
    this.ivCommonTips = ivCommonTips;
    this.layoutCommonTips = layoutCommonTips;
    this.tvCommonTips = tvCommonTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root comes back instead of the parent; attaching then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_common_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTipsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_common_tips;
      ImageView ivCommonTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonTips == null) {
        break missingId;
      }

      // Taken straight from rootView, so id is left at iv_common_tips and no failure can arise at
      // this step.
      LinearLayout layoutCommonTips = (LinearLayout) rootView;

      id = R.id.tv_common_tips;
      // If the text is missing, the message names tv_common_tips; a missing icon stops the search
      // earlier and is reported first.
      TextView tvCommonTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTips == null) {
        break missingId;
      }

      return new LayoutCommonTipsBinding((LinearLayout) rootView, ivCommonTips, layoutCommonTips,
          tvCommonTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
