/*
 * View binding for account_conflicted_popup: a FrameLayout root holding one content text and two
 * action texts. Both inflate paths inflate the layout detached and attach it only on request. bind
 * then looks up each required child by id, and the first one not found is named in a
 * NullPointerException.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jd.mca.R;

public final class AccountConflictedPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvLoginJoybuy;

  private AccountConflictedPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvDismiss, @NonNull TextView tvLoginJoybuy) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDismiss = tvDismiss;
    this.tvLoginJoybuy = tvLoginJoybuy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountConflictedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a popup view that has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountConflictedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout's own root, not the parent. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.account_conflicted_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountConflictedPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the missing view's id for
    // the error below.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_login_joybuy;
      TextView tvLoginJoybuy = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginJoybuy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root fails here with
      // ClassCastException.
      return new AccountConflictedPopupBinding((FrameLayout) rootView, tvContent, tvDismiss, tvLoginJoybuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
