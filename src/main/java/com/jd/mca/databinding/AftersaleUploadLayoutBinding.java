/*
 * Binds a layout whose views are inflated directly into a container supplied by the caller, and
 * uses that container as the root. Two TextViews and a RecyclerView are then found by id. Calling
 * bind on a view that already holds those three children works without inflating.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class AftersaleUploadLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed, not a view
   * declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView photoCountTextview;

  @NonNull
  public final TextView photoMaxCountTextview;

  @NonNull
  public final RecyclerView photoRecyclerview;

  private AftersaleUploadLayoutBinding(@NonNull View rootView,
      @NonNull TextView photoCountTextview, @NonNull TextView photoMaxCountTextview,
      @NonNull RecyclerView photoRecyclerview) {
    this.rootView = rootView;
    this.photoCountTextview = photoCountTextview;
    this.photoMaxCountTextview = photoMaxCountTextview;
    this.photoRecyclerview = photoRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why there is no
    // attach flag and the returned view is ignored.
    inflater.inflate(R.layout.aftersale_upload_layout, parent);
    // parent becomes the root, and the children are searched for beneath it.
    return bind(parent);
  }

  @NonNull
  public static AftersaleUploadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several views are absent:
    // photo_count_textview is checked first, so its name appears even if all three are missing.
    missingId: {
      id = R.id.photo_count_textview;
      TextView photoCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTextview == null) {
        break missingId;
      }

      id = R.id.photo_max_count_textview;
      TextView photoMaxCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (photoMaxCountTextview == null) {
        break missingId;
      }

      id = R.id.photo_recyclerview;
      RecyclerView photoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerview == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a View.
      return new AftersaleUploadLayoutBinding(rootView, photoCountTextview, photoMaxCountTextview,
          photoRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
