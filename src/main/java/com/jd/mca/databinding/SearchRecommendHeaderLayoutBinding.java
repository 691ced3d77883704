/*
 * Gives typed access to the root LinearLayout and the single title TextView of the
 * search_recommend_header_layout resource. inflate creates the layout, and bind finds the child or
 * throws naming its ID.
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

public final class SearchRecommendHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearchRecommendTitle;

  private SearchRecommendHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSearchRecommendTitle) {
    this.rootView = rootView;
    this.tvSearchRecommendTitle = tvSearchRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecommendHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecommendHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching is done afterwards
    // only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.search_recommend_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecommendHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_search_recommend_title;
      TextView tvSearchRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecommendTitle == null) {
        break missingId;
      }

      // Only one child is required. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new SearchRecommendHeaderLayoutBinding((LinearLayout) rootView,
          tvSearchRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
