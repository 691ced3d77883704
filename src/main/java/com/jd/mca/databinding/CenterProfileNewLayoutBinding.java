/*
 * Binds center_profile_new_layout, whose root is a LinearLayout, to typed fields. These cover four
 * custom center widgets, a title TextView, the root itself and a nested binding for an included
 * layout. Unlike the merge-style bindings, inflate builds a detached view tree and adds it to a
 * parent only on request. bind checks each child in a fixed order and throws on the first missing
 * id. The included lowest-price view is not stored as a View; it is handed to
 * CenterLowestPriceLayoutBinding.bind, so the nested binding is created within this call.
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
import com.jd.mca.center.widget.CenterCouponView;
import com.jd.mca.center.widget.CenterInviteView;
import com.jd.mca.center.widget.CenterOrderAgainView;
import com.jd.mca.center.widget.CenterOrderView;

public final class CenterProfileNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenterCouponView centerCouponView;

  @NonNull
  public final CenterInviteView centerInviteView;

  /**
   * Holds a binding object, not a view, so callers reach the included layout's views through that
   * binding's fields.
   */
  @NonNull
  public final CenterLowestPriceLayoutBinding centerLowestPriceView;

  @NonNull
  public final CenterOrderAgainView centerOrderAgainView;

  @NonNull
  public final CenterOrderView centerOrderView;

  /**
   * Same object as rootView. The layout's root carries this id, so bind obtains it by casting
   * rather than by searching.
   */
  @NonNull
  public final LinearLayout centerProfileNewLayout;

  @NonNull
  public final TextView centerRecommendTitle;

  private CenterProfileNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CenterCouponView centerCouponView, @NonNull CenterInviteView centerInviteView,
      @NonNull CenterLowestPriceLayoutBinding centerLowestPriceView,
      @NonNull CenterOrderAgainView centerOrderAgainView, @NonNull CenterOrderView centerOrderView,
      @NonNull LinearLayout centerProfileNewLayout, @NonNull TextView centerRecommendTitle) {
    this.rootView = rootView;
    this.centerCouponView = centerCouponView;
    this.centerInviteView = centerInviteView;
    this.centerLowestPriceView = centerLowestPriceView;
    this.centerOrderAgainView = centerOrderAgainView;
    this.centerOrderView = centerOrderView;
    this.centerProfileNewLayout = centerProfileNewLayout;
    this.centerRecommendTitle = centerRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterProfileNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterProfileNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params to the root.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.center_profile_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterProfileNewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.center_coupon_view;
      CenterCouponView centerCouponView = ViewBindings.findChildViewById(rootView, id);
      if (centerCouponView == null) {
        break missingId;
      }

      id = R.id.center_invite_view;
      CenterInviteView centerInviteView = ViewBindings.findChildViewById(rootView, id);
      if (centerInviteView == null) {
        break missingId;
      }

      id = R.id.center_lowest_price_view;
      // Looked up as a plain View because this id sits on an included layout. The view found is
      // then given to the nested binding's bind as its root.
      View centerLowestPriceView = ViewBindings.findChildViewById(rootView, id);
      if (centerLowestPriceView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces before
      // center_order_again_view or later ids are checked.
      CenterLowestPriceLayoutBinding binding_centerLowestPriceView = CenterLowestPriceLayoutBinding.bind(centerLowestPriceView);

      id = R.id.center_order_again_view;
      CenterOrderAgainView centerOrderAgainView = ViewBindings.findChildViewById(rootView, id);
      if (centerOrderAgainView == null) {
        break missingId;
      }

      id = R.id.center_order_view;
      CenterOrderView centerOrderView = ViewBindings.findChildViewById(rootView, id);
      if (centerOrderView == null) {
        break missingId;
      }

      // No lookup and no change to id. The root cannot be missing, but the cast throws
      // ClassCastException if the view passed to bind is not a LinearLayout.
      LinearLayout centerProfileNewLayout = (LinearLayout) rootView;

      id = R.id.center_recommend_title;
      TextView centerRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerRecommendTitle == null) {
        break missingId;
      }

      return new CenterProfileNewLayoutBinding((LinearLayout) rootView, centerCouponView,
          centerInviteView, binding_centerLowestPriceView, centerOrderAgainView, centerOrderView,
          centerProfileNewLayout, centerRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
