/*
 * Gives typed access to a title bar made of collapsed and expanded variants, each with a back
 * image and an extra image, plus a status-bar view. inflate adds the layout's views directly into
 * the caller's parent and then binds that parent, so the parent becomes the root and every child
 * is looked up inside it. bind checks seven ids in a fixed order and builds the holder only when
 * all of them are found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ProductTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView collapsedBackImageview;

  @NonNull
  public final ImageView collapsedExtraImageview;

  @NonNull
  public final ImageView expandedBackImageview;

  @NonNull
  public final ImageView expandedExtraImageview;

  @NonNull
  public final RelativeLayout titleCollapsedLayout;

  @NonNull
  public final RelativeLayout titleExpandedLayout;

  @NonNull
  public final View vStatusBar;

  private ProductTitleLayoutBinding(@NonNull View rootView,
      @NonNull ImageView collapsedBackImageview, @NonNull ImageView collapsedExtraImageview,
      @NonNull ImageView expandedBackImageview, @NonNull ImageView expandedExtraImageview,
      @NonNull RelativeLayout titleCollapsedLayout, @NonNull RelativeLayout titleExpandedLayout,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.collapsedBackImageview = collapsedBackImageview;
    this.collapsedExtraImageview = collapsedExtraImageview;
    this.expandedBackImageview = expandedBackImageview;
    this.expandedExtraImageview = expandedExtraImageview;
    this.titleCollapsedLayout = titleCollapsedLayout;
    this.titleExpandedLayout = titleExpandedLayout;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so this check fails early with a
    // message naming the parameter instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so there is no separate
    // root view to return and the content's views end up as parent's children.
    inflater.inflate(R.layout.product_title_layout, parent);
    // Binding parent rather than the inflated result is required because the ids are now found
    // among parent's descendants. A parent that already holds views with the same ids may resolve
    // to those earlier views instead.
    return bind(parent);
  }

  @NonNull
  public static ProductTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the error names the first one.
      // For example, with both expanded images absent, the message names expanded_back_imageview.
      id = R.id.collapsed_back_imageview;
      ImageView collapsedBackImageview = ViewBindings.findChildViewById(rootView, id);
      if (collapsedBackImageview == null) {
        break missingId;
      }

      id = R.id.collapsed_extra_imageview;
      ImageView collapsedExtraImageview = ViewBindings.findChildViewById(rootView, id);
      if (collapsedExtraImageview == null) {
        break missingId;
      }

      id = R.id.expanded_back_imageview;
      ImageView expandedBackImageview = ViewBindings.findChildViewById(rootView, id);
      if (expandedBackImageview == null) {
        break missingId;
      }

      id = R.id.expanded_extra_imageview;
      ImageView expandedExtraImageview = ViewBindings.findChildViewById(rootView, id);
      if (expandedExtraImageview == null) {
        break missingId;
      }

      id = R.id.title_collapsed_layout;
      RelativeLayout titleCollapsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleCollapsedLayout == null) {
        break missingId;
      }

      id = R.id.title_expanded_layout;
      RelativeLayout titleExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleExpandedLayout == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new ProductTitleLayoutBinding(rootView, collapsedBackImageview,
          collapsedExtraImageview, expandedBackImageview, expandedExtraImageview,
          titleCollapsedLayout, titleExpandedLayout, vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
