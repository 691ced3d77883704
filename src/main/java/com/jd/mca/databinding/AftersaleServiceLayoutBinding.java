/*
 * Collects fifteen views from R.layout.aftersale_service_layout, a LinearLayout-rooted layout of
 * TextViews and nested layouts, into public final fields. inflate creates the root detached, adds
 * it to a parent only when asked, and passes the root to bind; bind can also wrap an already
 * inflated root. bind looks the IDs up one after another and throws on the first absent one, so
 * the constructor runs only with all fifteen views, and the root is cast to LinearLayout at the
 * end.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class AftersaleServiceLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applicationTimeCopy;

  @NonNull
  public final TextView applicationTimeTextview;

  @NonNull
  public final TextView applicationTimeTitle;

  @NonNull
  public final RelativeLayout returnExpressLayout;

  @NonNull
  public final TextView returnExpressTextview;

  @NonNull
  public final TextView returnExpressTitle;

  @NonNull
  public final LinearLayout returnMethodLayout;

  @NonNull
  public final TextView returnMethodTextview;

  @NonNull
  public final TextView returnOtherReasonTextview;

  @NonNull
  public final TextView returnReasonTextview;

  @NonNull
  public final LinearLayout returnTimeLayout;

  @NonNull
  public final TextView returnTimeTextview;

  @NonNull
  public final TextView serviceNumberCopy;

  @NonNull
  public final TextView serviceNumberTextview;

  @NonNull
  public final TextView serviceNumberTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes every view already
   * checked for null.
   */
  private AftersaleServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applicationTimeCopy, @NonNull TextView applicationTimeTextview,
      @NonNull TextView applicationTimeTitle, @NonNull RelativeLayout returnExpressLayout,
      @NonNull TextView returnExpressTextview, @NonNull TextView returnExpressTitle,
      @NonNull LinearLayout returnMethodLayout, @NonNull TextView returnMethodTextview,
      @NonNull TextView returnOtherReasonTextview, @NonNull TextView returnReasonTextview,
      @NonNull LinearLayout returnTimeLayout, @NonNull TextView returnTimeTextview,
      @NonNull TextView serviceNumberCopy, @NonNull TextView serviceNumberTextview,
      @NonNull TextView serviceNumberTitle) {
    this.rootView = rootView;
    this.applicationTimeCopy = applicationTimeCopy;
    this.applicationTimeTextview = applicationTimeTextview;
    this.applicationTimeTitle = applicationTimeTitle;
    this.returnExpressLayout = returnExpressLayout;
    this.returnExpressTextview = returnExpressTextview;
    this.returnExpressTitle = returnExpressTitle;
    this.returnMethodLayout = returnMethodLayout;
    this.returnMethodTextview = returnMethodTextview;
    this.returnOtherReasonTextview = returnOtherReasonTextview;
    this.returnReasonTextview = returnReasonTextview;
    this.returnTimeLayout = returnTimeLayout;
    this.returnTimeTextview = returnTimeTextview;
    this.serviceNumberCopy = serviceNumberCopy;
    this.serviceNumberTextview = serviceNumberTextview;
    this.serviceNumberTitle = serviceNumberTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftersaleServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new root; with true it would return
    // parent, and the parent rather than the new root would be bound.
    View root = inflater.inflate(R.layout.aftersale_service_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftersaleServiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that after a break it still holds the failed ID; the
    // order is fixed, so if both return_method_layout and service_number_title are missing, only
    // return_method_layout is reported.
    missingId: {
      id = R.id.application_time_copy;
      // Each result is cast to the local's declared type, so a view whose class differs from the
      // declared one throws ClassCastException here rather than breaking out.
      TextView applicationTimeCopy = ViewBindings.findChildViewById(rootView, id);
      if (applicationTimeCopy == null) {
        break missingId;
      }

      id = R.id.application_time_textview;
      TextView applicationTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (applicationTimeTextview == null) {
        break missingId;
      }

      id = R.id.application_time_title;
      TextView applicationTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (applicationTimeTitle == null) {
        break missingId;
      }

      id = R.id.return_express_layout;
      // Container types are looked up the same way; this one must be a RelativeLayout, while
      // return_method_layout and return_time_layout must be LinearLayouts.
      RelativeLayout returnExpressLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnExpressLayout == null) {
        break missingId;
      }

      id = R.id.return_express_textview;
      TextView returnExpressTextview = ViewBindings.findChildViewById(rootView, id);
      if (returnExpressTextview == null) {
        break missingId;
      }

      id = R.id.return_express_title;
      TextView returnExpressTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnExpressTitle == null) {
        break missingId;
      }

      id = R.id.return_method_layout;
      LinearLayout returnMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnMethodLayout == null) {
        break missingId;
      }

      id = R.id.return_method_textview;
      TextView returnMethodTextview = ViewBindings.findChildViewById(rootView, id);
      if (returnMethodTextview == null) {
        break missingId;
      }

      id = R.id.return_other_reason_textview;
      TextView returnOtherReasonTextview = ViewBindings.findChildViewById(rootView, id);
      if (returnOtherReasonTextview == null) {
        break missingId;
      }

      id = R.id.return_reason_textview;
      TextView returnReasonTextview = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonTextview == null) {
        break missingId;
      }

      id = R.id.return_time_layout;
      LinearLayout returnTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnTimeLayout == null) {
        break missingId;
      }

      id = R.id.return_time_textview;
      TextView returnTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (returnTimeTextview == null) {
        break missingId;
      }

      // service_number_copy and application_time_copy are required like the rest; a root lacking
      // either makes bind throw.
      id = R.id.service_number_copy;
      TextView serviceNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (serviceNumberCopy == null) {
        break missingId;
      }

      id = R.id.service_number_textview;
      TextView serviceNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceNumberTextview == null) {
        break missingId;
      }

      id = R.id.service_number_title;
      TextView serviceNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceNumberTitle == null) {
        break missingId;
      }

      // All fifteen lookups passed; the LinearLayout cast is the last check and fails for a root
      // of any other type.
      return new AftersaleServiceLayoutBinding((LinearLayout) rootView, applicationTimeCopy,
          applicationTimeTextview, applicationTimeTitle, returnExpressLayout,
          returnExpressTextview, returnExpressTitle, returnMethodLayout, returnMethodTextview,
          returnOtherReasonTextview, returnReasonTextview, returnTimeLayout, returnTimeTextview,
          serviceNumberCopy, serviceNumberTextview, serviceNumberTitle);
    }
    // This is built only on the break path, from the ID of the first view not found;
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
