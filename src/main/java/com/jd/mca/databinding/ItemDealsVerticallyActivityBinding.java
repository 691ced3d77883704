/*
 * Binds the item_deals_vertically_activity layout, a CardView holding two ImageViews and three
 * TextViews. inflate builds the card from that layout and passes it to bind. bind finds the five
 * views by id and returns a binding only when all are present. The fields are final and set once,
 * so a binding stays tied to the card it was built from.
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

public final class ItemDealsVerticallyActivityBinding implements ViewBinding {
  /**
   * CardView root, matching the cast in bind; any other root class makes bind throw
   * ClassCastException.
   */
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

  private ItemDealsVerticallyActivityBinding(@NonNull CardView rootView,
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
  public static ItemDealsVerticallyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached; the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealsVerticallyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the card takes layout params from it even though attach is false. It
    // joins parent only through the addView below.
    View root = inflater.inflate(R.layout.item_deals_vertically_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealsVerticallyActivityBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_activity_icon;
      // findChildViewById searches only beneath rootView, so an id set on the card itself would
      // not be found here.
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

      return new ItemDealsVerticallyActivityBinding((CardView) rootView, ivActivityIcon,
          ivNextDeals, tvActivityDesc, tvActivityName, tvSkuPromo);
    }
    // Only reached by a break. For example, a card missing both iv_next_deals and tv_sku_promo
    // reports iv_next_deals, because that check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
