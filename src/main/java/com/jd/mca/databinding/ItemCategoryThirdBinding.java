/*
 * Binds the third-category item layout, a RoundLinearLayout root with one required TextView, to
 * typed fields; inflate defers to bind, which either returns a binding or throws naming the
 * missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evil.rlayout.RoundLinearLayout;
import com.jd.mca.R;

public final class ItemCategoryThirdBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView thirdCategoryTextview;

  private ItemCategoryThirdBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView thirdCategoryTextview) {
    this.rootView = rootView;
    this.thirdCategoryTextview = thirdCategoryTextview;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryThirdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.third_category_textview;
      // findChildViewById searches only the root's descendants and returns null when nothing
      // matches, which sends control past the block to the exception below.
      TextView thirdCategoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (thirdCategoryTextview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RoundLinearLayout; any other root type fails here
      // with ClassCastException, not with the missing-view exception.
      return new ItemCategoryThirdBinding((RoundLinearLayout) rootView, thirdCategoryTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
