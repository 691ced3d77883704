/*
 * Gives typed access to the views of center_other_layout: three LinearLayout rows, a logout
 * TextView, a settings hint ImageView and the store row. inflate adds the layout's views straight
 * into the caller's parent and then calls bind on that parent, so the parent becomes the binding's
 * root. bind looks up six views by id and either builds an immutable holder with all of them or
 * throws, naming the first id it could not find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class CenterOtherLayoutBinding implements ViewBinding {
  /**
   * Root passed to bind; when built through inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout customerServiceLayout;

  @NonNull
  public final LinearLayout invoiceLayout;

  @NonNull
  public final TextView logoutTextview;

  @NonNull
  public final ImageView settingHintIv;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout storeLayout;

  private CenterOtherLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout customerServiceLayout, @NonNull LinearLayout invoiceLayout,
      @NonNull TextView logoutTextview, @NonNull ImageView settingHintIv,
      @NonNull LinearLayout settingLayout, @NonNull LinearLayout storeLayout) {
    this.rootView = rootView;
    this.customerServiceLayout = customerServiceLayout;
    this.invoiceLayout = invoiceLayout;
    this.logoutTextview = logoutTextview;
    this.settingHintIv = settingHintIv;
    this.settingLayout = settingLayout;
    this.storeLayout = storeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a message naming
    // the argument, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so there
    // is no detached form of this binding.
    inflater.inflate(R.layout.center_other_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CenterOtherLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so a failed lookup leaves it holding the id that was not
    // found; lookups run in field order, so with several views absent only the first is reported.
    int id;
    missingId: {
      id = R.id.customer_service_layout;
      LinearLayout customerServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceLayout == null) {
        break missingId;
      }

      id = R.id.invoice_layout;
      LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.logout_textview;
      TextView logoutTextview = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextview == null) {
        break missingId;
      }

      id = R.id.setting_hint_iv;
      ImageView settingHintIv = ViewBindings.findChildViewById(rootView, id);
      if (settingHintIv == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.store_layout;
      LinearLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every public field of the result
      // is non-null.
      return new CenterOtherLayoutBinding(rootView, customerServiceLayout, invoiceLayout,
          logoutTextview, settingHintIv, settingLayout, storeLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
