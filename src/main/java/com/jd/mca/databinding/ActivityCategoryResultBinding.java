/*
 * Holds typed references to the fourteen child views of the activity_category_result layout under
 * a RelativeLayout root. The children are a FragmentContainerView, an ImageView, a
 * RoundLinearLayout, two LinearLayouts, a ProgressBar, a RecyclerView, six text views and a plain
 * View. The inflate overloads create the tree and defer to bind. bind resolves each id in turn and
 * builds the binding only when all fourteen are present; otherwise it throws, naming the first
 * absent id. The public fields are final and set once in the private constructor, so callers can
 * read the views but cannot replace them.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evil.rlayout.RoundLinearLayout;
import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ActivityCategoryResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView ivCart;

  /**
   * The declared type is RoundLinearLayout from an outside library. The view at layout_shop_cart
   * must be that class, or the assignment from the generic lookup fails with a ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout layoutShopCart;

  @NonNull
  public final LinearLayout llBottomCart;

  @NonNull
  public final LinearLayout llBottomDeliveryProgress;

  @NonNull
  public final ProgressBar pbDelivery;

  @NonNull
  public final RecyclerView rvShopCart;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvDelivery;

  /**
   * JdFontTextView is the declared type here and for the total price field, so the layout must use
   * that class at both ids.
   */
  @NonNull
  public final JdFontTextView tvShopCartBasePrice;

  @NonNull
  public final TextView tvShopCartCheckout;

  @NonNull
  public final TextView tvShopCartFee;

  @NonNull
  public final JdFontTextView tvShopCartTotalPrice;

  @NonNull
  public final View viewWindowBackground;

  /**
   * Only bind calls this constructor, so each argument has already been found in the tree.
   */
  private ActivityCategoryResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView ivCart,
      @NonNull RoundLinearLayout layoutShopCart, @NonNull LinearLayout llBottomCart,
      @NonNull LinearLayout llBottomDeliveryProgress, @NonNull ProgressBar pbDelivery,
      @NonNull RecyclerView rvShopCart, @NonNull TextView tvCartCount,
      @NonNull TextView tvDelivery, @NonNull JdFontTextView tvShopCartBasePrice,
      @NonNull TextView tvShopCartCheckout, @NonNull TextView tvShopCartFee,
      @NonNull JdFontTextView tvShopCartTotalPrice, @NonNull View viewWindowBackground) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivCart = ivCart;
    this.layoutShopCart = layoutShopCart;
    this.llBottomCart = llBottomCart;
    this.llBottomDeliveryProgress = llBottomDeliveryProgress;
    this.pbDelivery = pbDelivery;
    this.rvShopCart = rvShopCart;
    this.tvCartCount = tvCartCount;
    this.tvDelivery = tvDelivery;
    this.tvShopCartBasePrice = tvShopCartBasePrice;
    this.tvShopCartCheckout = tvShopCartCheckout;
    this.tvShopCartFee = tvShopCartFee;
    this.tvShopCartTotalPrice = tvShopCartTotalPrice;
    this.viewWindowBackground = viewWindowBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, since attach is always false
    // there. Attaching happens on the next lines and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_category_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, fragment_container first and view_window_background last. For
    // example, if iv_cart and pb_delivery were both absent, the break after iv_cart fires first
    // and only iv_cart is named in the exception.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.layout_shop_cart;
      RoundLinearLayout layoutShopCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopCart == null) {
        break missingId;
      }

      id = R.id.ll_bottom_cart;
      LinearLayout llBottomCart = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCart == null) {
        break missingId;
      }

      id = R.id.ll_bottom_delivery_progress;
      LinearLayout llBottomDeliveryProgress = ViewBindings.findChildViewById(rootView, id);
      if (llBottomDeliveryProgress == null) {
        break missingId;
      }

      id = R.id.pb_delivery;
      ProgressBar pbDelivery = ViewBindings.findChildViewById(rootView, id);
      if (pbDelivery == null) {
        break missingId;
      }

      id = R.id.rv_shop_cart;
      RecyclerView rvShopCart = ViewBindings.findChildViewById(rootView, id);
      if (rvShopCart == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_shop_cart_base_price;
      JdFontTextView tvShopCartBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCartBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_cart_checkout;
      TextView tvShopCartCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCartCheckout == null) {
        break missingId;
      }

      id = R.id.tv_shop_cart_fee;
      TextView tvShopCartFee = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCartFee == null) {
        break missingId;
      }

      id = R.id.tv_shop_cart_total_price;
      JdFontTextView tvShopCartTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCartTotalPrice == null) {
        break missingId;
      }

      id = R.id.view_window_background;
      // The declared type is plain View, so any view class at this id satisfies the lookup.
      View viewWindowBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewWindowBackground == null) {
        break missingId;
      }

      // Every local here has passed its null check, which matches the @NonNull constructor
      // parameters. The cast requires a RelativeLayout root.
      return new ActivityCategoryResultBinding((RelativeLayout) rootView, fragmentContainer, ivCart,
          layoutShopCart, llBottomCart, llBottomDeliveryProgress, pbDelivery, rvShopCart,
          tvCartCount, tvDelivery, tvShopCartBasePrice, tvShopCartCheckout, tvShopCartFee,
          tvShopCartTotalPrice, viewWindowBackground);
    }
    // id still holds the value set just before the failing lookup, for example R.id.tv_delivery if
    // that was the first missing view. The resources resolve it to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
