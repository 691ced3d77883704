/*
 * Holds typed references to the three children of the item_search_history_keyword layout: a text
 * view and two image views under a FrameLayout root. Both inflate overloads end in bind, and
 * callers that already have an inflated root can call bind directly. bind looks up each child by
 * id in a fixed order and builds the holder only when every lookup succeeds. Otherwise it throws,
 * naming the id that was missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemSearchHistoryKeywordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView collapseImageview;

  @NonNull
  public final ImageView expandImageview;

  @NonNull
  public final TextView historyKeywordTextview;

  private ItemSearchHistoryKeywordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView collapseImageview, @NonNull ImageView expandImageview,
      @NonNull TextView historyKeywordTextview) {
    this.rootView = rootView;
    this.collapseImageview = collapseImageview;
    this.expandImageview = expandImageview;
    this.historyKeywordTextview = historyKeywordTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root whose layout parameters come only from
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the inflater returns the layout's own root
    // and not the parent, which is what bind needs; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_search_history_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryKeywordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor, and id still holds
    // the id that failed; for example, if expand_imageview is absent, id equals
    // R.id.expand_imageview at the throw.
    missingId: {
      id = R.id.collapse_imageview;
      ImageView collapseImageview = ViewBindings.findChildViewById(rootView, id);
      if (collapseImageview == null) {
        break missingId;
      }

      id = R.id.expand_imageview;
      ImageView expandImageview = ViewBindings.findChildViewById(rootView, id);
      if (expandImageview == null) {
        break missingId;
      }

      id = R.id.history_keyword_textview;
      TextView historyKeywordTextview = ViewBindings.findChildViewById(rootView, id);
      if (historyKeywordTextview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new ItemSearchHistoryKeywordBinding((FrameLayout) rootView, collapseImageview,
          expandImageview, historyKeywordTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
