/*
 * Binds the search_result_header_promo_info_item layout, a RelativeLayout root holding an
 * ImageView and a TextView, and exposes both as final, non-null fields. The inflate overloads
 * create the view and hand it to bind, which looks up both children by ID and throws
 * NullPointerException naming the first one missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class SearchResultHeaderPromoInfoItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchResultHeaderPromoArrow;

  @NonNull
  public final TextView searchResultHeaderPromoItemText;

  private SearchResultHeaderPromoInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchResultHeaderPromoArrow,
      @NonNull TextView searchResultHeaderPromoItemText) {
    this.rootView = rootView;
    this.searchResultHeaderPromoArrow = searchResultHeaderPromoArrow;
    this.searchResultHeaderPromoItemText = searchResultHeaderPromoItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultHeaderPromoInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultHeaderPromoInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached by addView below, and only when
    // asked, in which case parent has to be non-null.
    View root = inflater.inflate(R.layout.search_result_header_promo_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultHeaderPromoInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The arrow is checked first, so if both children are absent the error names
    // search_result_header_promo_arrow.
    missingId: {
      id = R.id.search_result_header_promo_arrow;
      ImageView searchResultHeaderPromoArrow = ViewBindings.findChildViewById(rootView, id);
      if (searchResultHeaderPromoArrow == null) {
        break missingId;
      }

      id = R.id.search_result_header_promo_item_text;
      TextView searchResultHeaderPromoItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultHeaderPromoItemText == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or it throws ClassCastException.
      return new SearchResultHeaderPromoInfoItemBinding((RelativeLayout) rootView,
          searchResultHeaderPromoArrow, searchResultHeaderPromoItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
