/*
 * Binds the action row of the order detail layout. It holds seven TextViews covering refund, buy
 * again, cancel, pay, pickup code, tracking and review, under a LinearLayout root. inflate creates
 * the row and hands it to bind, which finds every id in a fixed order before constructing the
 * binding. The binding only holds references. Showing, hiding or wiring click handlers on each
 * text view is left to the caller.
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

public final class OrderDetailBottomLayoutBinding implements ViewBinding {
  /**
   * The row's top LinearLayout, returned by getRoot and never found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven text view fields are final and non-null. bind creates the binding only after each
   * one has been found, so none can be null on an instance.
   */
  @NonNull
  public final TextView applyRefundTextview;

  @NonNull
  public final TextView buyAgainTextview;

  @NonNull
  public final TextView cancelOrderTextview;

  @NonNull
  public final TextView payNowTextview;

  @NonNull
  public final TextView pickupQrcodeTextview;

  @NonNull
  public final TextView trackPackageTextview;

  @NonNull
  public final TextView writeReviewTextview;

  /**
   * Private, so every instance comes from bind with all seven views already checked. The
   * constructor just assigns them.
   */
  private OrderDetailBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyRefundTextview, @NonNull TextView buyAgainTextview,
      @NonNull TextView cancelOrderTextview, @NonNull TextView payNowTextview,
      @NonNull TextView pickupQrcodeTextview, @NonNull TextView trackPackageTextview,
      @NonNull TextView writeReviewTextview) {
    this.rootView = rootView;
    this.applyRefundTextview = applyRefundTextview;
    this.buyAgainTextview = buyAgainTextview;
    this.cancelOrderTextview = cancelOrderTextview;
    this.payNowTextview = payNowTextview;
    this.pickupQrcodeTextview = pickupQrcodeTextview;
    this.trackPackageTextview = trackPackageTextview;
    this.writeReviewTextview = writeReviewTextview;
  }

  /**
   * Returns the LinearLayout that bind received, so the whole row can be added to or removed from
   * a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the row is neither attached nor given container layout params. The caller
   * has to add getRoot() itself.
   */
  @NonNull
  public static OrderDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView runs on it.
   */
  @NonNull
  public static OrderDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to resolve layout params, since attachToRoot is false. The root is added
    // by hand below if the flag is set.
    View root = inflater.inflate(R.layout.order_detail_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the seven text views in a fixed order with ViewBindings.findChildViewById. A view with a
   * matching id but a class that is not a TextView throws ClassCastException at its assignment.
   */
  @NonNull
  public static OrderDetailBottomLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, so the throw after the block reports the right
    // view.
    int id;
    // A break from any null check leaves this block before the constructor runs. The only normal
    // exit is the return.
    missingId: {
      id = R.id.apply_refund_textview;
      TextView applyRefundTextview = ViewBindings.findChildViewById(rootView, id);
      if (applyRefundTextview == null) {
        break missingId;
      }

      id = R.id.buy_again_textview;
      TextView buyAgainTextview = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainTextview == null) {
        break missingId;
      }

      id = R.id.cancel_order_textview;
      TextView cancelOrderTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderTextview == null) {
        break missingId;
      }

      id = R.id.pay_now_textview;
      TextView payNowTextview = ViewBindings.findChildViewById(rootView, id);
      if (payNowTextview == null) {
        break missingId;
      }

      id = R.id.pickup_qrcode_textview;
      TextView pickupQrcodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupQrcodeTextview == null) {
        break missingId;
      }

      id = R.id.track_package_textview;
      TextView trackPackageTextview = ViewBindings.findChildViewById(rootView, id);
      if (trackPackageTextview == null) {
        break missingId;
      }

      id = R.id.write_review_textview;
      TextView writeReviewTextview = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewTextview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root class throws ClassCastException
      // here.
      return new OrderDetailBottomLayoutBinding((LinearLayout) rootView, applyRefundTextview,
          buyAgainTextview, cancelOrderTextview, payNowTextview, pickupQrcodeTextview,
          trackPackageTextview, writeReviewTextview);
    }
    // Turns the id into its resource name for the message. For example, if pay_now_textview is the
    // first absent id, the exception names pay_now_textview, and pickup_qrcode_textview and the
    // ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
