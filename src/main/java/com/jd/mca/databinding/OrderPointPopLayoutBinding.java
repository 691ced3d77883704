/*
 * Gives typed access to a points popup whose root LinearLayout also acts as its content area, and
 * which holds a tips row, a confirm text, a RecyclerView and a tips text. The inflate overloads
 * inflate without attaching, optionally add the root to a parent, and pass the root to bind. bind
 * reuses the root as contentLayout, then resolves the four remaining children in order, throwing
 * with the name of the first one it cannot find.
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

public final class OrderPointPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView pointConfirmTextview;

  @NonNull
  public final RecyclerView pointRecyclerview;

  @NonNull
  public final TextView tvTips;

  private OrderPointPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout llTips,
      @NonNull TextView pointConfirmTextview, @NonNull RecyclerView pointRecyclerview,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.llTips = llTips;
    this.pointConfirmTextview = pointConfirmTextview;
    this.pointRecyclerview = pointRecyclerview;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPointPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPointPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, using parent only for layout parameters;
    // if attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.order_point_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPointPopLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // contentLayout is the root itself rather than a looked-up child, so it cannot trigger the
      // missing-id path. The cast runs before any lookup, so a non-LinearLayout root fails with a
      // ClassCastException before any missing child is reported.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.point_confirm_textview;
      TextView pointConfirmTextview = ViewBindings.findChildViewById(rootView, id);
      if (pointConfirmTextview == null) {
        break missingId;
      }

      id = R.id.point_recyclerview;
      // The generic lookup is cast to RecyclerView when assigned, so a view with this id but a
      // different class throws a ClassCastException here.
      RecyclerView pointRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pointRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as contentLayout, so both fields refer
      // to the same view.
      return new OrderPointPopLayoutBinding((LinearLayout) rootView, contentLayout, llTips,
          pointConfirmTextview, pointRecyclerview, tvTips);
    }
    // id first receives a value at ll_tips, so whenever this line runs it holds the id of one of
    // the four looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
