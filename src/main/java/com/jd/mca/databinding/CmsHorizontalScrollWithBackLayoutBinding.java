/*
 * Holds the children of the cms_horizontal_scroll_with_back_layout layout: a LinearLayout root
 * containing a view bound as banner and a RecyclerView. Both inflate overloads pass the inflated
 * root to bind, which can also be called on a root obtained elsewhere. bind finds banner first and
 * then the RecyclerView, and throws a NullPointerException naming the first id it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CmsHorizontalScrollWithBackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the binding puts no constraint on the banner's concrete class.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final RecyclerView cmsHorizontalRecyclerviewWithBack;

  private CmsHorizontalScrollWithBackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View banner, @NonNull RecyclerView cmsHorizontalRecyclerviewWithBack) {
    this.rootView = rootView;
    this.banner = banner;
    this.cmsHorizontalRecyclerviewWithBack = cmsHorizontalRecyclerviewWithBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is returned unattached and without layout params from a container.
   */
  @NonNull
  public static CmsHorizontalScrollWithBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsHorizontalScrollWithBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; the attach is done separately by addView below.
    View root = inflater.inflate(R.layout.cms_horizontal_scroll_with_back_layout, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsHorizontalScrollWithBackLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each search, so a break leaves it naming the missing view; if banner is
    // found but the RecyclerView is not, id equals R.id.cms_horizontal_recyclerview_with_back.
    missingId: {
      id = R.id.banner;
      // Searches the descendants of rootView and returns null when no view has the id.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cms_horizontal_recyclerview_with_back;
      RecyclerView cmsHorizontalRecyclerviewWithBack = ViewBindings.findChildViewById(rootView, id);
      if (cmsHorizontalRecyclerviewWithBack == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new CmsHorizontalScrollWithBackLayoutBinding((LinearLayout) rootView, banner,
          cmsHorizontalRecyclerviewWithBack);
    }
    // Turns the missing id into its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
