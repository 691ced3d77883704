/*
 * Binds the dialog layout's one required text view to a typed holder so callers avoid their own
 * lookups. Both inflate overloads build the view tree and end in bind; bind can also take a tree
 * that is already inflated. bind checks the required child and then builds the holder, or throws
 * if the child is absent.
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

public final class DialogSignupSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView successContentTextview;

  private DialogSignupSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView successContentTextview) {
    this.rootView = rootView;
    this.successContentTextview = successContentTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the parent supply the root's layout params
    // without adding it; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_signup_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignupSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the absent view, so
    // there is one shared error path.
    missingId: {
      id = R.id.success_content_textview;
      TextView successContentTextview = ViewBindings.findChildViewById(rootView, id);
      if (successContentTextview == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogSignupSuccessBinding((LinearLayout) rootView, successContentTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
