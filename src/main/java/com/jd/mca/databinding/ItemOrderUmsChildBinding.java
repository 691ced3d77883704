/*
 * Binds item_order_ums_child, a RelativeLayout root holding eight children: TextViews for the
 * date, the tracking-number copy action, the ellipsize switch and the node point, an
 * EllipsizeTextView for content, a LinearLayout node container and two plain View lines. inflate
 * creates the root detached, adds it to a parent only on request, and then binds it. bind resolves
 * the children in field order, casts the root to RelativeLayout and throws, naming the first
 * missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.EllipsizeTextView;

public final class ItemOrderUmsChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentEllipsizeSwitch;

  @NonNull
  public final EllipsizeTextView contentTextview;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final TextView trackingNumberCopy;

  @NonNull
  public final LinearLayout umsChildNodeLayout;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup; the same holds
   * for umsChildNodeLineTop.
   */
  @NonNull
  public final View umsChildNodeLine;

  @NonNull
  public final View umsChildNodeLineTop;

  @NonNull
  public final TextView umsChildNodePoint;

  private ItemOrderUmsChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentEllipsizeSwitch, @NonNull EllipsizeTextView contentTextview,
      @NonNull TextView dateTextview, @NonNull TextView trackingNumberCopy,
      @NonNull LinearLayout umsChildNodeLayout, @NonNull View umsChildNodeLine,
      @NonNull View umsChildNodeLineTop, @NonNull TextView umsChildNodePoint) {
    this.rootView = rootView;
    this.contentEllipsizeSwitch = contentEllipsizeSwitch;
    this.contentTextview = contentTextview;
    this.dateTextview = dateTextview;
    this.trackingNumberCopy = trackingNumberCopy;
    this.umsChildNodeLayout = umsChildNodeLayout;
    this.umsChildNodeLine = umsChildNodeLine;
    this.umsChildNodeLineTop = umsChildNodeLineTop;
    this.umsChildNodePoint = umsChildNodePoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderUmsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderUmsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the new root is returned and bound; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_order_ums_child, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderUmsChildBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so a break leaves it naming the first missing
    // child for the message below.
    int id;
    missingId: {
      id = R.id.content_ellipsize_switch;
      TextView contentEllipsizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contentEllipsizeSwitch == null) {
        break missingId;
      }

      // This id is read from another package's R class instead of com.jd.mca.R, so the lookup
      // succeeds only if that constant equals the id the content view has in this layout.
      id = com.huawei.hms.analytics.R.id.content_textview;
      EllipsizeTextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.tracking_number_copy;
      TextView trackingNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberCopy == null) {
        break missingId;
      }

      id = R.id.ums_child_node_layout;
      LinearLayout umsChildNodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (umsChildNodeLayout == null) {
        break missingId;
      }

      id = R.id.ums_child_node_line;
      View umsChildNodeLine = ViewBindings.findChildViewById(rootView, id);
      if (umsChildNodeLine == null) {
        break missingId;
      }

      id = R.id.ums_child_node_line_top;
      View umsChildNodeLineTop = ViewBindings.findChildViewById(rootView, id);
      if (umsChildNodeLineTop == null) {
        break missingId;
      }

      id = R.id.ums_child_node_point;
      TextView umsChildNodePoint = ViewBindings.findChildViewById(rootView, id);
      if (umsChildNodePoint == null) {
        break missingId;
      }

      // Every child was found; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new ItemOrderUmsChildBinding((RelativeLayout) rootView, contentEllipsizeSwitch,
          contentTextview, dateTextview, trackingNumberCopy, umsChildNodeLayout, umsChildNodeLine,
          umsChildNodeLineTop, umsChildNodePoint);
    }
    // Turns the missing id into its resource name; since the content id comes from another R
    // class, its reported name follows that class's resources entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
