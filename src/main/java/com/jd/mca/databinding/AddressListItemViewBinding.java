/*
 * Declares the typed view fields and the two bindable variables for the address_list_item_view
 * data-binding layout. The class is abstract: the setters for the view model and the address
 * entity are left to a concrete subclass. The getters return the stored protected fields. All
 * inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with this layout's
 * id, using the default binding component unless one is supplied.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jd.mca.R;
import com.jd.mca.address.model.AddressListViewModel;
import com.jd.mca.api.entity.DeliveryAddressEntity;

/**
 * Extends ViewDataBinding, so the fields are filled through the protected constructor and the
 * binding logic lives in the implementing subclass.
 */
public abstract class AddressListItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView defaultAddress;

  @NonNull
  public final TextView deleteAddress;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView editAddress;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvDefault;

  @Bindable
  protected AddressListViewModel mViewModel;

  /**
   * Backing field for getData; it stays null until setData is called on the concrete binding.
   */
  @Bindable
  protected DeliveryAddressEntity mData;

  protected AddressListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView defaultAddress, TextView deleteAddress, TextView details, TextView editAddress,
      TextView name, ConstraintLayout top, TextView tvDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultAddress = defaultAddress;
    this.deleteAddress = deleteAddress;
    this.details = details;
    this.editAddress = editAddress;
    this.name = name;
    this.top = top;
    this.tvDefault = tvDefault;
  }

  /**
   * Abstract, so the effect of setting the model, such as refreshing bound views, depends on the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable AddressListViewModel viewModel);

  @Nullable
  public AddressListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable DeliveryAddressEntity data);

  @Nullable
  public DeliveryAddressEntity getData() {
    return mData;
  }

  @NonNull
  public static AddressListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so callers that do not supply a component
    // get the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AddressListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the address_list_item_view layout and returns a binding typed to
    // this class; root and attachToRoot keep their usual inflater meaning.
    return ViewDataBinding.<AddressListItemViewBinding>inflateInternal(inflater, R.layout.address_list_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static AddressListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AddressListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddressListItemViewBinding>inflateInternal(inflater, R.layout.address_list_item_view, null, false, component);
  }

  /**
   * Uses the default component, just as the inflate overloads do.
   */
  public static AddressListItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AddressListItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind checks the view against this layout id and returns a general binding,
    // which is then cast back to this type.
    return (AddressListItemViewBinding)bind(component, view, R.layout.address_list_item_view);
  }
}
