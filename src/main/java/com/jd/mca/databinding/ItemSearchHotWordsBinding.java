/*
 * Binds the item_search_hot_words layout, a FrameLayout holding one text view and two image views,
 * so callers can reach them as fields instead of searching by id. Inflating and binding are split
 * so that a row can be made fresh or wrapped around an existing root. bind fails fast with the
 * missing view's resource name whenever any of the three children is absent.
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

public final class ItemSearchHotWordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView collapseImageview;

  @NonNull
  public final ImageView expandImageview;

  @NonNull
  public final TextView tvSearchHotWord;

  private ItemSearchHotWordsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView collapseImageview, @NonNull ImageView expandImageview,
      @NonNull TextView tvSearchHotWord) {
    this.rootView = rootView;
    this.collapseImageview = collapseImageview;
    this.expandImageview = expandImageview;
    this.tvSearchHotWord = tvSearchHotWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps its return value equal to the new root; attaching, if
    // requested, happens separately so bind always receives that root.
    View root = inflater.inflate(R.layout.item_search_hot_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotWordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null ends the block, so only one missing id is
    // ever reported even if several are absent.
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

      id = R.id.tv_search_hot_word;
      TextView tvSearchHotWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHotWord == null) {
        break missingId;
      }

      // All three children were found, so the holder is complete; the root is cast to FrameLayout,
      // the root type this holder expects.
      return new ItemSearchHotWordsBinding((FrameLayout) rootView, collapseImageview,
          expandImageview, tvSearchHotWord);
    }
    // getResourceName turns the numeric id kept in id into a readable name such as a
    // package-qualified "id/..." entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
