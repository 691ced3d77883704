/*
 * Binds the invoice address form in activity_invoice_address: two edit fields with their labels
 * and tips, a confirm text, a result state view, an info container, a back image and a status-bar
 * view. Inflation through either overload ends in bind. bind looks up all eleven children in
 * declaration order and returns a holder whose public fields are final and were each found. The
 * first id that is not found ends the lookup and is reported in a NullPointerException.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.stateview.StateView;

public final class ActivityInvoiceAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final StateView resultStateView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  /**
   * Declared as a plain View, so any widget class carrying v_status_bar is accepted; the other
   * lookups assign to narrower types and would throw ClassCastException if the layout used an
   * incompatible class for them.
   */
  @NonNull
  public final View vStatusBar;

  /**
   * Private, so instances come only from bind, which passes a reference only after its lookup
   * returned non-null; the constructor just stores them.
   */
  private ActivityInvoiceAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull EditText editAddress, @NonNull EditText editName,
      @NonNull LinearLayout llInfo, @NonNull StateView resultStateView, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTip, @NonNull TextView tvConfirm, @NonNull TextView tvName,
      @NonNull TextView tvNameTip, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.editAddress = editAddress;
    this.editName = editName;
    this.llInfo = llInfo;
    this.resultStateView = resultStateView;
    this.tvAddress = tvAddress;
    this.tvAddressTip = tvAddressTip;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the inflated root gets no layout
    // parameters from any parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; attaching by hand below keeps root as the
    // layout's LinearLayout for bind rather than the parent. A null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_invoice_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceAddressBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups follow the constructor parameter order; with eleven checks, a layout missing both
    // edit_name and tv_confirm reports edit_name, because the block exits at the first null before
    // tv_confirm is searched.
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.edit_address;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.result_state_view;
      StateView resultStateView = ViewBindings.findChildViewById(rootView, id);
      if (resultStateView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_tip;
      TextView tvAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new ActivityInvoiceAddressBinding((LinearLayout) rootView, backImageview, editAddress,
          editName, llInfo, resultStateView, tvAddress, tvAddressTip, tvConfirm, tvName, tvNameTip,
          vStatusBar);
    }
    // getResourceName converts the id of the failed lookup into its resource name, so the message
    // names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
