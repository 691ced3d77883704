/*
 * Wraps the item_setting_language layout, a LinearLayout with a checkbox and a text view, in a
 * binding whose fields bind fills once. Inflation always builds a detached tree first and adds it
 * to the parent only on request. The caller therefore decides whether the row joins a container.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemSettingLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox languageCheckbox;

  @NonNull
  public final TextView languageTextview;

  private ItemSettingLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox languageCheckbox, @NonNull TextView languageTextview) {
    this.rootView = rootView;
    this.languageCheckbox = languageCheckbox;
    this.languageTextview = languageTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout parameters are generated for the root.
    // Attaching the row anywhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters here; attaching happens in the check
    // that follows.
    View root = inflater.inflate(R.layout.item_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is looked up first, so if both views are missing the exception names
      // language_checkbox.
      id = R.id.language_checkbox;
      CheckBox languageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (languageCheckbox == null) {
        break missingId;
      }

      id = R.id.language_textview;
      TextView languageTextview = ViewBindings.findChildViewById(rootView, id);
      if (languageTextview == null) {
        break missingId;
      }

      return new ItemSettingLanguageBinding((LinearLayout) rootView, languageCheckbox,
          languageTextview);
    }
    // This line is reached only through a break. The resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
