/*
 * Binds the five required child views of the shipping_policy_popup_layout layout, a RecyclerView
 * among them, to final fields. Callers either inflate, which creates the root, optionally adds it
 * to a parent and then calls bind, or call bind directly on a root they already have. bind checks
 * each id in a fixed order and throws on the first one that is missing, so every field of a
 * returned binding is non-null. The root must be a RelativeLayout because bind casts it before
 * constructing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ShippingPolicyPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvShippingPolicy;

  @NonNull
  public final TextView tvTitle;

  private ShippingPolicyPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageview, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvShippingPolicy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.rlTitle = rlTitle;
    this.rvShippingPolicy = rvShippingPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingPolicyPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingPolicyPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the inflated root itself. When attachToParent is
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.shipping_policy_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingPolicyPopupLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: for example, if close_imageview and content_layout exist but
      // rl_title does not, the exception names rl_title and the remaining two ids are skipped.
      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_shipping_policy;
      // The binding only fetches the list view; it sets no adapter or layout manager on it.
      RecyclerView rvShippingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rvShippingPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException for any other root type, even
      // when all five children are present.
      return new ShippingPolicyPopupLayoutBinding((RelativeLayout) rootView, closeImageview,
          contentLayout, rlTitle, rvShippingPolicy, tvTitle);
    }
    // id still holds the lookup that failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
