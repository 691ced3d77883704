/*
 * Binds activity_invoice_list to its back image, the invoice RecyclerView and an
 * RxSmartRefreshLayout. Both inflate overloads delegate to bind. bind resolves the three ids in
 * order and either returns the holder or throws a NullPointerException naming the first missing
 * id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.layout.RxSmartRefreshLayout;

public final class ActivityInvoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final RecyclerView invoiceRecyclerview;

  @NonNull
  public final RxSmartRefreshLayout invoiceRefreshLayout;

  private ActivityInvoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull RecyclerView invoiceRecyclerview,
      @NonNull RxSmartRefreshLayout invoiceRefreshLayout) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.invoiceRecyclerview = invoiceRecyclerview;
    this.invoiceRefreshLayout = invoiceRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given layout parameters from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that root stays the layout's LinearLayout for bind;
    // the manual addView below does the attaching and throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // The order is back image, then recycler, then refresh layout; invoice_refresh_layout is only
    // searched, and only reported as missing, after the other two were found.
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.invoice_recyclerview;
      RecyclerView invoiceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRecyclerview == null) {
        break missingId;
      }

      id = R.id.invoice_refresh_layout;
      RxSmartRefreshLayout invoiceRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRefreshLayout == null) {
        break missingId;
      }

      return new ActivityInvoiceListBinding((LinearLayout) rootView, backImageview,
          invoiceRecyclerview, invoiceRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
