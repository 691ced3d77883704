/*
 * Wraps the item_search_suggest_word layout, a LinearLayout root with a single TextView, going
 * from inflate through bind to the private constructor.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemSearchSuggestWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null, since bind throws rather than build the binding without this view.
   */
  @NonNull
  public final TextView searchSuggestWord;

  private ItemSearchSuggestWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchSuggestWord) {
    this.rootView = rootView;
    this.searchSuggestWord = searchSuggestWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the manual addView keeps the result as the inflated
    // root. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_suggest_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestWordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.search_suggest_word;
      // Null here when the root has no descendant with this id, which sends control to the
      // exception naming search_suggest_word.
      TextView searchSuggestWord = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestWord == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, else it throws ClassCastException.
      return new ItemSearchSuggestWordBinding((LinearLayout) rootView, searchSuggestWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
