/*
 * Binds the views of review_list_layout into an existing parent. inflate adds the layout's content
 * to parent and then calls bind on parent itself, so the binding's root is the caller's container,
 * not a new view. bind finds four views by id under that root and stores them; unlike the other
 * bindings here it needs no cast and keeps rootView as a plain View.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ReviewListLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final RecyclerView reviewRecyclerview;

  @NonNull
  public final ImageView shareImageview;

  @NonNull
  public final View vStatusBar;

  private ReviewListLayoutBinding(@NonNull View rootView, @NonNull ImageView backImageview,
      @NonNull RecyclerView reviewRecyclerview, @NonNull ImageView shareImageview,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.reviewRecyclerview = reviewRecyclerview;
    this.shareImageview = shareImageview;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload. The parent is both where the inflated views go and the root
   * that bind searches.
   */
  @NonNull
  public static ReviewListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check fails fast with the
    // parameter name before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is not needed here.
    inflater.inflate(R.layout.review_list_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.review_recyclerview;
      RecyclerView reviewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reviewRecyclerview == null) {
        break missingId;
      }

      id = R.id.share_imageview;
      ImageView shareImageview = ViewBindings.findChildViewById(rootView, id);
      if (shareImageview == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      // Looked up as a plain View, so any view type with id v_status_bar satisfies it.
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new ReviewListLayoutBinding(rootView, backImageview, reviewRecyclerview,
          shareImageview, vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
