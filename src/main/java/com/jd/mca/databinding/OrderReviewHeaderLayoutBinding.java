/*
 * Gives typed access to the views of the order review header, a LinearLayout holding delivery and
 * package star ratings, two add-review containers and two text labels. Instances come only from
 * bind. bind can be called on an existing view tree or reached through either inflate overload,
 * which inflates the layout and then binds its root. bind looks up each required child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding never holds a null view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;

public final class OrderReviewHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutReviewAddDelivery;

  @NonNull
  public final LinearLayout layoutReviewAddPackages;

  @NonNull
  public final ReviewStarView starDelivery;

  @NonNull
  public final ReviewStarView starPackage;

  @NonNull
  public final TextView tvDeliveryType;

  @NonNull
  public final TextView tvReviewPdTitle;

  /**
   * Private, so bind is the only way to create a binding, and it passes only views it has already
   * checked for null.
   */
  private OrderReviewHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutReviewAddDelivery,
      @NonNull LinearLayout layoutReviewAddPackages, @NonNull ReviewStarView starDelivery,
      @NonNull ReviewStarView starPackage, @NonNull TextView tvDeliveryType,
      @NonNull TextView tvReviewPdTitle) {
    this.rootView = rootView;
    this.layoutReviewAddDelivery = layoutReviewAddDelivery;
    this.layoutReviewAddPackages = layoutReviewAddPackages;
    this.starDelivery = starDelivery;
    this.starPackage = starPackage;
    this.tvDeliveryType = tvDeliveryType;
    this.tvReviewPdTitle = tvReviewPdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to be resolved against
   * and the view is left unattached for the caller to place.
   */
  @NonNull
  public static OrderReviewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReviewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout attributes be resolved against parent
    // without attaching it, and attaching then happens only on request. When attachToParent is
    // true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_review_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReviewHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so the first null result breaks out with
    // id naming that view. For example, a layout lacking star_delivery passes the first two
    // lookups, stops at the third, and the message ends with the full resource name of
    // star_delivery.
    missingId: {
      id = R.id.layout_review_add_delivery;
      LinearLayout layoutReviewAddDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewAddDelivery == null) {
        break missingId;
      }

      id = R.id.layout_review_add_packages;
      LinearLayout layoutReviewAddPackages = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewAddPackages == null) {
        break missingId;
      }

      id = R.id.star_delivery;
      ReviewStarView starDelivery = ViewBindings.findChildViewById(rootView, id);
      if (starDelivery == null) {
        break missingId;
      }

      id = R.id.star_package;
      ReviewStarView starPackage = ViewBindings.findChildViewById(rootView, id);
      if (starPackage == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type;
      TextView tvDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryType == null) {
        break missingId;
      }

      id = R.id.tv_review_pd_title;
      TextView tvReviewPdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewPdTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the inflated root must be a LinearLayout or
      // this cast throws a ClassCastException.
      return new OrderReviewHeaderLayoutBinding((LinearLayout) rootView, layoutReviewAddDelivery,
          layoutReviewAddPackages, starDelivery, starPackage, tvDeliveryType, tvReviewPdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
