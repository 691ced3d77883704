/*
 * Binds home_one_row_two_loadmore_layout, which has two state containers: a loading LinearLayout
 * and a normal RelativeLayout. inflate pours the layout into a required parent and binds from that
 * parent, so the root is the caller's container. bind needs both containers to be present and
 * reports the first one missing, checking the loading view before the normal view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class HomeOneRowTwoLoadmoreLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout viewMoreStatusLoading;

  @NonNull
  public final RelativeLayout viewMoreStatusNormal;

  private HomeOneRowTwoLoadmoreLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout viewMoreStatusLoading,
      @NonNull RelativeLayout viewMoreStatusNormal) {
    this.rootView = rootView;
    this.viewMoreStatusLoading = viewMoreStatusLoading;
    this.viewMoreStatusNormal = viewMoreStatusNormal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOneRowTwoLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent"; inflating into a container is the only inflate path
    // this binding offers.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent, which must not already hold a conflicting view with
    // the same IDs for the lookups to find the intended ones.
    inflater.inflate(R.layout.home_one_row_two_loadmore_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeOneRowTwoLoadmoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view_more_status_loading is reported even if view_more_status_normal is also
    // absent, because the block exits on the first failure.
    missingId: {
      id = R.id.view_more_status_loading;
      LinearLayout viewMoreStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreStatusLoading == null) {
        break missingId;
      }

      id = R.id.view_more_status_normal;
      RelativeLayout viewMoreStatusNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreStatusNormal == null) {
        break missingId;
      }

      return new HomeOneRowTwoLoadmoreLayoutBinding(rootView, viewMoreStatusLoading,
          viewMoreStatusNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
