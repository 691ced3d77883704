/*
 * Gives typed access to the locker_time_item_layout layout, a LinearLayout root with two TextViews
 * exposed as tvLockerDate and tvLockerTime. inflate builds the tree and passes its root to bind.
 * bind checks both children before the private constructor stores them, so a returned binding
 * never holds a null field.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LockerTimeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLockerDate;

  @NonNull
  public final TextView tvLockerTime;

  /**
   * Private so that bind, after both null checks, is the only way to build an instance.
   */
  private LockerTimeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLockerDate, @NonNull TextView tvLockerTime) {
    this.rootView = rootView;
    this.tvLockerDate = tvLockerDate;
    this.tvLockerTime = tvLockerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockerTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockerTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root rather than parent. A requested
    // attach happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.locker_time_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockerTimeItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_locker_date;
      TextView tvLockerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLockerDate == null) {
        break missingId;
      }

      id = R.id.tv_locker_time;
      TextView tvLockerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLockerTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new LockerTimeItemLayoutBinding((LinearLayout) rootView, tvLockerDate, tvLockerTime);
    }
    // id names whichever child failed first. tv_locker_date is checked before tv_locker_time, so
    // if both are absent the message names tv_locker_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
