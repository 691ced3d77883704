/*
 * Binds the views of the order review pop-up, a RelativeLayout holding twelve required views.
 * These include a jump button, a close image, paired good and bad review images, labels and
 * containers, a product RecyclerView, a content area and a spacer. The inflate overloads inflate
 * the layout and pass its root to bind, which can also be called on an already inflated tree. bind
 * searches for the twelve ids one at a time. It either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the first missing id, so a partly filled
 * binding is never handed out.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderReviewPopLayoutBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final ImageView ivReviewBad;

  @NonNull
  public final ImageView ivReviewGood;

  @NonNull
  public final RecyclerView productRecyclerview;

  @NonNull
  public final RelativeLayout rlReviewBad;

  @NonNull
  public final RelativeLayout rlReviewGood;

  @NonNull
  public final TextView tvReviewBad;

  @NonNull
  public final TextView tvReviewGood;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Private, so every instance comes from bind after all twelve views have been found.
   */
  private OrderReviewPopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnJump,
      @NonNull ImageView closeImageview, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentTextview, @NonNull ImageView ivReviewBad,
      @NonNull ImageView ivReviewGood, @NonNull RecyclerView productRecyclerview,
      @NonNull RelativeLayout rlReviewBad, @NonNull RelativeLayout rlReviewGood,
      @NonNull TextView tvReviewBad, @NonNull TextView tvReviewGood, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.contentTextview = contentTextview;
    this.ivReviewBad = ivReviewBad;
    this.ivReviewGood = ivReviewGood;
    this.productRecyclerview = productRecyclerview;
    this.rlReviewBad = rlReviewBad;
    this.rlReviewGood = rlReviewGood;
    this.tvReviewBad = tvReviewBad;
    this.tvReviewGood = tvReviewGood;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReviewPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the root's layout attributes
    // then have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReviewPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding happens below on request. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_review_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReviewPopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with id
    // still holding the id that was not found. Lookups run in field-name order, so when several
    // views are missing only the first in that order is reported.
    missingId: {
      id = R.id.btn_jump;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when nothing matches. The generic result is cast to the declared type on
      // assignment, so a view with this id but another class fails with a ClassCastException
      // rather than a null.
      Button btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.iv_review_bad;
      ImageView ivReviewBad = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewBad == null) {
        break missingId;
      }

      id = R.id.iv_review_good;
      ImageView ivReviewGood = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewGood == null) {
        break missingId;
      }

      id = R.id.product_recyclerview;
      RecyclerView productRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_review_bad;
      RelativeLayout rlReviewBad = ViewBindings.findChildViewById(rootView, id);
      if (rlReviewBad == null) {
        break missingId;
      }

      id = R.id.rl_review_good;
      RelativeLayout rlReviewGood = ViewBindings.findChildViewById(rootView, id);
      if (rlReviewGood == null) {
        break missingId;
      }

      id = R.id.tv_review_bad;
      TextView tvReviewBad = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewBad == null) {
        break missingId;
      }

      id = R.id.tv_review_good;
      TextView tvReviewGood = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewGood == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the root must be a RelativeLayout or the cast
      // throws.
      return new OrderReviewPopLayoutBinding((RelativeLayout) rootView, btnJump, closeImageview,
          contentLayout, contentTextview, ivReviewBad, ivReviewGood, productRecyclerview,
          rlReviewBad, rlReviewGood, tvReviewBad, tvReviewGood, viewSpace);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so
    // the message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
