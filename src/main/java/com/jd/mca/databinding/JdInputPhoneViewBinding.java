/*
 * Binds the phone input layout, whose root is a ConstraintLayout, to its ten child views: six
 * TextViews inputCode1 to inputCode6, an EditText, two more TextViews and a plain View. inflate
 * inflates R.layout.jd_input_phone_view and passes the root to bind. bind looks the views up in a
 * fixed order and throws on the first one it cannot find. All fields are final and set once in the
 * private constructor.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class JdInputPhoneViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView inputCode1;

    @NonNull
    public final TextView inputCode2;

    @NonNull
    public final TextView inputCode3;

    @NonNull
    public final TextView inputCode4;

    @NonNull
    public final TextView inputCode5;

    @NonNull
    public final TextView inputCode6;

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final TextView inputErrorTips;

    /**
     * Typed as a plain View, so bind accepts a view of any class under this ID.
     */
    @NonNull
    public final View inputLine;

    @NonNull
    public final TextView inputTitle;

    private JdInputPhoneViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView inputCode1,
            @NonNull TextView inputCode2, @NonNull TextView inputCode3, @NonNull TextView inputCode4,
            @NonNull TextView inputCode5, @NonNull TextView inputCode6,
            @NonNull EditText inputEditText, @NonNull TextView inputErrorTips,
            @NonNull View inputLine, @NonNull TextView inputTitle) {
      this.rootView = rootView;
      this.inputCode1 = inputCode1;
      this.inputCode2 = inputCode2;
      this.inputCode3 = inputCode3;
      this.inputCode4 = inputCode4;
      this.inputCode5 = inputCode5;
      this.inputCode6 = inputCode6;
      this.inputEditText = inputEditText;
      this.inputErrorTips = inputErrorTips;
      this.inputLine = inputLine;
      this.inputTitle = inputTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static JdInputPhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root is neither attached nor given layout params derived from a
      // parent.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static JdInputPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against the parent without attaching gives the root proper LayoutParams and
      // returns the root itself. attachToParent then adds it by hand and needs a non-null parent;
      // otherwise addView throws NullPointerException.
      View root = inflater.inflate(R.layout.jd_input_phone_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static JdInputPhoneViewBinding bind(@NonNull View rootView) {
      // Every child view is required; the first missing ID is reported.
      int id;
      // Each failed lookup breaks out of this block with id left on the failing ID. For example,
      // if inputCode3 is missing, inputCode1 and inputCode2 have been found, id equals
      // R.id.inputCode3, and the seven later lookups are skipped.
      missingId: {
        id = R.id.inputCode1;
        TextView inputCode1 = ViewBindings.findChildViewById(rootView, id);
        if (inputCode1 == null) {
          break missingId;
        }

        id = R.id.inputCode2;
        TextView inputCode2 = ViewBindings.findChildViewById(rootView, id);
        if (inputCode2 == null) {
          break missingId;
        }

        id = R.id.inputCode3;
        TextView inputCode3 = ViewBindings.findChildViewById(rootView, id);
        if (inputCode3 == null) {
          break missingId;
        }

        id = R.id.inputCode4;
        TextView inputCode4 = ViewBindings.findChildViewById(rootView, id);
        if (inputCode4 == null) {
          break missingId;
        }

        id = R.id.inputCode5;
        TextView inputCode5 = ViewBindings.findChildViewById(rootView, id);
        if (inputCode5 == null) {
          break missingId;
        }

        id = R.id.inputCode6;
        TextView inputCode6 = ViewBindings.findChildViewById(rootView, id);
        if (inputCode6 == null) {
          break missingId;
        }

        id = R.id.inputEditText;
        EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
        if (inputEditText == null) {
          break missingId;
        }

        id = R.id.inputErrorTips;
        TextView inputErrorTips = ViewBindings.findChildViewById(rootView, id);
        if (inputErrorTips == null) {
          break missingId;
        }

        id = R.id.inputLine;
        View inputLine = ViewBindings.findChildViewById(rootView, id);
        if (inputLine == null) {
          break missingId;
        }

        id = R.id.inputTitle;
        TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
        if (inputTitle == null) {
          break missingId;
        }

        return new JdInputPhoneViewBinding((ConstraintLayout) rootView, inputCode1, inputCode2,
            inputCode3, inputCode4, inputCode5, inputCode6, inputEditText, inputErrorTips,
            inputLine, inputTitle);
      }
      // Converts the numeric ID to its full resource name so the exception message names the
      // missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
