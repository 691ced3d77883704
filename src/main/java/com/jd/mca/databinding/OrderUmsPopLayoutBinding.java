/*
 * Binds the order_ums_pop_layout resource to typed references for nine child views (four
 * ImageViews, two LinearLayouts, two TextViews and one OrderPackageStatusView) under a
 * RelativeLayout root. Both inflate overloads inflate the layout, optionally attach it, and then
 * hand the root to bind. bind resolves every child by ID and either returns a complete binding or
 * throws naming the first view it could not find. The binding keeps only these final references,
 * so after construction it is a fixed view of one inflated tree.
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
import com.jd.mca.order.widget.OrderPackageStatusView;

public final class OrderUmsPopLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final ImageView barImageview;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as the app's own widget class, so if the view with this ID has another class, bind's
   * assignment throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final OrderPackageStatusView orderPackageStatusLayout;

  @NonNull
  public final LinearLayout pickupCodeLayout;

  @NonNull
  public final TextView pickupCodeTextview;

  @NonNull
  public final ImageView qrImageview;

  @NonNull
  public final TextView tvTitle;

  private OrderUmsPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImageview, @NonNull ImageView barImageview,
      @NonNull ImageView closeImageview, @NonNull LinearLayout contentLayout,
      @NonNull OrderPackageStatusView orderPackageStatusLayout,
      @NonNull LinearLayout pickupCodeLayout, @NonNull TextView pickupCodeTextview,
      @NonNull ImageView qrImageview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.barImageview = barImageview;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.orderPackageStatusLayout = orderPackageStatusLayout;
    this.pickupCodeLayout = pickupCodeLayout;
    this.pickupCodeTextview = pickupCodeTextview;
    this.qrImageview = qrImageview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderUmsPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no container to apply to, and nothing
    // is attached, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderUmsPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root even when a
    // parent is given; the parent only supplies layout parameters for it.
    View root = inflater.inflate(R.layout.order_ums_pop_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderUmsPopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while a
    // full set of views returns from inside the block.
    missingId: {
      id = R.id.back_imageview;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no descendant has the ID.
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.bar_imageview;
      ImageView barImageview = ViewBindings.findChildViewById(rootView, id);
      if (barImageview == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.order_package_status_layout;
      OrderPackageStatusView orderPackageStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageStatusLayout == null) {
        break missingId;
      }

      id = R.id.pickup_code_layout;
      LinearLayout pickupCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupCodeLayout == null) {
        break missingId;
      }

      id = R.id.pickup_code_textview;
      TextView pickupCodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupCodeTextview == null) {
        break missingId;
      }

      id = R.id.qr_imageview;
      ImageView qrImageview = ViewBindings.findChildViewById(rootView, id);
      if (qrImageview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all nine children are found, so a missing child is reported
      // before a root of the wrong class causes a ClassCastException.
      return new OrderUmsPopLayoutBinding((RelativeLayout) rootView, backImageview, barImageview,
          closeImageview, contentLayout, orderPackageStatusLayout, pickupCodeLayout,
          pickupCodeTextview, qrImageview, tvTitle);
    }
    // id still holds the ID whose lookup failed, so the message names the first missing view in
    // lookup order. For example, if back_imageview and bar_imageview are found but close_imageview
    // is not, the message ends with close_imageview's full resource name. Java keeps labels and
    // variables in separate namespaces, so this string can share the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
