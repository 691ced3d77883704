/*
 * Binds the jd_dialog_countdown view tree: a LinearLayout root with two required TextViews, one
 * for a title and one for the remaining time. The inflate overloads inflate the layout and call
 * bind. bind resolves both children by ID and throws a NullPointerException naming the first one
 * absent, so a returned binding has no null field. Updating the countdown text is left to the
 * caller.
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

public final class JdDialogCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvTitle;

  private JdDialogCountdownBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRemainTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvRemainTime = tvRemainTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdDialogCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdDialogCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent's layout params apply while the
    // inflated root is returned; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_dialog_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdDialogCountdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If tv_remain_time is absent, the block exits here and tv_title is never checked, so the
      // message names only the first view not found.
      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JdDialogCountdownBinding((LinearLayout) rootView, tvRemainTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
