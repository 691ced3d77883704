/*
 * Holds the views of an inflated popup layout: a RelativeLayout root, an ImageView, a TextView, a
 * LinearLayout and a RecyclerView. Both inflate overloads and any direct caller end in bind, which
 * looks up each child by id and throws if one is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AftersaleStorePopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final TextView confirmTextview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView storeRecyclerview;

  private AftersaleStorePopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageview, @NonNull TextView confirmTextview,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView storeRecyclerview) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.confirmTextview = confirmTextview;
    this.contentLayout = contentLayout;
    this.storeRecyclerview = storeRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleStorePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftersaleStorePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when parent is given, so LayoutInflater uses parent
    // only to build layout params and attaching is left to the flag below.
    View root = inflater.inflate(R.layout.aftersale_store_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root, not parent, is bound, so getRoot returns this layout's own
    // RelativeLayout.
    return bind(root);
  }

  @NonNull
  public static AftersaleStorePopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found.
    // For example, if close_imageview exists but confirm_textview does not, id holds
    // R.id.confirm_textview at the throw.
    missingId: {
      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.confirm_textview;
      TextView confirmTextview = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.store_recyclerview;
      RecyclerView storeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (storeRecyclerview == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new AftersaleStorePopLayoutBinding((RelativeLayout) rootView, closeImageview,
          confirmTextview, contentLayout, storeRecyclerview);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
