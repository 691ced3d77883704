/*
 * Binds the review sort-type popup layout, a LinearLayout root holding a RadioGroup and four
 * RadioButtons, to final fields. inflate builds the tree and passes its root to bind. bind finds
 * each of the five views by id in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ReviewSortTypePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnContainImages;

  @NonNull
  public final RadioButton btnMostHelpful;

  @NonNull
  public final RadioButton btnMostStars;

  @NonNull
  public final RadioButton btnNewest;

  /**
   * The group is bound separately from its buttons; bind checks the four buttons first, so a
   * layout missing both a button and the group reports the button.
   */
  @NonNull
  public final RadioGroup radioSortType;

  private ReviewSortTypePopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnContainImages, @NonNull RadioButton btnMostHelpful,
      @NonNull RadioButton btnMostStars, @NonNull RadioButton btnNewest,
      @NonNull RadioGroup radioSortType) {
    this.rootView = rootView;
    this.btnContainImages = btnContainImages;
    this.btnMostHelpful = btnMostHelpful;
    this.btnMostStars = btnMostStars;
    this.btnNewest = btnNewest;
    this.radioSortType = radioSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSortTypePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSortTypePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the popup's own LinearLayout root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.review_sort_type_popup_layout, parent, false);
    // Passing true for attachToParent needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSortTypePopupLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Any failed lookup breaks to the throw below with id left at that view's id; reaching the
    // return means all five views were found.
    missingId: {
      id = R.id.btn_contain_images;
      RadioButton btnContainImages = ViewBindings.findChildViewById(rootView, id);
      if (btnContainImages == null) {
        break missingId;
      }

      id = R.id.btn_most_helpful;
      RadioButton btnMostHelpful = ViewBindings.findChildViewById(rootView, id);
      if (btnMostHelpful == null) {
        break missingId;
      }

      id = R.id.btn_most_stars;
      RadioButton btnMostStars = ViewBindings.findChildViewById(rootView, id);
      if (btnMostStars == null) {
        break missingId;
      }

      id = R.id.btn_newest;
      RadioButton btnNewest = ViewBindings.findChildViewById(rootView, id);
      if (btnNewest == null) {
        break missingId;
      }

      id = R.id.radio_sort_type;
      RadioGroup radioSortType = ViewBindings.findChildViewById(rootView, id);
      if (radioSortType == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ReviewSortTypePopupLayoutBinding((LinearLayout) rootView, btnContainImages,
          btnMostHelpful, btnMostStars, btnNewest, radioSortType);
    }
    // Reached only after a break; getResourceName gives the missing view's full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
