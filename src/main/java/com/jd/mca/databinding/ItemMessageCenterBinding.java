/*
 * Holds typed references to the item_message_center layout: a LinearLayout root with two
 * ImageViews and three TextViews. inflate builds the tree and passes its root to bind. bind looks
 * up the five children in a fixed order. It throws a NullPointerException naming the first ID not
 * found, or else builds the binding through the private constructor. Fields are final and set only
 * in that constructor.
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

public final class ItemMessageCenterBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; its type rests on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemMessageCenter;

  @NonNull
  public final ImageView ivItemMessageCenterOff;

  @NonNull
  public final TextView tvItemMessageCenterCount;

  @NonNull
  public final TextView tvItemMessageCenterSubtitle;

  @NonNull
  public final TextView tvItemMessageCenterTitle;

  /**
   * Called only by bind, once all five views have been found, so none of these arguments is null.
   */
  private ItemMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemMessageCenter, @NonNull ImageView ivItemMessageCenterOff,
      @NonNull TextView tvItemMessageCenterCount, @NonNull TextView tvItemMessageCenterSubtitle,
      @NonNull TextView tvItemMessageCenterTitle) {
    this.rootView = rootView;
    this.ivItemMessageCenter = ivItemMessageCenter;
    this.ivItemMessageCenterOff = ivItemMessageCenterOff;
    this.tvItemMessageCenterCount = tvItemMessageCenterCount;
    this.tvItemMessageCenterSubtitle = tvItemMessageCenterSubtitle;
    this.tvItemMessageCenterTitle = tvItemMessageCenterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so it returns the layout root instead of parent, and
   * attaching happens here by hand. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with a LinearLayout root and these IDs; a root of another type fails with
   * ClassCastException only after all lookups pass.
   */
  @NonNull
  public static ItemMessageCenterBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each lookup first records its ID in id, so a break leaves id naming the view not found. If
    // the two image views are found but tv_item_message_center_count is missing, id ends as that
    // ID, and the subtitle and title are never searched.
    missingId: {
      id = R.id.iv_item_message_center;
      ImageView ivItemMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMessageCenter == null) {
        break missingId;
      }

      id = R.id.iv_item_message_center_off;
      ImageView ivItemMessageCenterOff = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMessageCenterOff == null) {
        break missingId;
      }

      id = R.id.tv_item_message_center_count;
      TextView tvItemMessageCenterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageCenterCount == null) {
        break missingId;
      }

      id = R.id.tv_item_message_center_subtitle;
      TextView tvItemMessageCenterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageCenterSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_message_center_title;
      TextView tvItemMessageCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageCenterTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ItemMessageCenterBinding((LinearLayout) rootView, ivItemMessageCenter,
          ivItemMessageCenterOff, tvItemMessageCenterCount, tvItemMessageCenterSubtitle,
          tvItemMessageCenterTitle);
    }
    // Converts the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
