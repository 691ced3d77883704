/*
 * Holds typed references to the order-center layout's views, with a LinearLayout root. Fourteen
 * children are found by id, and orderLayout is the root itself. Both inflate overloads route into
 * bind, which either returns a fully populated instance or throws a NullPointerException naming
 * the first id it could not find.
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

/**
 * Each public field is final and non-null once bind returns, so callers can use them without null
 * checks.
 */
public final class FragmentCenterOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTextview;

  @NonNull
  public final TextView dateTextview;

  /**
   * Declared as a plain View, so any view class may carry this id without breaking the assignment
   * in bind.
   */
  @NonNull
  public final View itemsClickLayout;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final RelativeLayout itemsQuantityLayout;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  @NonNull
  public final TextView itemsTotalQuantityTextview;

  /**
   * The same object as rootView. Code that changes orderLayout is changing the view returned by
   * getRoot().
   */
  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView reminderTextview;

  @NonNull
  public final TextView saleAttrTextview;

  @NonNull
  public final LinearLayout singleItemLayout;

  /**
   * The view at sku_image_view must be a SkuImageView, or bind throws a ClassCastException.
   */
  @NonNull
  public final SkuImageView skuImageView;

  @NonNull
  public final TextView skuNameTextview;

  @NonNull
  public final TextView statusTextview;

  @NonNull
  public final TextView totalQuantityTextview;

  /**
   * Reachable only through bind, so the fields are always set from views already checked for null.
   */
  private FragmentCenterOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTextview, @NonNull TextView dateTextview,
      @NonNull View itemsClickLayout, @NonNull LinearLayout itemsLayout,
      @NonNull RelativeLayout itemsQuantityLayout, @NonNull RecyclerView itemsRecyclerview,
      @NonNull TextView itemsTotalQuantityTextview, @NonNull LinearLayout orderLayout,
      @NonNull TextView reminderTextview, @NonNull TextView saleAttrTextview,
      @NonNull LinearLayout singleItemLayout, @NonNull SkuImageView skuImageView,
      @NonNull TextView skuNameTextview, @NonNull TextView statusTextview,
      @NonNull TextView totalQuantityTextview) {
    this.rootView = rootView;
    this.actionTextview = actionTextview;
    this.dateTextview = dateTextview;
    this.itemsClickLayout = itemsClickLayout;
    this.itemsLayout = itemsLayout;
    this.itemsQuantityLayout = itemsQuantityLayout;
    this.itemsRecyclerview = itemsRecyclerview;
    this.itemsTotalQuantityTextview = itemsTotalQuantityTextview;
    this.orderLayout = orderLayout;
    this.reminderTextview = reminderTextview;
    this.saleAttrTextview = saleAttrTextview;
    this.singleItemLayout = singleItemLayout;
    this.skuImageView = skuImageView;
    this.skuNameTextview = skuNameTextview;
    this.statusTextview = statusTextview;
    this.totalQuantityTextview = totalQuantityTextview;
  }

  /**
   * Returns the LinearLayout that bind received, which is also what orderLayout holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the new root itself. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_center_order, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterOrderBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id naming the view that was not found.
    missingId: {
      // Order matters only for reporting: the earliest absent id in this sequence is the one named
      // in the exception.
      id = R.id.action_textview;
      TextView actionTextview = ViewBindings.findChildViewById(rootView, id);
      if (actionTextview == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.items_click_layout;
      View itemsClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsClickLayout == null) {
        break missingId;
      }

      id = R.id.items_layout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.items_quantity_layout;
      RelativeLayout itemsQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsQuantityLayout == null) {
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

      // Taken from the root by cast instead of a lookup, because findChildViewById never examines
      // the root itself. A non-LinearLayout root throws a ClassCastException here, before the
      // remaining lookups run.
      LinearLayout orderLayout = (LinearLayout) rootView;

      id = R.id.reminder_textview;
      TextView reminderTextview = ViewBindings.findChildViewById(rootView, id);
      if (reminderTextview == null) {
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

      // The root is cast again and passed as rootView, so the first and ninth constructor
      // arguments are the same object.
      return new FragmentCenterOrderBinding((LinearLayout) rootView, actionTextview, dateTextview,
          itemsClickLayout, itemsLayout, itemsQuantityLayout, itemsRecyclerview,
          itemsTotalQuantityTextview, orderLayout, reminderTextview, saleAttrTextview,
          singleItemLayout, skuImageView, skuNameTextview, statusTextview, totalQuantityTextview);
    }
    // Runs only after a break. getResourceName gives a package:id/entry string, which is joined to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
