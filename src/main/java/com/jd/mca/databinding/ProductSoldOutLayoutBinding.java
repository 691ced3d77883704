/*
 * Wraps the sold-out layout's view tree so callers get typed references to its frame root and its
 * two linear sections without repeated lookups. Either inflate overload creates the tree and hands
 * it to bind, which finds each child by id and builds the immutable holder. bind can also be
 * called directly on a tree inflated elsewhere. A failed lookup surfaces as a NullPointerException
 * naming the missing id.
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

public final class ProductSoldOutLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root view, because bind casts the root into this field as well
   * as into rootView.
   */
  @NonNull
  public final FrameLayout soldOutLayout;

  @NonNull
  public final LinearLayout subscribeLayout;

  @NonNull
  public final LinearLayout subscribedLayout;

  private ProductSoldOutLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout soldOutLayout, @NonNull LinearLayout subscribeLayout,
      @NonNull LinearLayout subscribedLayout) {
    this.rootView = rootView;
    this.soldOutLayout = soldOutLayout;
    this.subscribeLayout = subscribeLayout;
    this.subscribedLayout = subscribedLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSoldOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSoldOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type, and the explicit addView below then attaches the view with those params. parent must
    // be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.product_sold_out_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSoldOutLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the sold-out frame, so a root that is not a FrameLayout fails here with
    // ClassCastException before any child lookup.
    FrameLayout soldOutLayout = (FrameLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.subscribe_layout;
      LinearLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.subscribed_layout;
      LinearLayout subscribedLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribedLayout == null) {
        break missingId;
      }

      return new ProductSoldOutLayoutBinding((FrameLayout) rootView, soldOutLayout, subscribeLayout,
          subscribedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
