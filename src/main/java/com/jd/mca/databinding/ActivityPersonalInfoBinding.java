/*
 * Gives typed, non-null access to the ten child views of the activity_personal_info layout, with a
 * LinearLayout as root. Inflating goes through one of the inflate overloads, which always ends in
 * bind; bind can also wrap a tree inflated elsewhere. bind finds each view by id in a fixed order
 * and builds the binding only if all are present, otherwise it throws with the name of the first
 * missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.library.YLCircleImageView;
import com.jd.mca.R;
import com.jd.mca.widget.JDInputView;
import com.jd.mca.widget.JDTitleView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView avatarImageview;

  @NonNull
  public final RelativeLayout avatarLayout;

  /**
   * Declared as plain View, so any view class with this id is accepted and no type cast can fail
   * for it.
   */
  @NonNull
  public final View birthdayBottomLine;

  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final TextView birthdayTextview;

  /**
   * The three name fields are all JDInputView, so a view of another class under any of their ids
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final JDInputView firstNameEdittext;

  @NonNull
  public final JDInputView lastNameEdittext;

  @NonNull
  public final JDInputView middleNameEdittext;

  @NonNull
  public final TextView saveTextview;

  @NonNull
  public final JDTitleView titleLayout;

  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView avatarImageview, @NonNull RelativeLayout avatarLayout,
      @NonNull View birthdayBottomLine, @NonNull LinearLayout birthdayLayout,
      @NonNull TextView birthdayTextview, @NonNull JDInputView firstNameEdittext,
      @NonNull JDInputView lastNameEdittext, @NonNull JDInputView middleNameEdittext,
      @NonNull TextView saveTextview, @NonNull JDTitleView titleLayout) {
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.avatarLayout = avatarLayout;
    this.birthdayBottomLine = birthdayBottomLine;
    this.birthdayLayout = birthdayLayout;
    this.birthdayTextview = birthdayTextview;
    this.firstNameEdittext = firstNameEdittext;
    this.lastNameEdittext = lastNameEdittext;
    this.middleNameEdittext = middleNameEdittext;
    this.saveTextview = saveTextview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only shapes the layout parameters; addView below
   * attaches the root only when attachToParent is true.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and a failed lookup ends the search, so later views are
   * never checked once one is missing.
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id naming the missing view, which skips the
    // constructor and reaches the throw at the end.
    missingId: {
      id = R.id.avatar_imageview;
      YLCircleImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // Checked for null like the rest, even though its declared type accepts any view class.
      id = R.id.birthday_bottom_line;
      View birthdayBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBottomLine == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      LinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthday_textview;
      TextView birthdayTextview = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextview == null) {
        break missingId;
      }

      id = R.id.first_name_edittext;
      JDInputView firstNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdittext == null) {
        break missingId;
      }

      id = R.id.last_name_edittext;
      JDInputView lastNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdittext == null) {
        break missingId;
      }

      id = R.id.middle_name_edittext;
      JDInputView middleNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (middleNameEdittext == null) {
        break missingId;
      }

      id = R.id.save_textview;
      TextView saveTextview = ViewBindings.findChildViewById(rootView, id);
      if (saveTextview == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      JDTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten child views have been found.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, avatarImageview, avatarLayout,
          birthdayBottomLine, birthdayLayout, birthdayTextview, firstNameEdittext, lastNameEdittext,
          middleNameEdittext, saveTextview, titleLayout);
    }
    // Example: if middle_name_edittext is absent, id equals R.id.middle_name_edittext at the
    // break, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
