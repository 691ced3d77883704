/*
 * Inflates or wraps the item_afs_reason layout and keeps typed references to its LinearLayout root
 * and three children: a CheckBox, a plain View and a TextView. The inflate overloads delegate to
 * bind, which checks each id in turn and builds the object only when all three are present.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemAfsReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbReason;

  @NonNull
  public final View lineReason;

  @NonNull
  public final TextView tvReason;

  private ItemAfsReasonBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbReason,
      @NonNull View lineReason, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.cbReason = cbReason;
    this.lineReason = lineReason;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfsReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params; the
    // three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfsReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_afs_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAfsReasonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cb_reason;
      CheckBox cbReason = ViewBindings.findChildViewById(rootView, id);
      if (cbReason == null) {
        break missingId;
      }

      // lineReason is typed as View, so a view of any class with this id passes; only its absence
      // fails.
      id = R.id.line_reason;
      View lineReason = ViewBindings.findChildViewById(rootView, id);
      if (lineReason == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new ItemAfsReasonBinding((LinearLayout) rootView, cbReason, lineReason, tvReason);
    }
    // Example: a layout lacking line_reason breaks out with id equal to R.id.line_reason, and
    // getResourceName turns it into a name of the form package:id/line_reason for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
