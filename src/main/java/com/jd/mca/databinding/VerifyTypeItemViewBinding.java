/*
 * Binds a verify type list item: a RelativeLayout root with a divider View, a CheckBox and a title
 * TextView. inflate creates the tree and hands it to bind, which looks up the three children by ID
 * and returns a binding only when all are present, so every public field is non-null once
 * construction succeeds.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class VerifyTypeItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View accountBottomLine;

  @NonNull
  public final CheckBox cbVerifyChoose;

  @NonNull
  public final TextView tvVerifyTitle;

  private VerifyTypeItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View accountBottomLine, @NonNull CheckBox cbVerifyChoose,
      @NonNull TextView tvVerifyTitle) {
    this.rootView = rootView;
    this.accountBottomLine = accountBottomLine;
    this.cbVerifyChoose = cbVerifyChoose;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the caller, such as a list adapter, decide when the row
    // joins its parent; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.verify_type_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyTypeItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The divider is searched first, then the CheckBox, then the title; on the first null, id
    // keeps that view's ID and the remaining lookups are skipped.
    missingId: {
      id = R.id.account_bottom_line;
      View accountBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (accountBottomLine == null) {
        break missingId;
      }

      id = R.id.cb_verify_choose;
      CheckBox cbVerifyChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbVerifyChoose == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      TextView tvVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is thrown
      // before construction.
      return new VerifyTypeItemViewBinding((RelativeLayout) rootView, accountBottomLine,
          cbVerifyChoose, tvVerifyTitle);
    }
    // The resource name of the missing ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
