/*
 * Gives typed access to a layout with a RelativeLayout root containing a TextView and a
 * RecyclerView. inflate creates the tree and hands it to bind. bind checks for the text view and
 * then the list, building the binding only when both exist and throwing on the first one missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ListPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupConfirm;

  @NonNull
  public final RecyclerView popupRecyclerView;

  private ListPopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView popupConfirm,
      @NonNull RecyclerView popupRecyclerView) {
    this.rootView = rootView;
    this.popupConfirm = popupConfirm;
    this.popupRecyclerView = popupRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends layout params without attaching, so bind gets the
    // RelativeLayout root; attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPopupWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.popup_confirm;
      TextView popupConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popupConfirm == null) {
        break missingId;
      }

      id = R.id.popup_recycler_view;
      RecyclerView popupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popupRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is passed a view of a different type.
      return new ListPopupWindowBinding((RelativeLayout) rootView, popupConfirm, popupRecyclerView);
    }
    // Since popupConfirm is checked first, a layout missing both children reports only
    // R.id.popup_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
