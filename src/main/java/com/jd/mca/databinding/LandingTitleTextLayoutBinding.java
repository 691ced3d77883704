/*
 * Gives typed access to the single required TextView of the landing_title_text_layout layout.
 * inflate adds the layout's views straight into a caller's parent and binds that parent, so
 * getRoot returns the parent. bind can also run on any tree that contains the tv_title ID, and
 * throws a NullPointerException naming that ID when it is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LandingTitleTextLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  private LandingTitleTextLayoutBinding(@NonNull View rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingTitleTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at run time, since @NonNull alone does not stop one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.landing_title_text_layout, parent);
    // The inflated views sit under parent, so the lookup runs there.
    return bind(parent);
  }

  @NonNull
  public static LandingTitleTextLayoutBinding bind(@NonNull View rootView) {
    // If tv_title is not found, the break skips the return and the throw below names that ID;
    // otherwise the binding is built with a non-null tvTitle.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LandingTitleTextLayoutBinding(rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
