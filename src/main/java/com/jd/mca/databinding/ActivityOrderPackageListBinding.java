/*
 * Binds the package list screen layout: a close icon, a tips row with its text, a RecyclerView and
 * a JDTitleView title bar, all held by final fields. Both inflate overloads end in bind. bind
 * resolves the five children by id in a fixed order and either returns a fully populated binding
 * or throws naming the first child it could not find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.JDTitleView;

public final class ActivityOrderPackageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPackageClose;

  @NonNull
  public final LinearLayout packageTipsLayout;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final JDTitleView titleLayoutBar;

  @NonNull
  public final TextView tvPackageListTips;

  private ActivityOrderPackageListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPackageClose, @NonNull LinearLayout packageTipsLayout,
      @NonNull RecyclerView rvPackage, @NonNull JDTitleView titleLayoutBar,
      @NonNull TextView tvPackageListTips) {
    this.rootView = rootView;
    this.ivPackageClose = ivPackageClose;
    this.packageTipsLayout = packageTipsLayout;
    this.rvPackage = rvPackage;
    this.titleLayoutBar = titleLayoutBar;
    this.tvPackageListTips = tvPackageListTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent is used only for layout params, and addView
    // runs separately when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPackageListBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this labeled block is the only failure path. Each null lookup jumps straight
    // to the error below, skipping the constructor.
    missingId: {
      id = R.id.iv_package_close;
      ImageView ivPackageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageClose == null) {
        break missingId;
      }

      id = R.id.packageTipsLayout;
      LinearLayout packageTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageTipsLayout == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.titleLayoutBar;
      // The lookup's result type is inferred from the variable. A view with this id that is not a
      // JDTitleView fails with a ClassCastException instead of the missing-view error.
      JDTitleView titleLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBar == null) {
        break missingId;
      }

      id = R.id.tv_package_list_tips;
      TextView tvPackageListTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageListTips == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every @NonNull field is set.
      return new ActivityOrderPackageListBinding((LinearLayout) rootView, ivPackageClose,
          packageTipsLayout, rvPackage, titleLayoutBar, tvPackageListTips);
    }
    // getResourceName turns the numeric id left in id into a readable name. This makes the
    // exception say which view the layout lacks rather than only that one was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
