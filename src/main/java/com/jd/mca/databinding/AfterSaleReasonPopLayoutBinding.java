/*
 * Holds typed references to the views of the after-sale reason pop-up: a RelativeLayout root, a
 * close image, a content LinearLayout and a reason RecyclerView. Callers obtain an instance
 * through inflate, which builds the layout and passes its root to bind, or call bind directly on
 * an existing tree. bind looks up each child by id in turn and throws a NullPointerException
 * naming the first one that is absent, so no binding is ever returned with a missing view. Fields
 * are final and set once, so a binding always points at one fixed view tree.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class AfterSaleReasonPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView reasonRecyclerview;

  private AfterSaleReasonPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageview, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView reasonRecyclerview) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.reasonRecyclerview = reasonRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleReasonPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which leaves placing the root in a container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleReasonPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when asked; with attachToParent
    // true the parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.after_sale_reason_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleReasonPopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so the code after the
    // block can turn that one id into its resource name.
    missingId: {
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

      id = R.id.reason_recyclerview;
      RecyclerView reasonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reasonRecyclerview == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; binding another view type throws
      // ClassCastException.
      return new AfterSaleReasonPopLayoutBinding((RelativeLayout) rootView, closeImageview,
          contentLayout, reasonRecyclerview);
    }
    // The resource name is the package:type/name form of the id, which makes the message readable
    // where a bare number would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
