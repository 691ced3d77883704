/*
 * Declares the dialog layout's data binding: four directly referenced views plus an observable
 * view-model slot that a subclass fills through setViewModel. Each inflate and bind overload ends
 * up in ViewDataBinding with R.layout.jd_dialog_view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jd.mca.R;
import com.jd.mca.widget.JDDialog.JDDialogViewModel;

public abstract class JdDialogViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView title;

  @Bindable
  protected JDDialogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed straight
   * through to ViewDataBinding.
   */
  protected JdDialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, ScrollView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable JDDialogViewModel viewModel);

  @Nullable
  public JDDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JdDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JdDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout ID,
    // so the layout ID, not this method, decides the concrete class.
    return ViewDataBinding.<JdDialogViewBinding>inflateInternal(inflater, R.layout.jd_dialog_view, root, attachToRoot, component);
  }

  @NonNull
  public static JdDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JdDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JdDialogViewBinding>inflateInternal(inflater, R.layout.jd_dialog_view, null, false, component);
  }

  public static JdDialogViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JdDialogViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind choosing the binding by the jd_dialog_view layout
    // ID.
    return (JdDialogViewBinding)bind(component, view, R.layout.jd_dialog_view);
  }
}
