/*
 * Keeps the dialog's title, content and button views in step with the JDDialogData held in the
 * view model's LiveData. setViewModel and LiveData changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, reads the current
 * JDDialogData, and pushes text, gravity and visibility to all the views together. onFieldChange
 * is how the LiveData registered as local field 0 reports its changes. Every access to mDirtyFlags
 * is synchronized on this, because both the setters and the binding pass write it.
 */
package com.jd.mca.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class JdDialogViewBindingImpl extends JdDialogViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root (bindings index 0) and the content text view (index 3) are kept privately, because
     * the base class has no public field for them.
     */
    private final LinearLayout mboundView0;

    private final TextView mboundView3;

    // bit 0: viewModel.data, bit 1: viewModel, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public JdDialogViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views into an array indexed by binding position, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private JdDialogViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Index mapping: 0 is the root LinearLayout, 1 the title, 2 the content ScrollView, 3 the
        // content text, 4 cancel and 5 confirm. The 1 is the single observed field,
        // viewModel.data.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags are cleared once the views have been collected.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get their default values even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing into them: bit 0x4 alone already forces every
            // view to rebind, because executeBindings tests the combined mask 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same variable ID that setViewModel passes to notifyPropertyChanged. Any other
        // ID returns false, telling the caller the variable was not accepted.
        if (2 == variableId) {
            setViewModel((com.jd.mca.widget.JDDialog.JDDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jd.mca.widget.JDDialog.JDDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting bit 0x2 makes the next executeBindings read viewModel.data again and
            // register the observer on the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
            // executeBindings.
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<com.jd.mca.widget.JDDialog.JDDialogData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<com.jd.mca.widget.JDDialog.JDDialogData> ViewModelData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1 and returns true to request a rebind; any other fieldId
            // is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means that a change arriving during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataCancelText = null;
        java.lang.String viewModelDataContent = null;
        boolean viewModelDataShowCancel = false;
        int viewModelDataContentGravity = 0;
        java.lang.String viewModelDataTitle = null;
        boolean viewModelDataShowConfirm = false;
        androidx.lifecycle.MutableLiveData<com.jd.mca.widget.JDDialog.JDDialogData> viewModelData = null;
        java.lang.String viewModelDataConfirmText = null;
        com.jd.mca.widget.JDDialog.JDDialogData viewModelDataValue = null;
        com.jd.mca.widget.JDDialog.JDDialogViewModel viewModel = mViewModel;

        // Any of the three bits leads to a full re-read; there is no narrowing by which bit is
        // set.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // This runs even when viewModelData is null, which drops the observer on a
                // previous model's LiveData.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataValue = viewModelData.getValue();
                }

                // With no view model, no LiveData or no value, the locals keep their defaults
                // (null texts, false flags, gravity 0), and those defaults are still applied
                // below.
                if (viewModelDataValue != null) {
                    // read viewModel.data.getValue().cancelText
                    viewModelDataCancelText = viewModelDataValue.getCancelText();
                    // read viewModel.data.getValue().content
                    viewModelDataContent = viewModelDataValue.getContent();
                    // read viewModel.data.getValue().showCancel
                    viewModelDataShowCancel = viewModelDataValue.showCancel();
                    // read viewModel.data.getValue().contentGravity
                    viewModelDataContentGravity = viewModelDataValue.getContentGravity();
                    // read viewModel.data.getValue().title
                    viewModelDataTitle = viewModelDataValue.getTitle();
                    // read viewModel.data.getValue().showConfirm
                    viewModelDataShowConfirm = viewModelDataValue.showConfirm();
                    // read viewModel.data.getValue().confirmText
                    viewModelDataConfirmText = viewModelDataValue.getConfirmText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, viewModelDataCancelText);
            com.jd.mca.base.JDBindingAdapter.setVisibility(this.cancelButton, viewModelDataShowCancel);
            TextViewBindingAdapter.setText(this.confirmButton, viewModelDataConfirmText);
            com.jd.mca.base.JDBindingAdapter.setVisibility(this.confirmButton, viewModelDataShowConfirm);
            // The single content string drives the visibility of both the ScrollView and the inner
            // text view at index 3.
            com.jd.mca.base.JDBindingAdapter.setVisibility(this.content, viewModelDataContent);
            this.mboundView3.setGravity(viewModelDataContentGravity);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDataContent);
            com.jd.mca.base.JDBindingAdapter.setVisibility(this.mboundView3, viewModelDataContent);
            TextViewBindingAdapter.setText(this.title, viewModelDataTitle);
            com.jd.mca.base.JDBindingAdapter.setVisibility(this.title, viewModelDataTitle);
        }
    }
}
