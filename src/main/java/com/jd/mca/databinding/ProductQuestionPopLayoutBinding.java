/*
 * Binds product_question_pop_layout, a FrameLayout-rooted tree with a customer-entrance row, a
 * close ImageView, title and content RelativeLayouts, a TreeHeaderView and a title TextView.
 * Inflation creates the views, and bind resolves the six children by id in a fixed order. bind
 * throws a NullPointerException naming the first missing id, or builds the binding whose final
 * fields point into the tree returned by getRoot.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.treeList.TreeHeaderView;

public final class ProductQuestionPopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a LinearLayout rather than a Button, so any click handling goes on this container.
   */
  @NonNull
  public final LinearLayout btnCustomerEntrance;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Exposed with its own class, com.jd.mca.widget.treeList.TreeHeaderView, so callers use that
   * type's API directly.
   */
  @NonNull
  public final TreeHeaderView treePdQuestion;

  @NonNull
  public final TextView tvTitle;

  private ProductQuestionPopLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnCustomerEntrance, @NonNull ImageView closeImageview,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TreeHeaderView treePdQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCustomerEntrance = btnCustomerEntrance;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.treePdQuestion = treePdQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductQuestionPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductQuestionPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by addView below; passing attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.product_question_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductQuestionPopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so after a break the exception below can name the view
    // that was not found.
    missingId: {
      id = R.id.btn_customer_entrance;
      LinearLayout btnCustomerEntrance = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerEntrance == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Resolved as a RelativeLayout here, although ProductPromotionPopLayoutBinding reads the
      // same content_layout id as a LinearLayout; binding the wrong root yields
      // ClassCastException.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tree_pd_question;
      TreeHeaderView treePdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (treePdQuestion == null) {
        break missingId;
      }

      // Same camel-case tvTitle id as in the promotion popup; it is found again within this root.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // all six children were found.
      return new ProductQuestionPopLayoutBinding((FrameLayout) rootView, btnCustomerEntrance,
          closeImageview, contentLayout, titleLayout, treePdQuestion, tvTitle);
    }
    // Reached only after a break; the failing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
