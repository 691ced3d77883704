/*
 * Binds the two CMSChannelItemView children, channel_left and channel_right, of
 * home_channel_entrance_layout into a binding whose root is the caller's parent view. The layout
 * must be inflated into an existing parent, and bind then finds both children under that parent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.cms.widget.CMSChannelItemView;

public final class HomeChannelEntranceLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CMSChannelItemView channelLeft;

  @NonNull
  public final CMSChannelItemView channelRight;

  private HomeChannelEntranceLayoutBinding(@NonNull View rootView,
      @NonNull CMSChannelItemView channelLeft, @NonNull CMSChannelItemView channelRight) {
    this.rootView = rootView;
    this.channelLeft = channelLeft;
    this.channelRight = channelRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChannelEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent fails here with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, inflate adds the layout's views to parent at
    // once, so parent, not a new view, becomes the binding's root.
    inflater.inflate(R.layout.home_channel_entrance_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeChannelEntranceLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.channel_left;
      CMSChannelItemView channelLeft = ViewBindings.findChildViewById(rootView, id);
      if (channelLeft == null) {
        break missingId;
      }

      id = R.id.channel_right;
      CMSChannelItemView channelRight = ViewBindings.findChildViewById(rootView, id);
      if (channelRight == null) {
        break missingId;
      }

      return new HomeChannelEntranceLayoutBinding(rootView, channelLeft, channelRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
