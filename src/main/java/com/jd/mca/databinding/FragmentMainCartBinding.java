/*
 * Wraps the main cart layout, rooted at a FrameLayout, and exposes twenty-five required fields:
 * warehouse buttons, refresh layout, suit recycler view, window mask, gift area, delivery, pickup
 * and promo progress rows, status-bar view, and a nested CartCheckoutLayoutBinding for the
 * checkout section. Both inflate overloads end in bind, which resolves each id in a fixed order
 * and builds the object only when every lookup has succeeded. The first absent id stops the search
 * and is reported by resource name in a NullPointerException. The checkout section is bound by its
 * own binding's bind as soon as its view is found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.layout.RxSmartRefreshLayout;
import com.jd.mca.widget.layout.WindowInsetsFrameLayout;

public final class FragmentMainCartBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnWarehouse1;

  @NonNull
  public final TextView btnWarehouse2;

  /**
   * Holds a binding object, not a View: bind wraps the found cart_checkout_layout view with
   * CartCheckoutLayoutBinding.bind, and callers reach that section's children through it.
   */
  @NonNull
  public final CartCheckoutLayoutBinding cartCheckoutLayout;

  /**
   * The lookup in bind is generic, so if the view under cart_fragment_wrap has another type, the
   * assignment there throws ClassCastException rather than taking the missingId exit.
   */
  @NonNull
  public final WindowInsetsFrameLayout cartFragmentWrap;

  @NonNull
  public final RxSmartRefreshLayout cartRefreshLayout;

  @NonNull
  public final RecyclerView cartSuitRecyclerview;

  /**
   * Typed as plain View, so any view under cart_window_mask satisfies the lookup.
   */
  @NonNull
  public final View cartWindowMask;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llBottomDeliveryProgress;

  @NonNull
  public final LinearLayout llBottomPickupProgress;

  @NonNull
  public final LinearLayout llBottomPromoProgress;

  @NonNull
  public final LinearLayout llCartBottomView;

  @NonNull
  public final LinearLayout llCartContent;

  @NonNull
  public final LinearLayout llCartSelector;

  @NonNull
  public final ProgressBar pbDelivery;

  @NonNull
  public final ProgressBar pbPickup;

  @NonNull
  public final ProgressBar pbPromo;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvPickup;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvPromoTypeDesc;

  @NonNull
  public final TextView tvPromoViewMore;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final View vStatusBar;

  /**
   * Reached only from bind, after all twenty-five values are non-null. Eight parameters are
   * TextViews and six are LinearLayouts, so a reordering among same-typed arguments at the call in
   * bind would still compile but would swap fields.
   */
  private FragmentMainCartBinding(@NonNull FrameLayout rootView, @NonNull TextView btnWarehouse1,
      @NonNull TextView btnWarehouse2, @NonNull CartCheckoutLayoutBinding cartCheckoutLayout,
      @NonNull WindowInsetsFrameLayout cartFragmentWrap,
      @NonNull RxSmartRefreshLayout cartRefreshLayout, @NonNull RecyclerView cartSuitRecyclerview,
      @NonNull View cartWindowMask, @NonNull ImageView ivGift,
      @NonNull LinearLayout llBottomDeliveryProgress,
      @NonNull LinearLayout llBottomPickupProgress,
      @NonNull LinearLayout llBottomPromoProgress, @NonNull LinearLayout llCartBottomView,
      @NonNull LinearLayout llCartContent, @NonNull LinearLayout llCartSelector,
      @NonNull ProgressBar pbDelivery, @NonNull ProgressBar pbPickup, @NonNull ProgressBar pbPromo,
      @NonNull RelativeLayout rlGift, @NonNull TextView tvDelivery, @NonNull TextView tvPickup,
      @NonNull TextView tvPromo, @NonNull TextView tvPromoTypeDesc,
      @NonNull TextView tvPromoViewMore, @NonNull TextView tvViewMore, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.btnWarehouse1 = btnWarehouse1;
    this.btnWarehouse2 = btnWarehouse2;
    this.cartCheckoutLayout = cartCheckoutLayout;
    this.cartFragmentWrap = cartFragmentWrap;
    this.cartRefreshLayout = cartRefreshLayout;
    this.cartSuitRecyclerview = cartSuitRecyclerview;
    this.cartWindowMask = cartWindowMask;
    this.ivGift = ivGift;
    this.llBottomDeliveryProgress = llBottomDeliveryProgress;
    this.llBottomPickupProgress = llBottomPickupProgress;
    this.llBottomPromoProgress = llBottomPromoProgress;
    this.llCartBottomView = llCartBottomView;
    this.llCartContent = llCartContent;
    this.llCartSelector = llCartSelector;
    this.pbDelivery = pbDelivery;
    this.pbPickup = pbPickup;
    this.pbPromo = pbPromo;
    this.rlGift = rlGift;
    this.tvDelivery = tvDelivery;
    this.tvPickup = tvPickup;
    this.tvPromo = tvPromo;
    this.tvPromoTypeDesc = tvPromoTypeDesc;
    this.tvPromoViewMore = tvPromoViewMore;
    this.tvViewMore = tvViewMore;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the cart layout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.fragment_main_cart, parent, false);
    // Requires a non-null parent, since addView is called on it whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // id is overwritten before every lookup; if btn_warehouse1 is absent, the block is left at
      // once with id holding R.id.btn_warehouse1, and none of the later lookups run.
      id = R.id.btn_warehouse1;
      TextView btnWarehouse1 = ViewBindings.findChildViewById(rootView, id);
      if (btnWarehouse1 == null) {
        break missingId;
      }

      id = R.id.btn_warehouse2;
      TextView btnWarehouse2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWarehouse2 == null) {
        break missingId;
      }

      id = R.id.cart_checkout_layout;
      // Typed only as View because it is handed straight to CartCheckoutLayoutBinding.bind below.
      View cartCheckoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartCheckoutLayout == null) {
        break missingId;
      }
      // Runs in the middle of the chain, before cart_fragment_wrap is checked, so anything this
      // call throws leaves bind directly and bypasses the missingId exit.
      CartCheckoutLayoutBinding binding_cartCheckoutLayout = CartCheckoutLayoutBinding.bind(cartCheckoutLayout);

      id = R.id.cart_fragment_wrap;
      WindowInsetsFrameLayout cartFragmentWrap = ViewBindings.findChildViewById(rootView, id);
      if (cartFragmentWrap == null) {
        break missingId;
      }

      id = R.id.cart_refresh_layout;
      RxSmartRefreshLayout cartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.cart_suit_recyclerview;
      RecyclerView cartSuitRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cartSuitRecyclerview == null) {
        break missingId;
      }

      id = R.id.cart_window_mask;
      View cartWindowMask = ViewBindings.findChildViewById(rootView, id);
      if (cartWindowMask == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // The progress rows, their ProgressBars pb_delivery, pb_pickup and pb_promo, and the texts
      // tv_delivery, tv_pickup and tv_promo are each required; a layout that drops any one makes
      // bind throw rather than return with a null field.
      id = R.id.ll_bottom_delivery_progress;
      LinearLayout llBottomDeliveryProgress = ViewBindings.findChildViewById(rootView, id);
      if (llBottomDeliveryProgress == null) {
        break missingId;
      }

      id = R.id.ll_bottom_pickup_progress;
      LinearLayout llBottomPickupProgress = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPickupProgress == null) {
        break missingId;
      }

      id = R.id.ll_bottom_promo_progress;
      LinearLayout llBottomPromoProgress = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPromoProgress == null) {
        break missingId;
      }

      id = R.id.ll_cart_bottom_view;
      LinearLayout llCartBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llCartBottomView == null) {
        break missingId;
      }

      id = R.id.ll_cart_content;
      LinearLayout llCartContent = ViewBindings.findChildViewById(rootView, id);
      if (llCartContent == null) {
        break missingId;
      }

      id = R.id.ll_cart_selector;
      LinearLayout llCartSelector = ViewBindings.findChildViewById(rootView, id);
      if (llCartSelector == null) {
        break missingId;
      }

      id = R.id.pb_delivery;
      ProgressBar pbDelivery = ViewBindings.findChildViewById(rootView, id);
      if (pbDelivery == null) {
        break missingId;
      }

      id = R.id.pb_pickup;
      ProgressBar pbPickup = ViewBindings.findChildViewById(rootView, id);
      if (pbPickup == null) {
        break missingId;
      }

      id = R.id.pb_promo;
      ProgressBar pbPromo = ViewBindings.findChildViewById(rootView, id);
      if (pbPromo == null) {
        break missingId;
      }

      id = R.id.rl_gift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_pickup;
      TextView tvPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_promo_type_desc;
      TextView tvPromoTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_promo_view_more;
      TextView tvPromoViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoViewMore == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all twenty-five values were found.
      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only at this point, and binding_cartCheckoutLayout, not
      // the raw view, is what goes into cartCheckoutLayout.
      return new FragmentMainCartBinding((FrameLayout) rootView, btnWarehouse1, btnWarehouse2,
          binding_cartCheckoutLayout, cartFragmentWrap, cartRefreshLayout, cartSuitRecyclerview,
          cartWindowMask, ivGift, llBottomDeliveryProgress, llBottomPickupProgress,
          llBottomPromoProgress, llCartBottomView, llCartContent, llCartSelector, pbDelivery,
          pbPickup, pbPromo, rlGift, tvDelivery, tvPickup, tvPromo, tvPromoTypeDesc,
          tvPromoViewMore, tvViewMore, vStatusBar);
    }
    // Example: with every view present except tv_view_more, id still equals R.id.tv_view_more, so
    // the message ends with a name of the form package:id/tv_view_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
