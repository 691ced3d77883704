/*
 * Wraps the search_result_title_layout tree, whose root is a LinearLayout, and holds references to
 * nine of its descendants: five ImageViews, two LinearLayouts, two TextViews and a RecyclerView.
 * The inflate overloads build the tree and pass it to bind, which finds each child by ID in a
 * fixed order and either builds the binding or throws NullPointerException naming the first
 * missing view. Every field is final and non-null once the binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class SearchResultTitleLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearImageview;

  @NonNull
  public final ImageView resultBackImageview;

  @NonNull
  public final LinearLayout resultEditLayout;

  @NonNull
  public final LinearLayout resultKeywordLayout;

  @NonNull
  public final TextView resultKeywordTextview;

  /**
   * Only the view reference is held; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvTag;

  /**
   * Kept alongside resultKeywordTextview as a second TextView in the same tree.
   */
  @NonNull
  public final TextView searchTitleSearchNoKeywordTv;

  @NonNull
  public final ImageView shareImageview;

  @NonNull
  public final ImageView viewTypeImageview;

  /**
   * Private, so only bind creates instances and every argument has already been found.
   */
  private SearchResultTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearImageview, @NonNull ImageView resultBackImageview,
      @NonNull LinearLayout resultEditLayout, @NonNull LinearLayout resultKeywordLayout,
      @NonNull TextView resultKeywordTextview, @NonNull RecyclerView rvTag,
      @NonNull TextView searchTitleSearchNoKeywordTv, @NonNull ImageView shareImageview,
      @NonNull ImageView viewTypeImageview) {
    this.rootView = rootView;
    this.clearImageview = clearImageview;
    this.resultBackImageview = resultBackImageview;
    this.resultEditLayout = resultEditLayout;
    this.resultKeywordLayout = resultKeywordLayout;
    this.resultKeywordTextview = resultKeywordTextview;
    this.rvTag = rvTag;
    this.searchTitleSearchNoKeywordTv = searchTitleSearchNoKeywordTv;
    this.shareImageview = shareImageview;
    this.viewTypeImageview = viewTypeImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; it is attached below only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_result_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static SearchResultTitleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order the fields are listed, from clear_imageview to view_type_imageview.
    // For example, if the first five are found but rv_tag is absent, the block exits with id set
    // to rv_tag and that name goes into the message.
    missingId: {
      id = R.id.clear_imageview;
      ImageView clearImageview = ViewBindings.findChildViewById(rootView, id);
      if (clearImageview == null) {
        break missingId;
      }

      id = R.id.result_back_imageview;
      ImageView resultBackImageview = ViewBindings.findChildViewById(rootView, id);
      if (resultBackImageview == null) {
        break missingId;
      }

      id = R.id.result_edit_layout;
      LinearLayout resultEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultEditLayout == null) {
        break missingId;
      }

      id = R.id.result_keyword_layout;
      LinearLayout resultKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultKeywordLayout == null) {
        break missingId;
      }

      id = R.id.result_keyword_textview;
      TextView resultKeywordTextview = ViewBindings.findChildViewById(rootView, id);
      if (resultKeywordTextview == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      // The RecyclerView type is fixed here, so the view with this ID must be a RecyclerView or a
      // subclass, or the assignment throws ClassCastException.
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.search_title_search_no_keyword_tv;
      TextView searchTitleSearchNoKeywordTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleSearchNoKeywordTv == null) {
        break missingId;
      }

      id = R.id.share_imageview;
      ImageView shareImageview = ViewBindings.findChildViewById(rootView, id);
      if (shareImageview == null) {
        break missingId;
      }

      id = R.id.view_type_imageview;
      ImageView viewTypeImageview = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeImageview == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs a LinearLayout root, or it
      // throws ClassCastException.
      return new SearchResultTitleLayoutBinding((LinearLayout) rootView, clearImageview,
          resultBackImageview, resultEditLayout, resultKeywordLayout, resultKeywordTextview, rvTag,
          searchTitleSearchNoKeywordTv, shareImageview, viewTypeImageview);
    }
    // getResourceName gives the readable resource name of the ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
