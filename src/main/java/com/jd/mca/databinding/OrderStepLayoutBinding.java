/*
 * Wraps the views of the order step layout: three stages, complete, pay and shipping, each with an
 * icon image, a status image, a label and a left and right connector view. Callers use these
 * fifteen fields to show how far an order has progressed. As with the other parent-based bindings,
 * inflate puts the layout directly into a required parent and binds that parent as the root. bind
 * resolves every child by id in one pass. If all are found it returns a binding; otherwise it
 * throws a NullPointerException naming the first id that was missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderStepLayoutBinding implements ViewBinding {
  /**
   * Holds the parent from inflate or the view passed to bind. The layout has no root of its own
   * here, so the binding's root is whatever container received the views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView completeIconImageview;

  /**
   * Connector views are bound as plain View, so any view type carrying this id is accepted.
   * Callers should rely only on View methods such as visibility or background.
   */
  @NonNull
  public final View completeLeftLine;

  @NonNull
  public final View completeRightLine;

  @NonNull
  public final ImageView completeStatusImageview;

  @NonNull
  public final TextView completeTextview;

  @NonNull
  public final ImageView payIconImageview;

  @NonNull
  public final View payLeftLine;

  @NonNull
  public final View payRightLine;

  @NonNull
  public final ImageView payStatusImageview;

  @NonNull
  public final TextView payTextview;

  @NonNull
  public final ImageView shippingIconImageview;

  @NonNull
  public final View shippingLeftLine;

  @NonNull
  public final View shippingRightLine;

  @NonNull
  public final ImageView shippingStatusImageview;

  @NonNull
  public final TextView shippingTextview;

  private OrderStepLayoutBinding(@NonNull View rootView,
      @NonNull ImageView completeIconImageview, @NonNull View completeLeftLine,
      @NonNull View completeRightLine, @NonNull ImageView completeStatusImageview,
      @NonNull TextView completeTextview, @NonNull ImageView payIconImageview,
      @NonNull View payLeftLine, @NonNull View payRightLine, @NonNull ImageView payStatusImageview,
      @NonNull TextView payTextview, @NonNull ImageView shippingIconImageview,
      @NonNull View shippingLeftLine, @NonNull View shippingRightLine,
      @NonNull ImageView shippingStatusImageview, @NonNull TextView shippingTextview) {
    this.rootView = rootView;
    this.completeIconImageview = completeIconImageview;
    this.completeLeftLine = completeLeftLine;
    this.completeRightLine = completeRightLine;
    this.completeStatusImageview = completeStatusImageview;
    this.completeTextview = completeTextview;
    this.payIconImageview = payIconImageview;
    this.payLeftLine = payLeftLine;
    this.payRightLine = payRightLine;
    this.payStatusImageview = payStatusImageview;
    this.payTextview = payTextview;
    this.shippingIconImageview = shippingIconImageview;
    this.shippingLeftLine = shippingLeftLine;
    this.shippingRightLine = shippingRightLine;
    this.shippingStatusImageview = shippingStatusImageview;
    this.shippingTextview = shippingTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the inflated views go straight into it. The returned binding's root
   * is that parent, not a new view.
   */
  @NonNull
  public static OrderStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check fails fast with the
    // parameter name before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with the two-argument inflate attaches the views to parent immediately,
    // which is why bind is given parent rather than the ignored return value.
    inflater.inflate(R.layout.order_step_layout, parent);
    return bind(parent);
  }

  /**
   * Looks up all fifteen children in a fixed order: the complete group, then pay, then shipping,
   * and within each group icon, left line, right line, status and text. A missing view anywhere
   * breaks out at once, so the message names only the earliest absent id in that order.
   */
  @NonNull
  public static OrderStepLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can read which id failed.
    int id;
    // A break from any check below skips the return and lands on the throw. Falling through every
    // check constructs the binding.
    missingId: {
      id = R.id.complete_icon_imageview;
      ImageView completeIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (completeIconImageview == null) {
        break missingId;
      }

      id = R.id.complete_left_line;
      View completeLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (completeLeftLine == null) {
        break missingId;
      }

      id = R.id.complete_right_line;
      View completeRightLine = ViewBindings.findChildViewById(rootView, id);
      if (completeRightLine == null) {
        break missingId;
      }

      id = R.id.complete_status_imageview;
      ImageView completeStatusImageview = ViewBindings.findChildViewById(rootView, id);
      if (completeStatusImageview == null) {
        break missingId;
      }

      id = R.id.complete_textview;
      TextView completeTextview = ViewBindings.findChildViewById(rootView, id);
      if (completeTextview == null) {
        break missingId;
      }

      // The pay group starts here. Its views are resolved only if all five complete-group views
      // were found.
      id = R.id.pay_icon_imageview;
      ImageView payIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (payIconImageview == null) {
        break missingId;
      }

      id = R.id.pay_left_line;
      View payLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (payLeftLine == null) {
        break missingId;
      }

      id = R.id.pay_right_line;
      View payRightLine = ViewBindings.findChildViewById(rootView, id);
      if (payRightLine == null) {
        break missingId;
      }

      id = R.id.pay_status_imageview;
      ImageView payStatusImageview = ViewBindings.findChildViewById(rootView, id);
      if (payStatusImageview == null) {
        break missingId;
      }

      id = R.id.pay_textview;
      TextView payTextview = ViewBindings.findChildViewById(rootView, id);
      if (payTextview == null) {
        break missingId;
      }

      // The shipping group starts here. It is reached only after the ten complete and pay views
      // have all resolved.
      id = R.id.shipping_icon_imageview;
      ImageView shippingIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (shippingIconImageview == null) {
        break missingId;
      }

      id = R.id.shipping_left_line;
      View shippingLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (shippingLeftLine == null) {
        break missingId;
      }

      id = R.id.shipping_right_line;
      View shippingRightLine = ViewBindings.findChildViewById(rootView, id);
      if (shippingRightLine == null) {
        break missingId;
      }

      id = R.id.shipping_status_imageview;
      ImageView shippingStatusImageview = ViewBindings.findChildViewById(rootView, id);
      if (shippingStatusImageview == null) {
        break missingId;
      }

      id = R.id.shipping_textview;
      TextView shippingTextview = ViewBindings.findChildViewById(rootView, id);
      if (shippingTextview == null) {
        break missingId;
      }

      // Reached only when every one of the fifteen lookups returned non-null, which matches the
      // @NonNull promise on each public field.
      return new OrderStepLayoutBinding(rootView, completeIconImageview, completeLeftLine,
          completeRightLine, completeStatusImageview, completeTextview, payIconImageview,
          payLeftLine, payRightLine, payStatusImageview, payTextview, shippingIconImageview,
          shippingLeftLine, shippingRightLine, shippingStatusImageview, shippingTextview);
    }
    // For example, if pay_status_imageview is missing, id still equals R.id.pay_status_imageview.
    // Its "package:id/name" resource name is then placed into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
