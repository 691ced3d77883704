/*
 * Binds the item_splash_language layout, a LinearLayout root holding a CheckBox and a TextView.
 * Both inflate overloads lead into bind. bind searches under rootView for each id in turn and
 * either returns a holder with every field set or throws, naming the first absent id.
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

public final class ItemSplashLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root rather than being the root itself. bind fails if language_checkbox
   * is absent.
   */
  @NonNull
  public final CheckBox languageCheckbox;

  @NonNull
  public final TextView languageTextview;

  private ItemSplashLanguageBinding(@NonNull LinearLayout rootView,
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
  public static ItemSplashLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_splash_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashLanguageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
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

      // This line is reached only when both lookups succeeded, so neither constructor argument is
      // null. The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSplashLanguageBinding((LinearLayout) rootView, languageCheckbox,
          languageTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
