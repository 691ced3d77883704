/*
 * Binds the three text views of the order package item layout to typed fields, so callers do not
 * repeat id lookups. inflate builds the view tree and always passes it to bind. bind looks up each
 * view by id and throws as soon as one is absent.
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

public final class ActivityOrderPackageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView packageNameTextview;

  @NonNull
  public final TextView progressTextview;

  @NonNull
  public final TextView serverTextview;

  private ActivityOrderPackageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView packageNameTextview, @NonNull TextView progressTextview,
      @NonNull TextView serverTextview) {
    this.rootView = rootView;
    this.packageNameTextview = packageNameTextview;
    this.progressTextview = progressTextview;
    this.serverTextview = serverTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent's layout params apply to root without
    // adding it. Adding happens below only on request, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_order_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPackageItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up. A break therefore leaves it naming the
    // first missing view, in the order checked.
    missingId: {
      id = R.id.package_name_textview;
      TextView packageNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (packageNameTextview == null) {
        break missingId;
      }

      id = R.id.progress_textview;
      TextView progressTextview = ViewBindings.findChildViewById(rootView, id);
      if (progressTextview == null) {
        break missingId;
      }

      id = R.id.server_textview;
      TextView serverTextview = ViewBindings.findChildViewById(rootView, id);
      if (serverTextview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. All child checks run first, so a missing
      // view is reported before a wrong root type would be.
      return new ActivityOrderPackageItemBinding((LinearLayout) rootView, packageNameTextview,
          progressTextview, serverTextview);
    }
    // Example: if progress_textview is absent, id still equals R.id.progress_textview here, and
    // the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
