/*
 * Binds the fragment_home_order view tree, a LinearLayout root holding twelve required children:
 * nested layouts, a RecyclerView, an SkuImageView and several TextViews. The root is exposed
 * twice, as rootView through getRoot and as orderLayout. Both the single-item and the multi-item
 * areas are bound together, and which one shows is left to callers. The inflate overloads inflate
 * the layout and pass the root to bind, which resolves the children by ID in order and throws on
 * the first one absent, so no field of a returned binding is null.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;

public final class FragmentHomeOrderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemsClickLayout;

  @NonNull
  public final RelativeLayout itemsLayout;

  /**
   * Only the view is bound; no adapter or layout manager is set here, so callers must supply them
   * before the RecyclerView shows items.
   */
  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final TextView itemsTotalQuantityTextview;

  /**
   * Same object as rootView, filled by cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView payTextview;

  @NonNull
  public final LinearLayout pickupQrcodeLayout;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final LinearLayout singleItemLayout;

  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final TextView statusTextview;

  @NonNull
  public final TextView totalQuantityTextview;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentHomeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemsClickLayout, @NonNull RelativeLayout itemsLayout,
      @NonNull RecyclerView itemsRecyclerview, @NonNull TextView itemsTotalQuantityTextview,
      @NonNull LinearLayout orderLayout, @NonNull TextView payTextview,
      @NonNull LinearLayout pickupQrcodeLayout, @NonNull TextView saleAttrTextview,
      @NonNull LinearLayout singleItemLayout, @NonNull SkuImageView skuImageView,
      @NonNull TextView skuNameTextview, @NonNull TextView statusTextview,
      @NonNull TextView totalQuantityTextview) {
    this.rootView = rootView;
    this.itemsClickLayout = itemsClickLayout;
    this.itemsLayout = itemsLayout;
    this.itemsRecyclerview = itemsRecyclerview;
    this.itemsTotalQuantityTextview = itemsTotalQuantityTextview;
    this.orderLayout = orderLayout;
    this.payTextview = payTextview;
    this.pickupQrcodeLayout = pickupQrcodeLayout;
    this.saleAttrTextview = saleAttrTextview;
    this.singleItemLayout = singleItemLayout;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.statusTextview = statusTextview;
    this.totalQuantityTextview = totalQuantityTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are not applied against
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root its layout params but returns the
    // inflated root for bind; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup and the block is left by break on null, so the code after
    // it always sees the failing ID.
    missingId: {
      id = R.id.items_click_layout;
      LinearLayout itemsClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsClickLayout == null) {
        break missingId;
      }

      id = R.id.items_layout;
      RelativeLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.items_recyclerview;
      RecyclerView itemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerview == null) {
        break missingId;
      }

      id = R.id.items_total_quantity_textview;
      TextView itemsTotalQuantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemsTotalQuantityTextview == null) {
        break missingId;
      }

      // The child search does not include the root, so the root is cast here. id is not touched,
      // but the next step sets it to pay_textview before its lookup, so error reporting stays
      // accurate; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout orderLayout = (LinearLayout) rootView;

      id = R.id.pay_textview;
      TextView payTextview = ViewBindings.findChildViewById(rootView, id);
      if (payTextview == null) {
        break missingId;
      }

      id = R.id.pickup_qrcode_layout;
      LinearLayout pickupQrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupQrcodeLayout == null) {
        break missingId;
      }

      id = R.id.sale_attr_textview;
      TextView saleAttrTextview = ViewBindings.findChildViewById(rootView, id);
      if (saleAttrTextview == null) {
        break missingId;
      }

      id = R.id.single_item_layout;
      LinearLayout singleItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleItemLayout == null) {
        break missingId;
      }

      id = R.id.sku_image_view;
      // The receiving type decides the cast; a view with this ID of another class throws
      // ClassCastException instead of reaching the break.
      SkuImageView skuImageView = ViewBindings.findChildViewById(rootView, id);
      if (skuImageView == null) {
        break missingId;
      }

      id = R.id.sku_name_textview;
      TextView skuNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (skuNameTextview == null) {
        break missingId;
      }

      id = R.id.status_textview;
      TextView statusTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview == null) {
        break missingId;
      }

      id = R.id.total_quantity_textview;
      TextView totalQuantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantityTextview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView and orderLayout are passed as the
      // same object.
      return new FragmentHomeOrderBinding((LinearLayout) rootView, itemsClickLayout, itemsLayout,
          itemsRecyclerview, itemsTotalQuantityTextview, orderLayout, payTextview,
          pickupQrcodeLayout, saleAttrTextview, singleItemLayout, skuImageView, skuNameTextview,
          statusTextview, totalQuantityTextview);
    }
    // Example: if sku_image_view is absent, eight lookups pass, the ninth breaks, and the message
    // ends with sku_image_view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
