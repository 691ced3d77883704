/*
 * Keeps the address list screen's views in step with the page status held in the view model's data
 * LiveData, and reloads the list when the error view is clicked. The list, the empty view and the
 * error view each get a visibility flag from that status. A click on the error view calls the view
 * model's queryAddressList. Changes are recorded as bits in mDirtyFlags under a lock on this
 * object: 0x1 for the data LiveData, 0x2 for the view model and 0x4 for a full invalidation.
 * executeBindings takes and clears those bits in one step, then reads the view model and pushes
 * the results to the views.
 */
package com.jd.mca.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.mca.R;

public class ActivityAddressListBindingImpl extends ActivityAddressListBinding implements com.jd.mca.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar is the only view looked up by id; it goes to slot 4 of the bindings array
        // and reaches the superclass as the title view.
        sViewsWithIds.put(R.id.titleLayoutBar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.jd.mca.widget.ErrorView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4 used below: root layout, list, error view, empty view
        // and title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, index 0, which updateLiveDataRegistration
        // and onFieldChange use for the data LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.jd.mca.widget.EmptyView) bindings[3]
            , (com.jd.mca.widget.JDTitleView) bindings[4]
            );
        this.addressRecyclerView.setTag(null);
        this.emptyLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.jd.mca.widget.ErrorView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jd.mca.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so the first pass is a full one, which is also the pass that attaches the error
        // view's click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already pending are replaced by 0x4, which
                // the 0x7 mask in executeBindings still covers.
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
        // Only id 2, the same id setViewModel passes to notifyPropertyChanged, is accepted; any
        // other id returns false so the caller knows the variable was not used here.
        if (2 == variableId) {
            setViewModel((com.jd.mca.address.model.AddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jd.mca.address.model.AddressListViewModel ViewModel) {
        // A null view model is allowed: executeBindings then finds no status, so the list gets
        // true and the empty and error views get false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the data LiveData registered in executeBindings; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<com.jd.mca.base.JDPageStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<com.jd.mca.base.JDPageStatus> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a change arriving while bindings run
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jd.mca.address.model.AddressListViewModel viewModel = mViewModel;
        boolean viewModelDataIsLoadError = false;
        androidx.lifecycle.MutableLiveData<com.jd.mca.base.JDPageStatus> viewModelData = null;
        boolean viewModelDataIsEmpty = false;
        boolean AddressListViewModelDataIsLoadErrorViewVISIBLEViewGoneAddressListViewModelDataIsEmpty = false;
        com.jd.mca.base.JDPageStatus viewModelDataValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.data
                    viewModelData = viewModel.getData();
                }
                // Points observer slot 0 at whatever LiveData the current view model returns, so
                // replacing the view model moves observation to its LiveData.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read ViewModel.data.value
                    viewModelDataValue = viewModelData.getValue();
                }


                if (viewModelDataValue != null) {
                    // read ViewModel.data.value.empty
                    viewModelDataIsEmpty = viewModelDataValue.isEmpty();
                    // read ViewModel.data.value.loadError
                    viewModelDataIsLoadError = viewModelDataValue.isLoadError();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelDataIsLoadError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the list shows only when there is neither a load error nor an empty result
                AddressListViewModelDataIsLoadErrorViewVISIBLEViewGoneAddressListViewModelDataIsEmpty = !(viewModelDataIsLoadError || viewModelDataIsEmpty);
        }

        // Worked cases: an empty status with no load error gives list false, empty view true and
        // error view false; a load error with a non-empty status gives list false, empty false and
        // error true; neither flag shows only the list.
        if ((dirtyFlags & 0x7L) != 0) {

            com.jd.mca.base.JDBindingAdapter.setVisibility(this.addressRecyclerView, AddressListViewModelDataIsLoadErrorViewVISIBLEViewGoneAddressListViewModelDataIsEmpty);
            com.jd.mca.base.JDBindingAdapter.setVisibility(this.emptyLayout, viewModelDataIsEmpty);
            com.jd.mca.base.JDBindingAdapter.setVisibility(this.mboundView2, viewModelDataIsLoadError);
        }
        // Set only on a full invalidation (0x4), not on each data change, since mCallback1 never
        // changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a click with none set does nothing; otherwise
        // the clicked view and false are passed to queryAddressList.
        com.jd.mca.address.model.AddressListViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.queryAddressList(callbackArg_0, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.data
        flag 1 (0x2L): ViewModel
    flag mapping end*/
}
