/*
 * Holds typed references to the views of the after-sale date pop-up: a RelativeLayout root, a
 * close image, a confirm text view, a content LinearLayout and a date RecyclerView. inflate builds
 * the layout, optionally adds it to a parent, and passes the root to bind. bind finds the four
 * children by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so a returned binding always has all four views. Each field is final and set once in the
 * private constructor, tying the binding to a single view tree.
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

public final class AftersaleDatePopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final TextView confirmTextview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView dateRecyclerview;

  private AftersaleDatePopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageview, @NonNull TextView confirmTextview,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView dateRecyclerview) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.confirmTextview = confirmTextview;
    this.contentLayout = contentLayout;
    this.dateRecyclerview = dateRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleDatePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the root gets no container layout parameters and is not
    // placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftersaleDatePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true; in that
    // case a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.aftersale_date_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftersaleDatePopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error: id holds the view being sought, so the first failed lookup
    // decides which name the exception reports.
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

      id = R.id.date_recyclerview;
      RecyclerView dateRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dateRecyclerview == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; binding any other view type throws
      // ClassCastException.
      return new AftersaleDatePopLayoutBinding((RelativeLayout) rootView, closeImageview,
          confirmTextview, contentLayout, dateRecyclerview);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
