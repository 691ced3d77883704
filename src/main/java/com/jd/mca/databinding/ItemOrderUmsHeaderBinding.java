/*
 * Wraps the item_order_ums_header layout and exposes six of its views as final fields beside the
 * LinearLayout root, among them the nested LinearLayout headerContentLayout. inflate and bind
 * share one path: inflate only creates the view tree, and bind validates it. As a result, a
 * binding handed out always has all six views.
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

public final class ItemOrderUmsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTracking;

  @NonNull
  public final LinearLayout headerContentLayout;

  @NonNull
  public final TextView headerContentTextview;

  @NonNull
  public final ImageView headerCurrentView;

  @NonNull
  public final TextView headerSubtitleTextview;

  @NonNull
  public final TextView headerTitleTextview;

  private ItemOrderUmsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTracking,
      @NonNull LinearLayout headerContentLayout, @NonNull TextView headerContentTextview,
      @NonNull ImageView headerCurrentView, @NonNull TextView headerSubtitleTextview,
      @NonNull TextView headerTitleTextview) {
    this.rootView = rootView;
    this.btnTracking = btnTracking;
    this.headerContentLayout = headerContentLayout;
    this.headerContentTextview = headerContentTextview;
    this.headerCurrentView = headerCurrentView;
    this.headerSubtitleTextview = headerSubtitleTextview;
    this.headerTitleTextview = headerTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderUmsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into LayoutParams at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderUmsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_ums_header, parent, false);
    // Attachment is done here rather than by the inflater so that bind still receives the inflated
    // root. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderUmsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup leave with one break. id is reassigned before
    // each lookup, so the error names the first missing view in the order btn_tracking through
    // header_title_textview.
    missingId: {
      id = R.id.btn_tracking;
      TextView btnTracking = ViewBindings.findChildViewById(rootView, id);
      if (btnTracking == null) {
        break missingId;
      }

      id = R.id.header_content_layout;
      LinearLayout headerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContentLayout == null) {
        break missingId;
      }

      id = R.id.header_content_textview;
      TextView headerContentTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerContentTextview == null) {
        break missingId;
      }

      id = R.id.header_current_view;
      // headerCurrentView must be an ImageView; a view of another class under this id throws
      // ClassCastException here.
      ImageView headerCurrentView = ViewBindings.findChildViewById(rootView, id);
      if (headerCurrentView == null) {
        break missingId;
      }

      id = R.id.header_subtitle_textview;
      TextView headerSubtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitleTextview == null) {
        break missingId;
      }

      id = R.id.header_title_textview;
      TextView headerTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextview == null) {
        break missingId;
      }

      return new ItemOrderUmsHeaderBinding((LinearLayout) rootView, btnTracking,
          headerContentLayout, headerContentTextview, headerCurrentView, headerSubtitleTextview,
          headerTitleTextview);
    }
    // Runs only after a break, turning the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
