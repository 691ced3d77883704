/*
 * Wraps the item_search_tag_layout layout, a LinearLayout root with a start image, a text view and
 * an end image. bind looks up the end image first, then the start image, then the text, and stops
 * at the first id not found, so the exception names only that one.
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

public final class ItemSearchTagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivEndTag and ivStartTag share a type, so only their ids keep them apart. The constructor takes
   * the end image before the start image.
   */
  @NonNull
  public final ImageView ivEndTag;

  @NonNull
  public final ImageView ivStartTag;

  @NonNull
  public final TextView tvTag;

  private ItemSearchTagLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEndTag,
      @NonNull ImageView ivStartTag, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivEndTag = ivEndTag;
    this.ivStartTag = ivStartTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached by hand, so bind always gets the new
    // root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_search_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_end_tag;
      ImageView ivEndTag = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTag == null) {
        break missingId;
      }

      id = R.id.iv_start_tag;
      ImageView ivStartTag = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTag == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Arguments go end, start, text to match the constructor. Swapping the two ImageViews would
      // compile and bind each field to the other view.
      return new ItemSearchTagLayoutBinding((LinearLayout) rootView, ivEndTag, ivStartTag, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
