/*
 * Holds typed references to the views of the jd_input_zip_code_view layout so callers can reach
 * them without repeated lookups. inflate adds the layout's views straight into a caller-supplied
 * parent and then binds that parent, so the parent itself becomes the binding's root. Instances
 * come only from bind, which either returns a binding with all fourteen child fields set or throws
 * a NullPointerException naming the first required ID it could not find. All fields are final, so
 * a binding stays tied to the view tree it was built from.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class JdInputZipCodeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView divider5;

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
  public final TextView inputCodePrefix;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView inputErrorTips;

  @NonNull
  public final View inputLine;

  @NonNull
  public final ImageView inputTipIcon;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final LinearLayout llInputCodePrefix;

  /**
   * Private, so a binding can only be built by bind after every child lookup has succeeded; the
   * constructor stores each argument as given and checks nothing itself.
   */
  private JdInputZipCodeViewBinding(@NonNull View rootView, @NonNull TextView divider5,
      @NonNull TextView inputCode1, @NonNull TextView inputCode2, @NonNull TextView inputCode3,
      @NonNull TextView inputCode4, @NonNull TextView inputCode5, @NonNull TextView inputCode6,
      @NonNull TextView inputCodePrefix, @NonNull EditText inputEditText,
      @NonNull TextView inputErrorTips, @NonNull View inputLine, @NonNull ImageView inputTipIcon,
      @NonNull TextView inputTitle, @NonNull LinearLayout llInputCodePrefix) {
    this.rootView = rootView;
    this.divider5 = divider5;
    this.inputCode1 = inputCode1;
    this.inputCode2 = inputCode2;
    this.inputCode3 = inputCode3;
    this.inputCode4 = inputCode4;
    this.inputCode5 = inputCode5;
    this.inputCode6 = inputCode6;
    this.inputCodePrefix = inputCodePrefix;
    this.inputEditText = inputEditText;
    this.inputErrorTips = inputErrorTips;
    this.inputLine = inputLine;
    this.inputTipIcon = inputTipIcon;
    this.inputTitle = inputTitle;
    this.llInputCodePrefix = llInputCodePrefix;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent that was passed in, which may also hold children that do
    // not come from this layout.
    return rootView;
  }

  /**
   * No detached variant exists: the layout's views can only be created inside an existing parent,
   * so a parent is required.
   */
  @NonNull
  public static JdInputZipCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a message naming the argument instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument overload attaches the new views to parent; the view it returns is not
    // needed because lookups run against parent.
    inflater.inflate(R.layout.jd_input_zip_code_view, parent);
    // Binding parent rather than a single inflated child lets the lookups reach views that were
    // added directly under parent.
    return bind(parent);
  }

  @NonNull
  public static JdInputZipCodeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Breaking out of this labelled block skips the return, so control falls to the throw below
    // with id still holding the ID that failed. For example, if divider5 and inputCode1 to
    // inputCode3 are found but inputCode4 is not, id equals R.id.inputCode4 and the message names
    // that resource.
    missingId: {
      id = R.id.divider5;
      // The result is cast to the variable's declared type, so a view carrying this ID but of
      // another class causes a ClassCastException rather than a null.
      TextView divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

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

      id = R.id.inputCode_prefix;
      TextView inputCodePrefix = ViewBindings.findChildViewById(rootView, id);
      if (inputCodePrefix == null) {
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

      id = R.id.inputTipIcon;
      ImageView inputTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputTipIcon == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.ll_inputCode_prefix;
      LinearLayout llInputCodePrefix = ViewBindings.findChildViewById(rootView, id);
      if (llInputCodePrefix == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views, so the new binding never
      // has an empty field.
      return new JdInputZipCodeViewBinding(rootView, divider5, inputCode1, inputCode2, inputCode3,
          inputCode4, inputCode5, inputCode6, inputCodePrefix, inputEditText, inputErrorTips,
          inputLine, inputTipIcon, inputTitle, llInputCodePrefix);
    }
    // getResourceName turns the numeric ID into its resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
