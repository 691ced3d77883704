/*
 * Wraps the item_review_type layout, whose root is a single TextView that also serves as the only
 * bound field.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

/**
 * 评价标签
 */
public final class ItemReviewTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView, because bind passes the root for both.
   */
  @NonNull
  public final TextView reviewTypeTextview;

  private ItemReviewTypeBinding(@NonNull TextView rootView, @NonNull TextView reviewTypeTextview) {
    this.rootView = rootView;
    this.reviewTypeTextview = reviewTypeTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewTypeBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only checks are this null test and the TextView
    // cast below. That cast throws ClassCastException if the root is another view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textview = (TextView) rootView;

    return new ItemReviewTypeBinding((TextView) rootView, textview);
  }
}
