/*
 * Wraps the share_container_layout tree, a LinearLayout root holding four LinearLayouts (copy
 * link, system, WxMessage and WxTimeline), and exposes each as a final, non-null field. The
 * inflate overloads create the tree and hand it to bind, which finds each child by ID in turn and
 * throws NullPointerException naming the first one missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ShareContainerLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutShareCopyLink;

  @NonNull
  public final LinearLayout layoutShareSystem;

  @NonNull
  public final LinearLayout layoutShareWxMessage;

  @NonNull
  public final LinearLayout layoutShareWxTimeline;

  private ShareContainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutShareCopyLink, @NonNull LinearLayout layoutShareSystem,
      @NonNull LinearLayout layoutShareWxMessage, @NonNull LinearLayout layoutShareWxTimeline) {
    this.rootView = rootView;
    this.layoutShareCopyLink = layoutShareCopyLink;
    this.layoutShareSystem = layoutShareSystem;
    this.layoutShareWxMessage = layoutShareWxMessage;
    this.layoutShareWxTimeline = layoutShareWxTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below only when requested,
    // and then parent has to be non-null.
    View root = inflater.inflate(R.layout.share_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareContainerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The copy-link entry is checked first and layout_share_wx_timeline last. For example, if
    // layout_share_system and layout_share_wx_message are both absent, the error names
    // layout_share_system.
    missingId: {
      id = R.id.layout_share_copy_link;
      LinearLayout layoutShareCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareCopyLink == null) {
        break missingId;
      }

      id = R.id.layout_share_system;
      LinearLayout layoutShareSystem = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareSystem == null) {
        break missingId;
      }

      id = R.id.layout_share_wx_message;
      LinearLayout layoutShareWxMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWxMessage == null) {
        break missingId;
      }

      id = R.id.layout_share_wx_timeline;
      LinearLayout layoutShareWxTimeline = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWxTimeline == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new ShareContainerLayoutBinding((LinearLayout) rootView, layoutShareCopyLink,
          layoutShareSystem, layoutShareWxMessage, layoutShareWxTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
