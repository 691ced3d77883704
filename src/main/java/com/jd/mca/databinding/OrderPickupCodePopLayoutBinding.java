/*
 * Gives typed access to a pickup code popup whose root is a RelativeLayout and which holds a close
 * icon, a content area, a QR image, and a site row with its text. The inflate overloads inflate
 * the layout without attaching, optionally add the root to a parent, and then call bind. bind
 * resolves the five children in order and then casts the root; the first missing child ends the
 * search and is named in a NullPointerException.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderPickupCodePopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView qrImageview;

  @NonNull
  public final LinearLayout siteLayout;

  @NonNull
  public final TextView siteTextview;

  private OrderPickupCodePopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageview, @NonNull LinearLayout contentLayout,
      @NonNull ImageView qrImageview, @NonNull LinearLayout siteLayout,
      @NonNull TextView siteTextview) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.qrImageview = qrImageview;
    this.siteLayout = siteLayout;
    this.siteTextview = siteTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPickupCodePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPickupCodePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater returns the layout's root, which is then
    // added to the parent by hand if requested; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.order_pickup_code_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPickupCodePopLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      // This id comes from another package's R class, unlike the ids around it; any descendant
      // with that integer id will match.
      id = com.huawei.hms.analytics.R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.qr_imageview;
      ImageView qrImageview = ViewBindings.findChildViewById(rootView, id);
      if (qrImageview == null) {
        break missingId;
      }

      id = R.id.site_layout;
      LinearLayout siteLayout = ViewBindings.findChildViewById(rootView, id);
      if (siteLayout == null) {
        break missingId;
      }

      id = R.id.site_textview;
      TextView siteTextview = ViewBindings.findChildViewById(rootView, id);
      if (siteTextview == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all five lookups succeed, so a root of
      // another type fails here with a ClassCastException.
      return new OrderPickupCodePopLayoutBinding((RelativeLayout) rootView, closeImageview,
          contentLayout, qrImageview, siteLayout, siteTextview);
    }
    // Because id was last set before the failed lookup, a missing site_textview, for example,
    // produces a message naming site_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
