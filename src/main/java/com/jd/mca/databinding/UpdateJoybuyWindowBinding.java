/*
 * Binds the update window layout, whose root RelativeLayout is exposed both as the root and as
 * contentView, together with two ImageView children. inflate builds the tree and calls bind, which
 * casts the root first and then finds each ImageView by ID, throwing on the first one that is
 * missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class UpdateJoybuyWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUpgradeJoybuy;

  private UpdateJoybuyWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull ImageView ivClose,
      @NonNull ImageView ivUpgradeJoybuy) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivClose = ivClose;
    this.ivUpgradeJoybuy = ivUpgradeJoybuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateJoybuyWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateJoybuyWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps parent as a source of layout params only; addView runs only when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.update_joybuy_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateJoybuyWindowBinding bind(@NonNull View rootView) {
    // The root view itself is the content view
    RelativeLayout contentView = (RelativeLayout) rootView;

    // id tracks the ID being searched; a null lookup breaks out with id still naming that view, so
    // later searches are skipped and the exception below reports it.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_joybuy;
      ImageView ivUpgradeJoybuy = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeJoybuy == null) {
        break missingId;
      }

      // rootView and contentView are the same object, so getRoot() and contentView return one
      // RelativeLayout.
      return new UpdateJoybuyWindowBinding((RelativeLayout) rootView, contentView, ivClose,
          ivUpgradeJoybuy);
    }
    // A missing close image, for example, leaves id as R.id.iv_close, so the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
