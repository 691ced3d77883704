/*
 * getDataBinder checks both the layout id and the root view's tag before building one of four
 * binding classes. getLayoutId maps a tag back to its layout id, and convertBrIdToString names the
 * three BR variable ids. An unknown layout, tag or id yields null or 0.
 */
package com.jd.mca;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jd.mca.databinding.ActivityAddressListBindingImpl;
import com.jd.mca.databinding.ActivityEditAddressBindingImpl;
import com.jd.mca.databinding.AddressListItemViewBindingImpl;
import com.jd.mca.databinding.JdDialogViewBindingImpl;

/**
 * Maps each data-binding layout (root tag "layout/NAME_0") to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      // A layout inflated without data binding has no tag, and that is an error here rather than a
      // null result.
      throw new RuntimeException("view must have a tag");
    }
    // The layout id and the tag must agree; e.g. the address list layout with another layout's tag
    // falls through to null.
    if (layoutId == R.layout.activity_address_list && "layout/activity_address_list_0".equals(tag)) {
      return new ActivityAddressListBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_edit_address && "layout/activity_edit_address_0".equals(tag)) {
      return new ActivityEditAddressBindingImpl(component, view);
    }
    if (layoutId == R.layout.address_list_item_view && "layout/address_list_item_view_0".equals(tag)) {
      return new AddressListItemViewBindingImpl(component, view);
    }
    if (layoutId == R.layout.jd_dialog_view && "layout/jd_dialog_view_0".equals(tag)) {
      return new JdDialogViewBindingImpl(component, view);
    }
    // null tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root bindings are not mapped, so every call answers null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is switched on as empty, which no case matches. It returns 0 instead of throwing,
    // as a switch on a null String would.
    switch (tag == null ? "" : tag) {
      case "layout/activity_address_list_0": return R.layout.activity_address_list;
      case "layout/activity_edit_address_0": return R.layout.activity_edit_address;
      case "layout/address_list_item_view_0": return R.layout.address_list_item_view;
      case "layout/jd_dialog_view_0": return R.layout.jd_dialog_view;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    switch (id) {
      case BR._all: return "_all";
      case BR.data: return "data";
      case BR.viewModel: return "viewModel";
      // Ids outside the BR constants have no name.
      default: return null;
    }
  }
}
