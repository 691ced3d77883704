/*
 * Holds typed references to the item_message_detail layout: a LinearLayout root containing a
 * nested LinearLayout, three ImageViews and three TextViews. inflate builds the tree and hands its
 * root to bind. bind looks up those seven children in a fixed order and stops at the first one
 * absent. It then either throws a NullPointerException naming it or builds the binding through the
 * private constructor. All fields are final, so a binding always points at the views of the tree
 * it was built from.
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

public final class ItemMessageDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by ID beneath the root, separate from the root itself.
   */
  @NonNull
  public final LinearLayout itemMessageDetailContent;

  @NonNull
  public final ImageView ivItemMessageDetailReadFlag;

  @NonNull
  public final ImageView ivMessageIconBig;

  @NonNull
  public final ImageView ivMessageIconSmall;

  @NonNull
  public final TextView tvItemMessageDetailDate;

  @NonNull
  public final TextView tvItemMessageDetailSubtitle;

  @NonNull
  public final TextView tvItemMessageDetailTitle;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ItemMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMessageDetailContent,
      @NonNull ImageView ivItemMessageDetailReadFlag, @NonNull ImageView ivMessageIconBig,
      @NonNull ImageView ivMessageIconSmall, @NonNull TextView tvItemMessageDetailDate,
      @NonNull TextView tvItemMessageDetailSubtitle, @NonNull TextView tvItemMessageDetailTitle) {
    this.rootView = rootView;
    this.itemMessageDetailContent = itemMessageDetailContent;
    this.ivItemMessageDetailReadFlag = ivItemMessageDetailReadFlag;
    this.ivMessageIconBig = ivMessageIconBig;
    this.ivMessageIconSmall = ivMessageIconSmall;
    this.tvItemMessageDetailDate = tvItemMessageDetailDate;
    this.tvItemMessageDetailSubtitle = tvItemMessageDetailSubtitle;
    this.tvItemMessageDetailTitle = tvItemMessageDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for it, while attach is always false so
   * the call returns the layout root for bind. parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout throws ClassCastException at the cast, which runs only after
   * all seven lookups succeed.
   */
  @NonNull
  public static ItemMessageDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // id always holds the ID being searched, so a break leaves it naming the missing view. For
    // example, if the first four views are found but tv_item_message_detail_date is not, id ends
    // as that ID and the subtitle and title are skipped.
    missingId: {
      id = R.id.item_message_detail_content;
      LinearLayout itemMessageDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDetailContent == null) {
        break missingId;
      }

      // When several views are missing, only the earliest in this order is reported, so fixing one
      // may reveal the next on a later run.
      id = R.id.iv_item_message_detail_read_flag;
      ImageView ivItemMessageDetailReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMessageDetailReadFlag == null) {
        break missingId;
      }

      id = R.id.iv_message_icon_big;
      ImageView ivMessageIconBig = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIconBig == null) {
        break missingId;
      }

      id = R.id.iv_message_icon_small;
      ImageView ivMessageIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIconSmall == null) {
        break missingId;
      }

      id = R.id.tv_item_message_detail_date;
      TextView tvItemMessageDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_item_message_detail_subtitle;
      TextView tvItemMessageDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_message_detail_title;
      TextView tvItemMessageDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageDetailTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ItemMessageDetailBinding((LinearLayout) rootView, itemMessageDetailContent,
          ivItemMessageDetailReadFlag, ivMessageIconBig, ivMessageIconSmall,
          tvItemMessageDetailDate, tvItemMessageDetailSubtitle, tvItemMessageDetailTitle);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
