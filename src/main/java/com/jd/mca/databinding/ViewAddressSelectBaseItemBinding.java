/*
 * Binds an address selection item: a RelativeLayout root with a divider View, a selection CheckBox
 * and a name TextView. It uses the same account_bottom_line ID as the verify type item binding but
 * different IDs for the checkbox and text. inflate forwards to bind, which finds all three
 * children by ID and throws if any is missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ViewAddressSelectBaseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View accountBottomLine;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView selectName;

  private ViewAddressSelectBaseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View accountBottomLine, @NonNull CheckBox cbSelect, @NonNull TextView selectName) {
    this.rootView = rootView;
    this.accountBottomLine = accountBottomLine;
    this.cbSelect = cbSelect;
    this.selectName = selectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressSelectBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressSelectBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated detached and added only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_address_select_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressSelectBaseItemBinding bind(@NonNull View rootView) {
    int id;
    // Searches go divider, CheckBox, name; if cb_select is missing, id holds R.id.cb_select at the
    // break and select_name is never searched.
    missingId: {
      id = R.id.account_bottom_line;
      View accountBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (accountBottomLine == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.select_name;
      TextView selectName = ViewBindings.findChildViewById(rootView, id);
      if (selectName == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new ViewAddressSelectBaseItemBinding((RelativeLayout) rootView, accountBottomLine,
          cbSelect, selectName);
    }
    // The stored id is turned into its resource name so the exception states which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
