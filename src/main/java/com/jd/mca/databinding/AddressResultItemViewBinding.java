/*
 * Holds typed references to the two text views of an address result item, a detail view and a
 * title view, under a LinearLayout root. inflate builds the layout and hands the root to bind,
 * which finds the detail view first and then the title view, and throws a NullPointerException
 * naming the first id it cannot find. The references are final, so a binding serves only the view
 * tree it was created from.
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

public final class AddressResultItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemAddressDetail;

  @NonNull
  public final TextView tvItemAddressTitle;

  private AddressResultItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemAddressDetail, @NonNull TextView tvItemAddressTitle) {
    this.rootView = rootView;
    this.tvItemAddressDetail = tvItemAddressDetail;
    this.tvItemAddressTitle = tvItemAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressResultItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressResultItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and only then calls addView, so attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.address_result_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressResultItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order and id keeps the last one tried, so after a break the
    // message names the first missing view, not every missing one.
    missingId: {
      id = R.id.tv_item_address_detail;
      TextView tvItemAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_item_address_title;
      TextView tvItemAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAddressTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new AddressResultItemViewBinding((LinearLayout) rootView, tvItemAddressDetail,
          tvItemAddressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
