/*
 * Binds R.layout.activity_review_image, whose RelativeLayout root holds seven children: an
 * ImageView, a MaxHeightScrollView, a PreviewViewPager and four TextViews. inflate builds the view
 * tree and delegates to bind. bind checks all seven children in field order and builds the
 * instance only if every one is present. A missing child stops the search and is reported by
 * resource name in a NullPointerException, so a returned binding never holds a null field.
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
import com.jd.mca.widget.MaxHeightScrollView;
import com.luck.picture.lib.widget.PreviewViewPager;

public final class ActivityReviewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final MaxHeightScrollView contentScrollview;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final TextView countTextview;

  @NonNull
  public final PreviewViewPager imagesViewpager;

  @NonNull
  public final TextView nickTextview;

  @NonNull
  public final TextView placeholderTextview;

  /**
   * Arguments are positional and four of them are TextViews. Swapping two of them here or in bind
   * would still compile but put views in the wrong fields.
   */
  private ActivityReviewImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageview, @NonNull MaxHeightScrollView contentScrollview,
      @NonNull TextView contentTextview, @NonNull TextView countTextview,
      @NonNull PreviewViewPager imagesViewpager, @NonNull TextView nickTextview,
      @NonNull TextView placeholderTextview) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.contentScrollview = contentScrollview;
    this.contentTextview = contentTextview;
    this.countTextview = countTextview;
    this.imagesViewpager = imagesViewpager;
    this.nickTextview = nickTextview;
    this.placeholderTextview = placeholderTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params during inflation. The later addView attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_review_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in alphabetical field order, and the first null breaks out with id naming that
    // view. For example, id is R.id.nick_textview when only that view is absent.
    missingId: {
      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      MaxHeightScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.count_textview;
      TextView countTextview = ViewBindings.findChildViewById(rootView, id);
      if (countTextview == null) {
        break missingId;
      }

      id = R.id.images_viewpager;
      PreviewViewPager imagesViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewpager == null) {
        break missingId;
      }

      id = R.id.nick_textview;
      TextView nickTextview = ViewBindings.findChildViewById(rootView, id);
      if (nickTextview == null) {
        break missingId;
      }

      id = R.id.placeholder_textview;
      TextView placeholderTextview = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextview == null) {
        break missingId;
      }

      // This line is reached only if all seven lookups succeed. The root must be a RelativeLayout,
      // or the cast throws.
      return new ActivityReviewImageBinding((RelativeLayout) rootView, closeImageview,
          contentScrollview, contentTextview, countTextview, imagesViewpager, nickTextview,
          placeholderTextview);
    }
    // id holds the failed lookup's id here. getResourceName renders it as package:type/entry, and
    // that becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
