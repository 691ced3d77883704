/*
 * Gives typed access to the three views of the splash language layout under a RelativeLayout root.
 * The inflate methods inflate the layout and hand the root to bind. Bind returns a binding only
 * when the confirm text, the language list and the title are all present, and otherwise throws
 * with the name of the first missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ActivitySplashLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmTextview;

  @NonNull
  public final RecyclerView languageRecyclerview;

  @NonNull
  public final TextView titleTextview;

  /**
   * Private, so bind is the only way to build an instance; it stores references and checks
   * nothing.
   */
  private ActivitySplashLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmTextview, @NonNull RecyclerView languageRecyclerview,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.confirmTextview = confirmTextview;
    this.languageRecyclerview = languageRecyclerview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params for that parent and
    // still returns the root itself; the manual addView below then needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so if both confirmTextview and titleTextview are
      // absent, only confirmTextview is named in the exception.
      id = R.id.confirmTextview;
      TextView confirmTextview = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextview == null) {
        break missingId;
      }

      id = R.id.languageRecyclerview;
      RecyclerView languageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerview == null) {
        break missingId;
      }

      id = R.id.titleTextview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException after all three lookups have passed.
      return new ActivitySplashLanguageBinding((RelativeLayout) rootView, confirmTextview,
          languageRecyclerview, titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
