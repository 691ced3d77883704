/*
 * Gives the home screen typed access to the bottom tab bar, the main content container and the
 * toast view inside activity_home. Both inflate overloads lead into bind. bind checks the three
 * ids in order (bottom view, main content, toast) and builds the holder only when all are present;
 * otherwise it reports the first one that is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.main.widget.BottomTabView;
import com.jd.mca.widget.ToastView;
import com.jd.mca.widget.layout.WindowInsetsFrameLayout;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomTabView bottomView;

  @NonNull
  public final WindowInsetsFrameLayout mainContentView;

  @NonNull
  public final ToastView toastview;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomTabView bottomView, @NonNull WindowInsetsFrameLayout mainContentView,
      @NonNull ToastView toastview) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.mainContentView = mainContentView;
    this.toastview = toastview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own ConstraintLayout, which bind
    // needs; if attach were true here, inflate would return parent instead. A null parent combined
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // Each null lookup leaves the block at once, so if both bottom_view and toastview were
    // missing, the message would name bottom_view and toastview would never be looked up.
    missingId: {
      id = R.id.bottom_view;
      BottomTabView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.main_content_view;
      WindowInsetsFrameLayout mainContentView = ViewBindings.findChildViewById(rootView, id);
      if (mainContentView == null) {
        break missingId;
      }

      id = R.id.toastview;
      ToastView toastview = ViewBindings.findChildViewById(rootView, id);
      if (toastview == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomView, mainContentView,
          toastview);
    }
    // getResourceName turns the numeric id held in id back into its full package:type/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
