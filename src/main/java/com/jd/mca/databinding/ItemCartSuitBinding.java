/*
 * Binds an inflated item_cart_suit layout, whose root is a LinearLayout, to thirteen typed fields
 * for its child views, among them two RecyclerViews and several title and promotion rows.
 * Inflation by either overload, or an existing root handed in directly, always goes through bind.
 * bind resolves every child in a fixed order before building the object, so a half-filled binding
 * is never returned. When a child is absent, bind throws instead, naming that child's resource id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemCartSuitBinding implements ViewBinding {
  /**
   * Private so that it is reached only through getRoot. Its LinearLayout type comes from the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and are assigned only by the private constructor, which bind calls
   * with views it has already checked for null.
   */
  @NonNull
  public final LinearLayout cartCollectLayout;

  @NonNull
  public final TextView cartCollectMakeOrderText;

  @NonNull
  public final RecyclerView cartRealRecyclerview;

  @NonNull
  public final RecyclerView fullGiftRecyclerview;

  @NonNull
  public final LinearLayout itemCartSuitExpandLayout;

  @NonNull
  public final TextView itemCartSuitGroupDeleteBtn;

  @NonNull
  public final TextView itemCartSuitGroupMore;

  @NonNull
  public final ImageView itemCartSuitGroupMoreIv;

  @NonNull
  public final TextView itemCartSuitGroupTitle;

  @NonNull
  public final LinearLayout itemCartSuitGroupTitleLayout;

  @NonNull
  public final TextView promotionConditionTextview;

  @NonNull
  public final LinearLayout promotionLayout;

  @NonNull
  public final TextView promotionNameTextview;

  /**
   * Stores the arguments as given and does no checking; bind is the only caller and has already
   * verified each one.
   */
  private ItemCartSuitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartCollectLayout, @NonNull TextView cartCollectMakeOrderText,
      @NonNull RecyclerView cartRealRecyclerview, @NonNull RecyclerView fullGiftRecyclerview,
      @NonNull LinearLayout itemCartSuitExpandLayout, @NonNull TextView itemCartSuitGroupDeleteBtn,
      @NonNull TextView itemCartSuitGroupMore, @NonNull ImageView itemCartSuitGroupMoreIv,
      @NonNull TextView itemCartSuitGroupTitle,
      @NonNull LinearLayout itemCartSuitGroupTitleLayout,
      @NonNull TextView promotionConditionTextview, @NonNull LinearLayout promotionLayout,
      @NonNull TextView promotionNameTextview) {
    this.rootView = rootView;
    this.cartCollectLayout = cartCollectLayout;
    this.cartCollectMakeOrderText = cartCollectMakeOrderText;
    this.cartRealRecyclerview = cartRealRecyclerview;
    this.fullGiftRecyclerview = fullGiftRecyclerview;
    this.itemCartSuitExpandLayout = itemCartSuitExpandLayout;
    this.itemCartSuitGroupDeleteBtn = itemCartSuitGroupDeleteBtn;
    this.itemCartSuitGroupMore = itemCartSuitGroupMore;
    this.itemCartSuitGroupMoreIv = itemCartSuitGroupMoreIv;
    this.itemCartSuitGroupTitle = itemCartSuitGroupTitle;
    this.itemCartSuitGroupTitleLayout = itemCartSuitGroupTitleLayout;
    this.promotionConditionTextview = promotionConditionTextview;
    this.promotionLayout = promotionLayout;
    this.promotionNameTextview = promotionNameTextview;
  }

  /**
   * Returns the same root view on every call. It is the view a container or adapter should hold
   * for this item.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartSuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the inflated root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartSuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. The inflater then returns
    // the layout root itself, which is what bind expects; true would have returned parent.
    View root = inflater.inflate(R.layout.item_cart_suit, parent, false);
    // Requires a non-null parent whenever true is passed, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartSuitBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at any break it holds the one that failed. With
      // the first two children present and cart_real_recyclerview missing, the break leaves
      // R.id.cart_real_recyclerview in id.
      id = R.id.cart_collect_layout;
      LinearLayout cartCollectLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartCollectLayout == null) {
        break missingId;
      }

      // The id entry name keeps its mixed case, and the field name is its camel-case form.
      id = R.id.cart_collect_makeOrderText;
      TextView cartCollectMakeOrderText = ViewBindings.findChildViewById(rootView, id);
      if (cartCollectMakeOrderText == null) {
        break missingId;
      }

      id = R.id.cart_real_recyclerview;
      RecyclerView cartRealRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cartRealRecyclerview == null) {
        break missingId;
      }

      // Typed as a plain RecyclerView, so any RecyclerView subclass carrying this id satisfies the
      // lookup.
      id = R.id.full_gift_recyclerview;
      RecyclerView fullGiftRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fullGiftRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_cart_suit_expandLayout;
      LinearLayout itemCartSuitExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCartSuitExpandLayout == null) {
        break missingId;
      }

      id = R.id.item_cart_suit_group_deleteBtn;
      TextView itemCartSuitGroupDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCartSuitGroupDeleteBtn == null) {
        break missingId;
      }

      id = R.id.item_cart_suit_group_more;
      TextView itemCartSuitGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (itemCartSuitGroupMore == null) {
        break missingId;
      }

      id = R.id.item_cart_suit_group_more_iv;
      ImageView itemCartSuitGroupMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCartSuitGroupMoreIv == null) {
        break missingId;
      }

      id = R.id.item_cart_suit_group_title;
      TextView itemCartSuitGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartSuitGroupTitle == null) {
        break missingId;
      }

      id = R.id.item_cart_suit_group_title_layout;
      LinearLayout itemCartSuitGroupTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCartSuitGroupTitleLayout == null) {
        break missingId;
      }

      id = R.id.promotion_condition_textview;
      TextView promotionConditionTextview = ViewBindings.findChildViewById(rootView, id);
      if (promotionConditionTextview == null) {
        break missingId;
      }

      id = R.id.promotion_layout;
      LinearLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.promotion_name_textview;
      TextView promotionNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (promotionNameTextview == null) {
        break missingId;
      }

      // Only reached when none of the thirteen lookups broke out. The cast fails with
      // ClassCastException for a root that is not a LinearLayout.
      return new ItemCartSuitBinding((LinearLayout) rootView, cartCollectLayout,
          cartCollectMakeOrderText, cartRealRecyclerview, fullGiftRecyclerview,
          itemCartSuitExpandLayout, itemCartSuitGroupDeleteBtn, itemCartSuitGroupMore,
          itemCartSuitGroupMoreIv, itemCartSuitGroupTitle, itemCartSuitGroupTitleLayout,
          promotionConditionTextview, promotionLayout, promotionNameTextview);
    }
    // Converts the failing numeric id into its package:type/entry name so the exception text is
    // readable, for example ending in id/cart_real_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
