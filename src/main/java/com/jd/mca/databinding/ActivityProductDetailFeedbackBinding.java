/*
 * Holds typed references to a ConstraintLayout root and twelve child views of
 * R.layout.activity_product_detail_feedback. Callers either call inflate, which builds the view
 * tree and passes it to bind, or call bind on a view they already have. bind finds every child by
 * id in a fixed order and creates an instance only when all are present, so every public field of
 * a returned binding is non-null. If any child is missing it throws, and getRoot returns the same
 * view that bind received.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jd.mca.R;

public final class ActivityProductDetailFeedbackBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout, and not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final EditText infoIncorrectEdittext;

  @NonNull
  public final AppBarLayout orderAppbarlayout;

  @NonNull
  public final CollapsingToolbarLayout orderCollapsingLayout;

  @NonNull
  public final RecyclerView photosRecyclerview;

  @NonNull
  public final RecyclerView reasonsRecyclerview;

  @NonNull
  public final TextView tvInfoIncorrectCount;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound to R.id.tv_title, while tvTitle is bound to R.id.tvTitle; these are two distinct ids, so
   * the fields are not interchangeable.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final View vStatusBar;

  /**
   * Private, so instances come only from bind, which passes views only after every lookup has
   * succeeded.
   */
  private ActivityProductDetailFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageview, @NonNull EditText infoIncorrectEdittext,
      @NonNull AppBarLayout orderAppbarlayout,
      @NonNull CollapsingToolbarLayout orderCollapsingLayout,
      @NonNull RecyclerView photosRecyclerview, @NonNull RecyclerView reasonsRecyclerview,
      @NonNull TextView tvInfoIncorrectCount, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.infoIncorrectEdittext = infoIncorrectEdittext;
    this.orderAppbarlayout = orderAppbarlayout;
    this.orderCollapsingLayout = orderCollapsingLayout;
    this.photosRecyclerview = photosRecyclerview;
    this.reasonsRecyclerview = reasonsRecyclerview;
    this.tvInfoIncorrectCount = tvInfoIncorrectCount;
    this.tvPhotoCount = tvPhotoCount;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container, so the
    // caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so inflate returns the new root rather than parent. Parent, if
    // given, only supplies the root's layout params, and attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_product_detail_feedback, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set just before each lookup, so after a break it still holds the id that failed. The
    // search stops at the first miss, so only one missing id is reported even when several are
    // absent.
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.info_incorrect_edittext;
      EditText infoIncorrectEdittext = ViewBindings.findChildViewById(rootView, id);
      if (infoIncorrectEdittext == null) {
        break missingId;
      }

      id = R.id.order_appbarlayout;
      AppBarLayout orderAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAppbarlayout == null) {
        break missingId;
      }

      id = R.id.order_collapsing_layout;
      CollapsingToolbarLayout orderCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCollapsingLayout == null) {
        break missingId;
      }

      id = R.id.photos_recyclerview;
      RecyclerView photosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (photosRecyclerview == null) {
        break missingId;
      }

      id = R.id.reasons_recyclerview;
      RecyclerView reasonsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_info_incorrect_count;
      TextView tvInfoIncorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoIncorrectCount == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups succeed. The cast then throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityProductDetailFeedbackBinding((ConstraintLayout) rootView, backImageview,
          infoIncorrectEdittext, orderAppbarlayout, orderCollapsingLayout, photosRecyclerview,
          reasonsRecyclerview, tvInfoIncorrectCount, tvPhotoCount, tvSubmit, tvTitle, tvTitle1,
          vStatusBar);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only info_incorrect_edittext is absent, the first lookup passes and id stays
    // R.id.info_incorrect_edittext, so the message ends in id/info_incorrect_edittext.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
