/*
 * Holds the children of the cms_order_again_layout layout: a CardView root with a RecyclerView and
 * three TextViews for a main title, a subtitle and a top button. Both inflate overloads inflate
 * the layout and pass its root to bind, and bind can also be called on a root that was inflated
 * elsewhere. bind checks the four ids in order and throws a NullPointerException naming the first
 * one missing, so a returned binding always has all four fields set.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CmsOrderAgainLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvOrderAgain;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTopButton;

  /**
   * Private, so every field is set only by bind after its lookup succeeded.
   */
  private CmsOrderAgainLayoutBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvOrderAgain, @NonNull TextView tvMainTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTopButton) {
    this.rootView = rootView;
    this.rvOrderAgain = rvOrderAgain;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTopButton = tvTopButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached root that has no layout params from a container.
   */
  @NonNull
  public static CmsOrderAgainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsOrderAgainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params; the attach, when requested,
    // is done by addView below.
    View root = inflater.inflate(R.layout.cms_order_again_layout, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a layout missing a child still leaves the root added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CmsOrderAgainLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id records the lookup in progress; if rv_order_again and tv_main_title are found but
    // tv_sub_title is not, the block exits with id equal to R.id.tv_sub_title and tv_top_button is
    // never searched.
    missingId: {
      id = R.id.rv_order_again;
      // Searches the descendants of rootView, not rootView itself, giving null when there is no
      // match.
      RecyclerView rvOrderAgain = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderAgain == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_button;
      TextView tvTopButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTopButton == null) {
        break missingId;
      }

      // Reached only after all four views were found; a root that is not a CardView throws
      // ClassCastException here.
      return new CmsOrderAgainLayoutBinding((CardView) rootView, rvOrderAgain, tvMainTitle,
          tvSubTitle, tvTopButton);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
