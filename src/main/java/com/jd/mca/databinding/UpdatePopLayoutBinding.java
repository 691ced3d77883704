/*
 * Binds the update prompt layout, a RelativeLayout root holding a confirm Button, a content
 * LinearLayout and two TextViews for cancel and message. Callers either inflate, which creates the
 * tree and forwards it to bind, or pass an existing view to bind directly. bind resolves each
 * child by ID in a fixed order and builds the binding only when all four are found; otherwise it
 * throws naming the first one absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class UpdatePopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdateConfirm;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvUpdateCancel;

  @NonNull
  public final TextView tvUpdateMsg;

  private UpdatePopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpdateConfirm, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvUpdateCancel, @NonNull TextView tvUpdateMsg) {
    this.rootView = rootView;
    this.btnUpdateConfirm = btnUpdateConfirm;
    this.contentLayout = contentLayout;
    this.tvUpdateCancel = tvUpdateCancel;
    this.tvUpdateMsg = tvUpdateMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false means parent only supplies layout params; when it is true, addView
    // needs a non-null parent or it throws.
    View root = inflater.inflate(R.layout.update_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order (confirm button, content layout, cancel text, message
    // text); if the cancel text is missing, id holds R.id.tv_update_cancel at the break and the
    // message text is never looked up.
    missingId: {
      id = R.id.btn_update_confirm;
      Button btnUpdateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateConfirm == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_update_cancel;
      TextView tvUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCancel == null) {
        break missingId;
      }

      id = R.id.tv_update_msg;
      TextView tvUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMsg == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a RelativeLayout and throws ClassCastException
      // otherwise.
      return new UpdatePopLayoutBinding((RelativeLayout) rootView, btnUpdateConfirm, contentLayout,
          tvUpdateCancel, tvUpdateMsg);
    }
    // getResourceName turns the stored numeric id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
