/*
 * Wraps the search_result_header_layout view tree, whose root is a LinearLayout, and holds typed
 * references to six of its descendants: two message TextViews, three promotion containers and an
 * end-time TextView. Both inflate overloads create the view and pass it to bind, which finds every
 * child by ID and then either builds the binding or throws. Once a binding exists, every reference
 * is final and non-null, so callers can use the fields directly with no further lookups.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class SearchResultHeaderLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; typed as LinearLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultCorrectionMsg;

  @NonNull
  public final TextView searchResultHeaderMsg;

  @NonNull
  public final RelativeLayout searchResultPromotionContainer;

  @NonNull
  public final LinearLayout searchResultPromotionEndTimeContainer;

  @NonNull
  public final TextView searchResultPromotionEndTimeText;

  @NonNull
  public final LinearLayout searchResultPromotionInfoContainer;

  /**
   * Private, so instances come only from bind, which passes only views it has already found under
   * the root.
   */
  private SearchResultHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchResultCorrectionMsg, @NonNull TextView searchResultHeaderMsg,
      @NonNull RelativeLayout searchResultPromotionContainer,
      @NonNull LinearLayout searchResultPromotionEndTimeContainer,
      @NonNull TextView searchResultPromotionEndTimeText,
      @NonNull LinearLayout searchResultPromotionInfoContainer) {
    this.rootView = rootView;
    this.searchResultCorrectionMsg = searchResultCorrectionMsg;
    this.searchResultHeaderMsg = searchResultHeaderMsg;
    this.searchResultPromotionContainer = searchResultPromotionContainer;
    this.searchResultPromotionEndTimeContainer = searchResultPromotionEndTimeContainer;
    this.searchResultPromotionEndTimeText = searchResultPromotionEndTimeText;
    this.searchResultPromotionInfoContainer = searchResultPromotionInfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent while keeping the root unattached; attaching is done separately below. When
    // attachToParent is true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.search_result_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, after any attach.
    return bind(root);
  }

  @NonNull
  public static SearchResultHeaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves this labeled block with id still holding the ID being searched, and
    // the code after the block turns that ID into the error message. For example, if both message
    // views are found but the promotion container is not, id is search_result_promotion_container
    // when the block exits.
    missingId: {
      id = R.id.search_result_correction_msg;
      TextView searchResultCorrectionMsg = ViewBindings.findChildViewById(rootView, id);
      if (searchResultCorrectionMsg == null) {
        break missingId;
      }

      id = R.id.search_result_header_msg;
      TextView searchResultHeaderMsg = ViewBindings.findChildViewById(rootView, id);
      if (searchResultHeaderMsg == null) {
        break missingId;
      }

      id = R.id.search_result_promotion_container;
      RelativeLayout searchResultPromotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPromotionContainer == null) {
        break missingId;
      }

      id = R.id.search_result_promotion_end_time_container;
      LinearLayout searchResultPromotionEndTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPromotionEndTimeContainer == null) {
        break missingId;
      }

      id = R.id.search_result_promotion_end_time_text;
      TextView searchResultPromotionEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPromotionEndTimeText == null) {
        break missingId;
      }

      id = R.id.search_result_promotion_info_container;
      LinearLayout searchResultPromotionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultPromotionInfoContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs rootView to be a LinearLayout,
      // or it throws ClassCastException.
      return new SearchResultHeaderLayoutBinding((LinearLayout) rootView, searchResultCorrectionMsg,
          searchResultHeaderMsg, searchResultPromotionContainer, searchResultPromotionEndTimeContainer,
          searchResultPromotionEndTimeText, searchResultPromotionInfoContainer);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
