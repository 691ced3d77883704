/*
 * Binds one delivery address entry to an item layout: a DeliveryAddressEntity supplies the name, a
 * three-line details text and two visibility flags, and an AddressListViewModel receives clicks on
 * the set-default, delete and edit views. Each setter records which input changed in the
 * mDirtyFlags bit mask (0x1 data, 0x2 view model, 0x4 full refresh) and asks for a rebind.
 * executeBindings later takes and clears that mask under the object lock and updates only the
 * views whose bits are set. The three click listeners are built once in the constructor and
 * attached on a full pass, and each routes to _internalCallbackOnClick with its own source id,
 * which reads the view model and data as they are at click time.
 */
package com.jd.mca.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jd.mca.R;
import com.jd.mca.address.model.AddressListViewModel;
import com.jd.mca.api.entity.DeliveryAddressEntity;
import com.jd.mca.base.JDBindingAdapter;

public class AddressListItemViewBindingImpl extends AddressListItemViewBinding implements com.jd.mca.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.top gets slot 7, after the seven bound views in slots 0 to 6, which is why the
        // constructor asks mapBindings for 8 slots and passes bindings[7] as the ConstraintLayout.
        sViewsWithIds.put(R.id.top, 7);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public AddressListItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddressListItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.defaultAddress.setTag(null);
        this.deleteAddress.setTag(null);
        this.details.setTag(null);
        this.editAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.tvDefault.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.jd.mca.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.jd.mca.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.jd.mca.generated.callback.OnClickListener(this, 2);
        // Leaves the mask at 0x4, so the first executeBindings both fills the text views and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x4 falls inside both the 0x5 test and the 0x4 test in
                // executeBindings, so any pending 0x1 bit is covered by the full pass anyway.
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
        // Ids 1 and 2 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and leaves the value unused, while a matching id with an object of the
        // wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setData((com.jd.mca.api.entity.DeliveryAddressEntity) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.jd.mca.address.model.AddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jd.mca.api.entity.DeliveryAddressEntity Data) {
        // The field is written before the lock, and executeBindings reads it only after its own
        // locked section, so a pass that runs after this call sees the new entity.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jd.mca.address.model.AddressListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings, so a new view model changes no views; it
            // takes effect only through _internalCallbackOnClick reading mViewModel on the next
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it in one locked step means a setter that runs during
            // this pass sets fresh bits and schedules another rebind instead of being cleared by
            // this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryAddressEntity data = mData;
        AddressListViewModel viewModel = mViewModel;
        java.lang.String detailsText = null;
        java.lang.String dataGetUserName = null;
        boolean dataGetVisibility0 = false;
        boolean dataGetVisibility1 = false;

        // 0x5 is the data bit 0x1 or the full-refresh bit 0x4. With data null every getter result
        // stays null or false, so both default views get false and the details text is built from
        // null parts, which string concatenation writes as the text null.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String dataGetTitle = null;
            java.lang.String dataGetMobileMask = null;
            java.lang.String dataGetContent = null;

            if (data != null) {
                dataGetTitle = data.getTitle();
                // Index 0 drives tvDefault and index 1 drives defaultAddress in the block below,
                // so the two flags cross over relative to their order here.
                dataGetVisibility0 = data.getVisibility(0);
                dataGetMobileMask = data.getMobileMask();
                dataGetUserName = data.getUserName();
                dataGetContent = data.getContent();
                dataGetVisibility1 = data.getVisibility(1);
            }
            // mobile, title and content on separate lines
            detailsText = dataGetMobileMask + "\n" + dataGetTitle + "\n" + dataGetContent;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            JDBindingAdapter.setVisibility(this.defaultAddress, dataGetVisibility1);
            TextViewBindingAdapter.setText(this.details, detailsText);
            TextViewBindingAdapter.setText(this.name, dataGetUserName);
            JDBindingAdapter.setVisibility(this.tvDefault, dataGetVisibility0);
        }
        // Only a pass with the 0x4 bit reattaches the listeners; setData and setViewModel never
        // set it, so after construction the listeners are reattached only by invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.defaultAddress.setOnClickListener(mCallback2);
            this.deleteAddress.setOnClickListener(mCallback3);
            this.editAddress.setOnClickListener(mCallback4);
        }
    }

    /**
     * Both fields are read once at click time, so the most recent setData and setViewModel values
     * are used; a null view model makes the click do nothing, while a null entity is still passed
     * on to the view model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.jd.mca.address.model.AddressListViewModel viewModel = mViewModel;
        // data
        com.jd.mca.api.entity.DeliveryAddressEntity data = mData;
        // viewModel != null
        boolean viewModelNotNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {




                        viewModel.setAddressAsDefault(callbackArg_0, data);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {




                        viewModel.confirmDeleteAddress(callbackArg_0, data);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {




                        viewModel.editAddress(callbackArg_0, data);
                }
                break;
            }
        }
    }
}
