/*
 * Binds R.layout.activity_search, keeping typed references to its LinearLayout root and eleven
 * children. These are an EditText, two ImageViews, a TextView, three RecyclerViews, three
 * LinearLayouts and a FrameLayout. inflate builds the tree and passes it to bind. bind resolves
 * each child by id in a fixed order and creates the instance only when every lookup succeeds. A
 * failed lookup ends the search at once and throws a NullPointerException naming that id, so
 * callers never receive a partly filled binding.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final ImageView clearHistoryImageview;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView historyRecyclerview;

  /**
   * The binding only references this FrameLayout and adds nothing to it; any content is placed by
   * the caller.
   */
  @NonNull
  public final FrameLayout layoutOrderFragment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHotWords;

  @NonNull
  public final RecyclerView rvHotWords;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final RecyclerView searchSuggestList;

  @NonNull
  public final ImageView searchTextClear;

  /**
   * There are twelve positional parameters, and several share a type: four LinearLayouts counting
   * the root, three RecyclerViews and two ImageViews. The order must match the call in bind, or
   * views end up in the wrong fields.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTextview,
      @NonNull ImageView clearHistoryImageview, @NonNull LinearLayout historyLayout,
      @NonNull RecyclerView historyRecyclerview, @NonNull FrameLayout layoutOrderFragment,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHotWords,
      @NonNull RecyclerView rvHotWords, @NonNull EditText searchEdittext,
      @NonNull RecyclerView searchSuggestList, @NonNull ImageView searchTextClear) {
    this.rootView = rootView;
    this.cancelTextview = cancelTextview;
    this.clearHistoryImageview = clearHistoryImageview;
    this.historyLayout = historyLayout;
    this.historyRecyclerview = historyRecyclerview;
    this.layoutOrderFragment = layoutOrderFragment;
    this.llContent = llContent;
    this.llHotWords = llHotWords;
    this.rvHotWords = rvHotWords;
    this.searchEdittext = searchEdittext;
    this.searchSuggestList = searchSuggestList;
    this.searchTextClear = searchTextClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params, so the
    // caller supplies the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that inflate returns the new root, not parent. Parent only
    // supplies layout params, and the optional addView below needs it non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set just before each lookup, so after a break it names the missing child. Example: if
    // only rv_hot_words is absent, the seven earlier lookups pass, id becomes R.id.rv_hot_words,
    // and the message names it.
    missingId: {
      id = R.id.cancel_textview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.clear_history_imageview;
      ImageView clearHistoryImageview = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryImageview == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_recyclerview;
      RecyclerView historyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerview == null) {
        break missingId;
      }

      id = R.id.layout_order_fragment;
      FrameLayout layoutOrderFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderFragment == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_hot_words;
      LinearLayout llHotWords = ViewBindings.findChildViewById(rootView, id);
      if (llHotWords == null) {
        break missingId;
      }

      id = R.id.rv_hot_words;
      RecyclerView rvHotWords = ViewBindings.findChildViewById(rootView, id);
      if (rvHotWords == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.search_suggest_list;
      RecyclerView searchSuggestList = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestList == null) {
        break missingId;
      }

      id = R.id.search_text_clear;
      ImageView searchTextClear = ViewBindings.findChildViewById(rootView, id);
      if (searchTextClear == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups succeed. The root cast requires a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivitySearchBinding((LinearLayout) rootView, cancelTextview,
          clearHistoryImageview, historyLayout, historyRecyclerview, layoutOrderFragment, llContent,
          llHotWords, rvHotWords, searchEdittext, searchSuggestList, searchTextClear);
    }
    // getResourceName converts the id to its package:type/entry name. An id that these resources
    // do not know makes it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
