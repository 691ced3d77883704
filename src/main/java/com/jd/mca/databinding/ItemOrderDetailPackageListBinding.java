/*
 * Binds R.layout.item_order_detail_package_list, whose LinearLayout root holds an image child and
 * a text child. bind looks up both children by id and throws a NullPointerException naming the
 * first one missing; otherwise it returns a binding. The inflate overloads inflate the layout and
 * then call bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

/**
 * <p>
 * 功能描述：包裹
 */
public final class ItemOrderDetailPackageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPackageName;

  /**
   * Refers to the same LinearLayout as rootView; bind takes it from the root itself rather than
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout packageItemLayout;

  @NonNull
  public final TextView tvPackageName;

  private ItemOrderDetailPackageListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPackageName, @NonNull LinearLayout packageItemLayout,
      @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.ivPackageName = ivPackageName;
    this.packageItemLayout = packageItemLayout;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added below only when asked, so the returned root is
    // the layout's root; passing true for attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_order_detail_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailPackageListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.iv_package_name;
      ImageView ivPackageName = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageName == null) {
        break missingId;
      }

      // findChildViewById only searches the children of rootView, so the root's own view is taken
      // by casting rootView itself; this throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout packageItemLayout = (LinearLayout) rootView;

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      return new ItemOrderDetailPackageListBinding((LinearLayout) rootView, ivPackageName,
          packageItemLayout, tvPackageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
