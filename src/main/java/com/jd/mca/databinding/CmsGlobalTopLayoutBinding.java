/*
 * Holds an ImageView and a YouTubePlayerView from the cms_global_top_layout layout, whose children
 * are inflated straight into a caller-supplied parent. The binding's root is that parent itself,
 * typed only as View, so unlike the other bindings it needs no cast. inflate requires a non-null
 * parent and always attaches, then bind looks up both children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class CmsGlobalTopLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGlobal;

  @NonNull
  public final YouTubePlayerView videoView;

  private CmsGlobalTopLayoutBinding(@NonNull View rootView, @NonNull ImageView ivGlobal,
      @NonNull YouTubePlayerView videoView) {
    this.rootView = rootView;
    this.ivGlobal = ivGlobal;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No detached variant exists: the layout's children are always added to parent, and the returned
   * binding's getRoot is parent itself.
   */
  @NonNull
  public static CmsGlobalTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly even though the parameter is annotated @NonNull, so a null parent fails
    // with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent.
    inflater.inflate(R.layout.cms_global_top_layout, parent);
    // Binds against parent, not the inflated view, so the lookups search everything under parent;
    // another child of parent with the same id could be found first.
    return bind(parent);
  }

  @NonNull
  public static CmsGlobalTopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_global;
      // Searches below rootView only; rootView itself is never matched.
      ImageView ivGlobal = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobal == null) {
        break missingId;
      }

      id = R.id.video_view;
      YouTubePlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Any View root is accepted, so no ClassCastException is possible here.
      return new CmsGlobalTopLayoutBinding(rootView, ivGlobal, videoView);
    }
    // Turns the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
