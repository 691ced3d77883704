/*
 * Binds the item_deals_horizontal_activity layout, whose root must be a CardView, to typed final
 * fields so callers can reach its five child views without their own lookups. The inflate
 * overloads build the layout and then call bind. Callers that already have an inflated root can
 * call bind directly. bind resolves every child by id and throws if any is absent, so a binding it
 * returns never holds a null view.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemDealsHorizontalActivityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivActivityIcon;

  @NonNull
  public final ImageView ivNextDeals;

  @NonNull
  public final TextView tvActivityDesc;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvSkuPromo;

  /**
   * Private, so bind is the only way to build one; the constructor stores the references unchecked
   * because bind has already rejected nulls.
   */
  private ItemDealsHorizontalActivityBinding(@NonNull CardView rootView,
      @NonNull ImageView ivActivityIcon, @NonNull ImageView ivNextDeals,
      @NonNull TextView tvActivityDesc, @NonNull TextView tvActivityName,
      @NonNull TextView tvSkuPromo) {
    this.rootView = rootView;
    this.ivActivityIcon = ivActivityIcon;
    this.ivNextDeals = ivNextDeals;
    this.tvActivityDesc = tvActivityDesc;
    this.tvActivityName = tvActivityName;
    this.tvSkuPromo = tvSkuPromo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealsHorizontalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so layout attributes
    // on the layout's root element are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealsHorizontalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create matching layout params; attaching is
    // done by hand below. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_deals_horizontal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealsHorizontalActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before looking it up, so breaking out of this labelled block leaves
    // id on the first missing view. If both iv_next_deals and tv_sku_promo are absent, only
    // iv_next_deals is reported.
    missingId: {
      id = R.id.iv_activity_icon;
      ImageView ivActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityIcon == null) {
        break missingId;
      }

      id = R.id.iv_next_deals;
      ImageView ivNextDeals = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDeals == null) {
        break missingId;
      }

      id = R.id.tv_activity_desc;
      TextView tvActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDesc == null) {
        break missingId;
      }

      id = R.id.tv_activity_name;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tv_sku_promo;
      TextView tvSkuPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPromo == null) {
        break missingId;
      }

      // The root is cast only after all five children were found; a root that is not a CardView
      // throws ClassCastException here.
      return new ItemDealsHorizontalActivityBinding((CardView) rootView, ivActivityIcon,
          ivNextDeals, tvActivityDesc, tvActivityName, tvSkuPromo);
    }
    // getResourceName returns a package:type/entry name, so the message ends in something like
    // id/iv_next_deals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
