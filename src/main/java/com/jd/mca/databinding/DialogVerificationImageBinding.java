/*
 * Binds the dialog_verification_image view tree, whose ConstraintLayout root holds an ImageView,
 * an EditText, two TextViews, two Buttons and a plain View. The inflate overloads inflate the
 * layout and call bind, and bind can also wrap a tree inflated elsewhere. bind resolves all seven
 * children by ID in a fixed order and throws a NullPointerException naming the first one absent,
 * so every field of a returned binding is non-null.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class DialogVerificationImageBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so an element of any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View vLastNameBottom;

  @NonNull
  public final ImageView verificationImage;

  private DialogVerificationImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeInput, @NonNull TextView errorMsg, @NonNull Button tvCancel,
      @NonNull Button tvOk, @NonNull TextView tvTitle, @NonNull View vLastNameBottom,
      @NonNull ImageView verificationImage) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.errorMsg = errorMsg;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vLastNameBottom = vLastNameBottom;
    this.verificationImage = verificationImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent's layout params apply while the
    // inflated root, not parent, is returned; attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verification_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id holding the view that could not
    // be found.
    missingId: {
      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      Button tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_last_name_bottom;
      View vLastNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLastNameBottom == null) {
        break missingId;
      }

      id = R.id.verification_image;
      ImageView verificationImage = ViewBindings.findChildViewById(rootView, id);
      if (verificationImage == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // even after all children are found.
      return new DialogVerificationImageBinding((ConstraintLayout) rootView, codeInput, errorMsg,
          tvCancel, tvOk, tvTitle, vLastNameBottom, verificationImage);
    }
    // Example: if only verification_image is absent, six lookups pass, the seventh breaks, and the
    // message names verification_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
