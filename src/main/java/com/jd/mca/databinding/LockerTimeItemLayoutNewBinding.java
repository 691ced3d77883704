/*
 * Gives typed access to a layout with a LinearLayout root and a single TextView. inflate creates
 * the tree and passes it to bind, which returns a binding if the text view is found and throws
 * naming its id if not.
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

public final class LockerTimeItemLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLockerDate;

  private LockerTimeItemLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLockerDate) {
    this.rootView = rootView;
    this.tvLockerDate = tvLockerDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockerTimeItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockerTimeItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the LinearLayout root is returned, not the parent; attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.locker_time_item_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockerTimeItemLayoutNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_locker_date;
      TextView tvLockerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLockerDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type.
      return new LockerTimeItemLayoutNewBinding((LinearLayout) rootView, tvLockerDate);
    }
    // Only one lookup exists, so any failure here reports R.id.tv_locker_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
