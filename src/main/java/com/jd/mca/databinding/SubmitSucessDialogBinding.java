package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

/**
 * Binds submit_sucess_dialog, whose root is a ConstraintLayout holding an image view and two text
 * views. The two inflate overloads both build a detached root first and add it to a parent only
 * when asked; bind then checks the three children in order. If any child is missing, bind throws a
 * NullPointerException that names it.
 */
public final class SubmitSucessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvThankYou;

  private SubmitSucessDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvOk, @NonNull TextView tvThankYou) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvOk = tvOk;
    this.tvThankYou = tvThankYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitSucessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false gives a root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitSucessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater only uses parent to build layout params;
    // attaching happens separately below and stays optional.
    View root = inflater.inflate(R.layout.submit_sucess_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitSucessDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_thank_you;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view message.
      return new SubmitSucessDialogBinding((ConstraintLayout) rootView, imageView, tvOk,
          tvThankYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
