/*
 * Data-binding base for activity_address_list. It exposes the list, empty view and title bar as
 * fields, plus a bindable AddressListViewModel. Inflating and binding both go through
 * ViewDataBinding with the default binding component.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.R;
import com.jd.mca.address.model.AddressListViewModel;
import com.jd.mca.widget.EmptyView;
import com.jd.mca.widget.JDTitleView;

public abstract class ActivityAddressListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final EmptyView emptyLayout;

  @NonNull
  public final JDTitleView titleLayoutBar;

  /**
   * Holds the model last set. getViewModel only reads it; setting it is left to subclasses through
   * setViewModel.
   */
  @Bindable
  protected AddressListViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding before the view fields are stored.
   */
  protected ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addressRecyclerView, EmptyView emptyLayout, JDTitleView titleLayoutBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRecyclerView = addressRecyclerView;
    this.emptyLayout = emptyLayout;
    this.titleLayoutBar = titleLayoutBar;
  }

  public abstract void setViewModel(@Nullable AddressListViewModel viewModel);

  @Nullable
  public AddressListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the given layout id and returns its binding, cast to this type.
    return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddressListBinding bind(@NonNull View view) {
    // Binds an already inflated view. The view must come from activity_address_list, or the result
    // will not be this binding.
    return (ActivityAddressListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_address_list);
  }
}
