/*
 * Gives typed access to the views of the signup layout, so callers reach its form fields without
 * looking each one up. A caller gets an instance either from one of the two inflate methods, which
 * both end in bind, or by passing an already inflated tree straight to bind. Bind finds all 27
 * child views in a fixed order before it calls the private constructor. A returned object
 * therefore holds every view non-null, and a tree missing any of them makes bind throw instead of
 * returning a partial binding.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

/**
 * Instances cannot change: every field is final and is set once by the private constructor, so a
 * binding stays tied to the single view tree it was built from.
 */
public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView agreementTextview;

  @NonNull
  public final View codeBottomLine;

  @NonNull
  public final EditText codeEdittext;

  @NonNull
  public final TextView continueTextview;

  @NonNull
  public final TextView countdownTextview;

  @NonNull
  public final ImageView countryArrowImageview;

  @NonNull
  public final TextView countryCodeTextview;

  @NonNull
  public final ImageView countryImageview;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final View emailBottomLine;

  @NonNull
  public final EditText emailEdittext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomFixed;

  @NonNull
  public final View passwordBottomLine1;

  @NonNull
  public final View passwordBottomLine2;

  @NonNull
  public final EditText passwordEdittext1;

  @NonNull
  public final EditText passwordEdittext2;

  @NonNull
  public final View phoneBottomLine;

  @NonNull
  public final EditText phoneEdittext;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView sendCodeTextview;

  @NonNull
  public final CheckBox showPasswordCheckbox1;

  @NonNull
  public final CheckBox showPasswordCheckbox2;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvGotoLogin;

  /**
   * Private, so bind is the only way to build a binding; it only stores its arguments and checks
   * nothing, because bind has already rejected every null lookup before calling it.
   */
  private ActivitySignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreementCheckbox, @NonNull LinearLayout agreementLayout,
      @NonNull TextView agreementTextview, @NonNull View codeBottomLine,
      @NonNull EditText codeEdittext, @NonNull TextView continueTextview,
      @NonNull TextView countdownTextview, @NonNull ImageView countryArrowImageview,
      @NonNull TextView countryCodeTextview, @NonNull ImageView countryImageview,
      @NonNull LinearLayout countryLayout, @NonNull View emailBottomLine,
      @NonNull EditText emailEdittext, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBottomFixed, @NonNull View passwordBottomLine1,
      @NonNull View passwordBottomLine2, @NonNull EditText passwordEdittext1,
      @NonNull EditText passwordEdittext2, @NonNull View phoneBottomLine,
      @NonNull EditText phoneEdittext, @NonNull LinearLayout rootLayout,
      @NonNull TextView sendCodeTextview, @NonNull CheckBox showPasswordCheckbox1,
      @NonNull CheckBox showPasswordCheckbox2, @NonNull ScrollView svContainer,
      @NonNull TextView tvGotoLogin) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementLayout = agreementLayout;
    this.agreementTextview = agreementTextview;
    this.codeBottomLine = codeBottomLine;
    this.codeEdittext = codeEdittext;
    this.continueTextview = continueTextview;
    this.countdownTextview = countdownTextview;
    this.countryArrowImageview = countryArrowImageview;
    this.countryCodeTextview = countryCodeTextview;
    this.countryImageview = countryImageview;
    this.countryLayout = countryLayout;
    this.emailBottomLine = emailBottomLine;
    this.emailEdittext = emailEdittext;
    this.ivClose = ivClose;
    this.llBottomFixed = llBottomFixed;
    this.passwordBottomLine1 = passwordBottomLine1;
    this.passwordBottomLine2 = passwordBottomLine2;
    this.passwordEdittext1 = passwordEdittext1;
    this.passwordEdittext2 = passwordEdittext2;
    this.phoneBottomLine = phoneBottomLine;
    this.phoneEdittext = phoneEdittext;
    this.rootLayout = rootLayout;
    this.sendCodeTextview = sendCodeTextview;
    this.showPasswordCheckbox1 = showPasswordCheckbox1;
    this.showPasswordCheckbox2 = showPasswordCheckbox2;
    this.svContainer = svContainer;
    this.tvGotoLogin = tvGotoLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's layout params for that parent's type,
    // and passing false keeps inflate returning the new root instead of parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    // Attaching is done here rather than by the inflater; a true flag with a null parent fails at
    // parent.addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is absent the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agreementCheckbox;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // generic result is assigned to CheckBox without a check, so an id placed on a view of
      // another type fails here with ClassCastException.
      CheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreementTextview;
      TextView agreementTextview = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextview == null) {
        break missingId;
      }

      id = R.id.codeBottomLine;
      View codeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (codeBottomLine == null) {
        break missingId;
      }

      id = R.id.codeEdittext;
      EditText codeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (codeEdittext == null) {
        break missingId;
      }

      id = R.id.continueTextview;
      TextView continueTextview = ViewBindings.findChildViewById(rootView, id);
      if (continueTextview == null) {
        break missingId;
      }

      id = R.id.countdownTextview;
      TextView countdownTextview = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextview == null) {
        break missingId;
      }

      id = R.id.countryArrowImageview;
      ImageView countryArrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (countryArrowImageview == null) {
        break missingId;
      }

      id = R.id.countryCodeTextview;
      TextView countryCodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextview == null) {
        break missingId;
      }

      id = R.id.countryImageview;
      ImageView countryImageview = ViewBindings.findChildViewById(rootView, id);
      if (countryImageview == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.emailBottomLine;
      View emailBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (emailBottomLine == null) {
        break missingId;
      }

      id = R.id.emailEdittext;
      EditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBottomFixed;
      LinearLayout llBottomFixed = ViewBindings.findChildViewById(rootView, id);
      if (llBottomFixed == null) {
        break missingId;
      }

      id = R.id.passwordBottomLine1;
      // The two password fields each come with their own numbered bottom line and show-password
      // checkbox; the suffix 1 or 2 is the only link between the members of a set.
      View passwordBottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordBottomLine1 == null) {
        break missingId;
      }

      id = R.id.passwordBottomLine2;
      View passwordBottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordBottomLine2 == null) {
        break missingId;
      }

      id = R.id.passwordEdittext1;
      EditText passwordEdittext1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext1 == null) {
        break missingId;
      }

      id = R.id.passwordEdittext2;
      EditText passwordEdittext2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext2 == null) {
        break missingId;
      }

      id = R.id.phoneBottomLine;
      View phoneBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneBottomLine == null) {
        break missingId;
      }

      id = R.id.phoneEdittext;
      EditText phoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdittext == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // This id lookup returns a view below rootView; it cannot match the root, whose type is
      // checked only by the cast further down.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sendCodeTextview;
      TextView sendCodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeTextview == null) {
        break missingId;
      }

      id = R.id.showPasswordCheckbox1;
      CheckBox showPasswordCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordCheckbox1 == null) {
        break missingId;
      }

      id = R.id.showPasswordCheckbox2;
      CheckBox showPasswordCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordCheckbox2 == null) {
        break missingId;
      }

      id = R.id.svContainer;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tvGotoLogin;
      TextView tvGotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoLogin == null) {
        break missingId;
      }

      // Reached only when all 27 lookups have succeeded. The cast assumes the layout's top element
      // is a ConstraintLayout and throws ClassCastException otherwise. The arguments must follow
      // the constructor's parameter order, and because several share a type, such as the six
      // TextViews and five EditTexts, a swapped pair would still compile.
      return new ActivitySignupBinding((ConstraintLayout) rootView, agreementCheckbox,
          agreementLayout, agreementTextview, codeBottomLine, codeEdittext, continueTextview,
          countdownTextview, countryArrowImageview, countryCodeTextview, countryImageview,
          countryLayout, emailBottomLine, emailEdittext, ivClose, llBottomFixed, passwordBottomLine1,
          passwordBottomLine2, passwordEdittext1, passwordEdittext2, phoneBottomLine, phoneEdittext,
          rootLayout, sendCodeTextview, showPasswordCheckbox1, showPasswordCheckbox2, svContainer,
          tvGotoLogin);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable, and it throws
    // Resources.NotFoundException instead if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of bind: a caller never receives null or a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
