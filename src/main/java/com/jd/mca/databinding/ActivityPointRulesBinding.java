/*
 * Binds the point rules layout: a TextView for the rules content and a JDTitleView title bar under
 * a LinearLayout root. inflate creates the tree and calls bind, which resolves both children or
 * throws naming the missing one.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.JDTitleView;

public final class ActivityPointRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rulesContent;

  @NonNull
  public final JDTitleView titleLayoutBar;

  private ActivityPointRulesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rulesContent, @NonNull JDTitleView titleLayoutBar) {
    this.rootView = rootView;
    this.rulesContent = rulesContent;
    this.titleLayoutBar = titleLayoutBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_point_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointRulesBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups run. If rulesContent is missing, titleLayoutBar is never checked, and the
    // error names rulesContent.
    missingId: {
      id = R.id.rulesContent;
      TextView rulesContent = ViewBindings.findChildViewById(rootView, id);
      if (rulesContent == null) {
        break missingId;
      }

      id = R.id.titleLayoutBar;
      JDTitleView titleLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast assumes the inflated root is a
      // LinearLayout.
      return new ActivityPointRulesBinding((LinearLayout) rootView, rulesContent, titleLayoutBar);
    }
    // Converts the id of the failed lookup into its resource entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
