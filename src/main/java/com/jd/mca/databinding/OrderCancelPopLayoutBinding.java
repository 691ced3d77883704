/*
 * Binds the cancel-reason popup layout, a RelativeLayout root with six required children: a title,
 * a hint, a RecyclerView, a confirm text, a close image and a content container. Inflating or
 * binding yields an object whose fields point straight at those views, so code can use them
 * without calling findViewById again. bind is the single place that checks that all six exist.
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

public final class OrderCancelPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView hintTextview;

  @NonNull
  public final TextView reasonConfirmTextview;

  @NonNull
  public final RecyclerView reasonRecyclerview;

  @NonNull
  public final TextView titleTextview;

  private OrderCancelPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageview, @NonNull LinearLayout contentLayout,
      @NonNull TextView hintTextview, @NonNull TextView reasonConfirmTextview,
      @NonNull RecyclerView reasonRecyclerview, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.hintTextview = hintTextview;
    this.reasonConfirmTextview = reasonConfirmTextview;
    this.reasonRecyclerview = reasonRecyclerview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_cancel_pop_layout, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. A null parent with attachToParent true throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these six lookups decides which ID the error message reports when more than
      // one view is missing.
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

      id = R.id.hint_textview;
      TextView hintTextview = ViewBindings.findChildViewById(rootView, id);
      if (hintTextview == null) {
        break missingId;
      }

      id = R.id.reason_confirm_textview;
      TextView reasonConfirmTextview = ViewBindings.findChildViewById(rootView, id);
      if (reasonConfirmTextview == null) {
        break missingId;
      }

      id = R.id.reason_recyclerview;
      RecyclerView reasonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reasonRecyclerview == null) {
        break missingId;
      }

      // title_textview is checked last, so it is reported only when the five earlier views were
      // all found.
      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Every argument here is non-null, because each step above leaves the block on null.
      return new OrderCancelPopLayoutBinding((RelativeLayout) rootView, closeImageview,
          contentLayout, hintTextview, reasonConfirmTextview, reasonRecyclerview, titleTextview);
    }
    // The message joins a fixed prefix with the full resource name, for example a name ending in
    // id/hint_textview when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
