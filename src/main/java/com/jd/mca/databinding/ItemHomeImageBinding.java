/*
 * Binds the item_home_image layout: a CardView root holding one required CMSHotAreaView. inflate
 * creates the root and hands it to bind, which checks that the child exists before casting the
 * root.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.cms.widget.CMSHotAreaView;

public final class ItemHomeImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CMSHotAreaView hotAreaView;

  /**
   * Private; only bind creates instances.
   */
  private ItemHomeImageBinding(@NonNull CardView rootView, @NonNull CMSHotAreaView hotAreaView) {
    this.rootView = rootView;
    this.hotAreaView = hotAreaView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeImageBinding bind(@NonNull View rootView) {
    // With a single child no labeled block is needed: a miss throws at once, with the id's
    // resource name in the message.
    int id = R.id.hot_area_view;
    CMSHotAreaView hotAreaView = ViewBindings.findChildViewById(rootView, id);
    if (hotAreaView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the root is not a CardView.
    return new ItemHomeImageBinding((CardView) rootView, hotAreaView);
  }
}
