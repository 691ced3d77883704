/*
 * Binds home_image_one_layout to its single CMSHotAreaView. inflate puts the layout's content into
 * the given parent and binds from there, so the parent doubles as the root. bind on its own can be
 * used on a hierarchy that already contains the view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.cms.widget.CMSHotAreaView;

@SuppressWarnings("ALL")
public final class HomeImageOneLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up by ID below the root; bind fails if it is absent, so this is never null.
   */
  @NonNull
  public final CMSHotAreaView hotAreaView;

  private HomeImageOneLayoutBinding(@NonNull View rootView, @NonNull CMSHotAreaView hotAreaView) {
    this.rootView = rootView;
    this.hotAreaView = hotAreaView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeImageOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_image_one_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeImageOneLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hot_area_view;
      CMSHotAreaView hotAreaView = ViewBindings.findChildViewById(rootView, id);
      if (hotAreaView == null) {
        break missingId;
      }

      return new HomeImageOneLayoutBinding(rootView, hotAreaView);
    }
    // Reached only when hot_area_view is absent; the exception names it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
