/*
 * Holds typed references to the root and seventeen child views of the item_ochama_pickup_point
 * layout, so callers reach them without their own id lookups. Callers either inflate the layout
 * with one of the two inflate methods or pass an already inflated root to bind. Both paths end in
 * bind, which resolves each child by id in a fixed order and builds the holder through the private
 * constructor. If any child id is missing, bind throws before an instance exists, so a returned
 * binding has every field set.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemOchamaPickupPointBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to this type, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, so the same view objects
   * are shared for the binding's whole life.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout clExpanded;

  @NonNull
  public final ConstraintLayout clPickupPoint;

  @NonNull
  public final ConstraintLayout clPickupPointNoSelect;

  @NonNull
  public final ConstraintLayout clPickupTime;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrowNoAddress;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDeliveryTypeName;

  @NonNull
  public final TextView tvPickupPointName;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvPickupTimeTitle;

  @NonNull
  public final TextView tvPleaseSelect;

  @NonNull
  public final TextView tvTooHeavyTips;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemOchamaPickupPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ConstraintLayout clExpanded,
      @NonNull ConstraintLayout clPickupPoint, @NonNull ConstraintLayout clPickupPointNoSelect,
      @NonNull ConstraintLayout clPickupTime, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrowNoAddress,
      @NonNull ImageView ivTypeIcon, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvDeliveryTypeName,
      @NonNull TextView tvPickupPointName, @NonNull TextView tvPickupTime,
      @NonNull TextView tvPickupTimeTitle, @NonNull TextView tvPleaseSelect,
      @NonNull TextView tvTooHeavyTips) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clExpanded = clExpanded;
    this.clPickupPoint = clPickupPoint;
    this.clPickupPointNoSelect = clPickupPointNoSelect;
    this.clPickupTime = clPickupTime;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrowNoAddress = ivArrowNoAddress;
    this.ivTypeIcon = ivTypeIcon;
    this.tvAddressDetail = tvAddressDetail;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTypeName = tvDeliveryTypeName;
    this.tvPickupPointName = tvPickupPointName;
    this.tvPickupTime = tvPickupTime;
    this.tvPickupTimeTitle = tvPickupTimeTitle;
    this.tvPleaseSelect = tvPleaseSelect;
    this.tvTooHeavyTips = tvTooHeavyTips;
  }

  /**
   * Returns ConstraintLayout rather than plain View, which the ViewBinding interface allows
   * through a covariant return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it.
   */
  @NonNull
  public static ItemOchamaPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemOchamaPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return the parent instead, and bind would search the wrong tree. The parent is still passed
    // so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.item_ochama_pickup_point, parent, false);
    // The root is added only after inflation, so it becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOchamaPickupPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break carries the failing id to the throw. For
    // example, if cl_pickup_time is absent, checkbox through cl_pickup_point_no_select pass, and
    // the break leaves id equal to R.id.cl_pickup_time.
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches the root's children and their descendants for the id; the root
      // view itself is not matched.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cl_expanded;
      ConstraintLayout clExpanded = ViewBindings.findChildViewById(rootView, id);
      if (clExpanded == null) {
        break missingId;
      }

      id = R.id.cl_pickup_point;
      ConstraintLayout clPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (clPickupPoint == null) {
        break missingId;
      }

      id = R.id.cl_pickup_point_no_select;
      ConstraintLayout clPickupPointNoSelect = ViewBindings.findChildViewById(rootView, id);
      if (clPickupPointNoSelect == null) {
        break missingId;
      }

      id = R.id.cl_pickup_time;
      ConstraintLayout clPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (clPickupTime == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_no_address;
      ImageView ivArrowNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNoAddress == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type_name;
      TextView tvDeliveryTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTypeName == null) {
        break missingId;
      }

      id = R.id.tv_pickup_point_name;
      TextView tvPickupPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupPointName == null) {
        break missingId;
      }

      id = R.id.tv_pickup_time;
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_pickup_time_title;
      TextView tvPickupTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_please_select;
      TextView tvPleaseSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseSelect == null) {
        break missingId;
      }

      id = R.id.tv_too_heavy_tips;
      TextView tvTooHeavyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTooHeavyTips == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ItemOchamaPickupPointBinding((ConstraintLayout) rootView, checkbox, clExpanded,
          clPickupPoint, clPickupPointNoSelect, clPickupTime, ivArrow, ivArrow1, ivArrowNoAddress,
          ivTypeIcon, tvAddressDetail, tvDeliveryTime, tvDeliveryTypeName, tvPickupPointName,
          tvPickupTime, tvPickupTimeTitle, tvPleaseSelect, tvTooHeavyTips);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
