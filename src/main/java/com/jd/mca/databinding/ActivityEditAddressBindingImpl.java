/*
 * Connects the edit-address screen's views to an EditAddressViewModel. The constructor maps the
 * inflated layout into a slot array, hands most views to the superclass and creates three click
 * callbacks. Values then flow one way: executeBindings reads viewModel.getData(), a LiveData of
 * InnerEditAddressEntity, and pushes titles, hints, backgrounds, editability, text, color and the
 * checkbox state into the views. The state shared across calls is mDirtyFlags, always read and
 * written under synchronized(this): invalidateAll sets 0x4, setViewModel ORs in 0x2 and a LiveData
 * change ORs in 0x1, and executeBindings takes the mask and clears it. Clicks on three views go
 * through _internalCallbackOnClick to the view model's action handler.
 */
package com.jd.mca.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jd.mca.generated.callback.OnClickListener;

public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding implements OnClickListener.Listener {

    /**
     * Passed to mapBindings as null, so no included layouts are expected in this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with its slot in the bindings array built by mapBindings; slots 25 to 38
     * are found by id, so the array size of 39 passed in the constructor must stay one above the
     * highest slot used, 38.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jd.mca.R.id.addressTop, 25);
        sViewsWithIds.put(com.jd.mca.R.id.addressBottomBar, 26);
        sViewsWithIds.put(com.jd.mca.R.id.ll_select_country, 27);
        sViewsWithIds.put(com.jd.mca.R.id.tv_country, 28);
        sViewsWithIds.put(com.jd.mca.R.id.inputTitle, 29);
        sViewsWithIds.put(com.jd.mca.R.id.genderLayout, 30);
        sViewsWithIds.put(com.jd.mca.R.id.genderFemale, 31);
        sViewsWithIds.put(com.jd.mca.R.id.genderMale, 32);
        sViewsWithIds.put(com.jd.mca.R.id.nl_address_container, 33);
        sViewsWithIds.put(com.jd.mca.R.id.houseInputTitle, 34);
        sViewsWithIds.put(com.jd.mca.R.id.other_address_container, 35);
        sViewsWithIds.put(com.jd.mca.R.id.otherHouseCodeLayout, 36);
        sViewsWithIds.put(com.jd.mca.R.id.otherHouseInputTitle, 37);
        sViewsWithIds.put(com.jd.mca.R.id.iv_select_city_icon, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept here rather than in the superclass; executeBindings checks it only when the entity's
     * preferred value equals 1.
     */
    @NonNull
    private final android.widget.CheckBox preferredCheckBox;
    /**
     * Slot 20 of the bindings array; its text comes from the entity's cityTitle, the same value
     * used as the userCity input title.
     */
    @NonNull
    private final android.widget.TextView cityTitleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 1; executeBindings attaches it to setAsPreferred.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 3, attached to llSelectCity; id 2 (mCallback2) goes on confirmButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    private long mDirtyFlags = -1;

    /**
     * Builds the slot array for the whole layout, then delegates to the private constructor that
     * pulls the typed views out of it.
     */
    public ActivityEditAddressBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }


    /**
     * The 1 passed to super is the count of observed fields, matching the single local field id 0
     * (viewModel.data) used by onFieldChange and updateLiveDataRegistration; the views follow in
     * the order the superclass constructor expects.
     */
    private ActivityEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
             Object[] bindings) {
            super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioGroup) bindings[30]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (com.jd.mca.widget.JDInputView) bindings[23]
            , (com.jd.mca.widget.JDInputView) bindings[24]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (com.jd.mca.widget.JDInputView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (com.jd.mca.widget.JDInputView) bindings[19]
            , (com.jd.mca.widget.JDInputView) bindings[18]
            , (com.jd.mca.widget.JDInputView) bindings[16]
            , (com.jd.mca.widget.JDInputView) bindings[17]
            , (com.jd.mca.widget.JDInputZipCodeView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (com.jd.mca.widget.JDTitleView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (com.jd.mca.widget.JDInputView) bindings[13]
            , (com.jd.mca.widget.JDInputView) bindings[5]
            , (com.jd.mca.widget.JDInputView) bindings[10]
            , (com.jd.mca.widget.JDInputView) bindings[11]
            , (com.jd.mca.widget.JDInputView) bindings[6]
            , (com.jd.mca.widget.JDInputView) bindings[8]
            , (com.jd.mca.widget.JDInputView) bindings[7]
            , (com.jd.mca.widget.JDInputView) bindings[12]
            , (com.jd.mca.widget.JDInputZipCodeView) bindings[9]
            );
        // Clears the tag mapBindings used to locate each bound view so the tag doesn't remain on
        // the view.
        this.confirmButton.setTag(null);
        this.ivInputCity.setTag(null);
        this.ivInputProvince.setTag(null);
        this.llSelectCity.setTag(null);
        // Slot 0 is the layout root; like the other two private views it is only reachable through
        // this class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.preferredCheckBox = (android.widget.CheckBox) bindings[2];
        this.preferredCheckBox.setTag(null);
        this.cityTitleText = (android.widget.TextView) bindings[20];
        this.cityTitleText.setTag(null);
        this.otherEditZipCode.setTag(null);
        this.otherHouseNum.setTag(null);
        this.otherStreet.setTag(null);
        this.otherUserHouseCode.setTag(null);
        this.otherUserHouseCodeSuffix.setTag(null);
        this.otherZipCode.setTag(null);
        this.setAsPreferred.setTag(null);
        this.tvCountryTitle.setTag(null);
        this.tvSelectCityTip.setTag(null);
        this.userCity.setTag(null);
        this.userFirstName.setTag(null);
        this.userHouseCode.setTag(null);
        this.userHouseCodeSuffix.setTag(null);
        this.userMiddleName.setTag(null);
        this.userPhoneNumber.setTag(null);
        this.userSecondName.setTag(null);
        this.userStreet.setTag(null);
        this.zipCode.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Each callback carries its source id back to _internalCallbackOnClick, which is how a
        // click is told apart.
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Sets 0x4 and schedules a rebind, so the first executeBindings pass fills every value and
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than ORing it in; this is harmless because 0x4 lies inside the 0x7 mask,
     * so every value is recomputed anyway, and it also runs the listener block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind is pending; there are no included bindings whose state would also
     * need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 2 (viewModel) is accepted; any other id returns false and leaves this binding
     * untouched, while a non-EditAddressViewModel object for id 2 fails with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: viewModel
        if (2 == variableId) {
            setViewModel((com.jd.mca.address.model.EditAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock; only the flag update is synchronized, and the rebind
     * scheduled here reads mViewModel afresh.
     */
    @Override
    public void setViewModel(@Nullable com.jd.mca.address.model.EditAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Local field 0 is viewModel.data as registered in executeBindings; any other id returns
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<com.jd.mca.address.model.InnerEditAddressEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData value change arrives with fieldId 0; setting 0x1 and returning true leads to a
     * rebind, while other field ids are ignored.
     */
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<com.jd.mca.address.model.InnerEditAddressEntity> ViewModelData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are copied and cleared in one locked step, so a change arriving while the views are
     * being updated sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model, its data LiveData or that
        // LiveData's current value is null, so a missing model clears texts, hints and titles and
        // unchecks the checkbox.
        java.lang.String otherEditableHouseNum = null;
        boolean preferredChecked = false;
        java.lang.String otherEditableStreet = null;
        java.lang.String userStreetTitle = null;
        java.lang.String userCityTitle = null;
        java.lang.String confirmButtonText = null;
        java.lang.String otherStreetTitle = null;
        java.lang.String bgType = null;
        java.lang.String userHouseCodeSuffixHint = null;
        java.lang.String userCityEditable = null;
        java.lang.String countryTitle = null;
        java.lang.String userMiddleNameHint = null;
        java.lang.String selectCity = null;
        java.lang.String userHouseCodeHint = null;
        java.lang.String userPhoneTitle = null;
        // A color of 0 is a fully transparent ARGB value, so without data tvSelectCityTip's text
        // is set invisible rather than left at its old color.
        int selectCityTextColor = 0;
        java.lang.String userFirstNameHint = null;
        java.lang.String userStreetEditable = null;
        java.lang.String userSecondNameHint = null;
        java.lang.String userCityHint = null;
        java.lang.String userStreetHint = null;
        java.lang.String userFirstNameTitle = null;
        java.lang.String userPhoneHint = null;
        java.lang.String userZipCodeTitle = null;
        java.lang.String otherProvinceTitle = null;
        java.lang.String otherCityHint = null;

        // Read once into a local so every step of this pass sees the same view model, even if
        // setViewModel runs on another thread.
        com.jd.mca.address.model.EditAddressViewModel viewModel = mViewModel;
        java.lang.String otherStreetHint = null;

        // Every bound value derives from viewModel.data, so any of the three bits forces a full
        // recompute; for example, a LiveData change leaves 0x1, and 0x1 & 0x7 = 1, which is
        // non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                androidx.lifecycle.MutableLiveData<com.jd.mca.address.model.InnerEditAddressEntity> viewModelData = null;
                if (viewModel != null) {
                    // read ViewModel.data
                    viewModelData = viewModel.getData();
                }
                // Points observer slot 0 at the current LiveData, or drops it when null; this must
                // run on each pass so that replacing the view model moves observation to the new
                // LiveData.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read ViewModel.data.getValue()
                    com.jd.mca.address.model.InnerEditAddressEntity viewModelDataGetValue = null;
                    // The LiveData may exist but hold no value yet, in which case the defaults
                    // above are bound.
                    viewModelDataGetValue = viewModelData.getValue();

                    if (viewModelDataGetValue != null) {
                        // read ViewModel.data.getValue().otherEditableStreet
                        otherEditableStreet = viewModelDataGetValue.getOtherEditableStreet();
                        // read ViewModel.data.getValue().streetTitle
                        userStreetTitle = viewModelDataGetValue.getStreetTitle();
                        // read ViewModel.data.getValue().bgType
                        bgType = viewModelDataGetValue.getBgType();
                        // read ViewModel.data.getValue().houseSuffixHint
                        userHouseCodeSuffixHint = viewModelDataGetValue.getHouseSuffixHint();
                        // read ViewModel.data.getValue().zipCodeTitle
                        userZipCodeTitle = viewModelDataGetValue.getZipCodeTitle();
                        // read ViewModel.data.getValue().cityNameHint
                        userCityHint = viewModelDataGetValue.getCityNameHint();
                        // read ViewModel.data.getValue().otherProvinceTitle
                        otherProvinceTitle = viewModelDataGetValue.getOtherProvinceTitle();
                        // read ViewModel.data.getValue().cityColor
                        selectCityTextColor = viewModelDataGetValue.getCityColor();
                        // read ViewModel.data.getValue().nameTitle
                        userFirstNameTitle = viewModelDataGetValue.getNameTitle();
                        // read ViewModel.data.getValue().button
                        confirmButtonText = viewModelDataGetValue.getButton();
                        // read ViewModel.data.getValue().preferred
                        int viewModelDataGetValuePreferred = 0;
                        viewModelDataGetValuePreferred = viewModelDataGetValue.getPreferred();
                        // Only an exact 1 counts as preferred; 0, 2 or any other value leaves the
                        // checkbox unchecked.
                        preferredChecked = viewModelDataGetValuePreferred == 1;

                        // read ViewModel.data.getValue().city
                        selectCity = viewModelDataGetValue.getCity();
                        // read ViewModel.data.getValue().phoneTitle
                        userPhoneTitle = viewModelDataGetValue.getPhoneTitle();
                        // read ViewModel.data.getValue().secondNameHint
                        userSecondNameHint = viewModelDataGetValue.getSecondNameHint();
                        // read ViewModel.data.getValue().countryTitle
                        countryTitle = viewModelDataGetValue.getCountryTitle();
                        // read ViewModel.data.getValue().otherEditableHouseNum
                        otherEditableHouseNum = viewModelDataGetValue.getOtherEditableHouseNum();
                        // read ViewModel.data.getValue().editableStreet
                        userStreetEditable = viewModelDataGetValue.getEditableStreet();
                        // read ViewModel.data.getValue().editableCity
                        userCityEditable = viewModelDataGetValue.getEditableCity();
                        // read ViewModel.data.getValue().middleNameHint
                        userMiddleNameHint = viewModelDataGetValue.getMiddleNameHint();
                        // read ViewModel.data.getValue().cityTitle
                        userCityTitle = viewModelDataGetValue.getCityTitle();
                        // read ViewModel.data.getValue().houseHint
                        userHouseCodeHint = viewModelDataGetValue.getHouseHint();
                        // read ViewModel.data.getValue().firstNameHint
                        userFirstNameHint = viewModelDataGetValue.getFirstNameHint();
                        // read ViewModel.data.getValue().otherCityHint
                        otherCityHint = viewModelDataGetValue.getOtherCityHint();
                        // read ViewModel.data.getValue().phoneHint
                        userPhoneHint = viewModelDataGetValue.getPhoneHint();
                        // read ViewModel.data.getValue().streetHint
                        userStreetHint = viewModelDataGetValue.getStreetHint();
                        // read ViewModel.data.getValue().otherStreetTitle
                        otherStreetTitle = viewModelDataGetValue.getOtherStreetTitle();
                        // read ViewModel.data.getValue().otherStreetHint
                        otherStreetHint = viewModelDataGetValue.getOtherStreetHint();
                    }
                }
        }
        // Uses the same mask as the read block, so views are pushed whenever values were
        // recomputed, including the null defaults.
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter compares the new text with the current one and skips an identical set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, confirmButtonText);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.ivInputCity, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.ivInputCity, otherCityHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.ivInputProvince, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.ivInputProvince, userHouseCodeHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewTitle(this.ivInputProvince, otherProvinceTitle);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.preferredCheckBox, preferredChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityTitleText, userCityTitle);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.otherEditZipCode, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.otherEditZipCode, userHouseCodeHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewTitle(this.otherEditZipCode, userZipCodeTitle);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.otherHouseNum, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewEditable(this.otherHouseNum, otherEditableHouseNum);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.otherHouseNum, userHouseCodeHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.otherStreet, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewEditable(this.otherStreet, otherEditableStreet);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.otherStreet, otherStreetHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewTitle(this.otherStreet, otherStreetTitle);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.otherUserHouseCode, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.otherUserHouseCode, userHouseCodeHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.otherUserHouseCodeSuffix, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.otherUserHouseCodeSuffix, userHouseCodeSuffixHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewTitle(this.otherZipCode, userZipCodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryTitle, countryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectCityTip, selectCity);
            // Set directly on the view instead of through an adapter, so it runs on every pass,
            // including with the transparent default of 0.
            this.tvSelectCityTip.setTextColor(selectCityTextColor);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.userCity, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewEditable(this.userCity, userCityEditable);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.userCity, userCityHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewTitle(this.userCity, userCityTitle);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.userFirstName, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.userFirstName, userFirstNameHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewTitle(this.userFirstName, userFirstNameTitle);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.userHouseCode, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.userHouseCode, userHouseCodeHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.userHouseCodeSuffix, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.userHouseCodeSuffix, userHouseCodeSuffixHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.userMiddleName, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.userMiddleName, userMiddleNameHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.userPhoneNumber, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.userPhoneNumber, userPhoneHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewTitle(this.userPhoneNumber, userPhoneTitle);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.userSecondName, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.userSecondName, userSecondNameHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewBackground(this.userStreet, bgType);
            com.jd.mca.base.JDBindingAdapter.setInputViewEditable(this.userStreet, userStreetEditable);
            com.jd.mca.base.JDBindingAdapter.setInputViewHint(this.userStreet, userStreetHint);
            com.jd.mca.base.JDBindingAdapter.setInputViewTitle(this.userStreet, userStreetTitle);
            com.jd.mca.base.JDBindingAdapter.setInputViewTitle(this.zipCode, userZipCodeTitle);
        }
        // Only invalidateAll sets 0x4, so listeners are attached after construction and not on
        // ordinary data changes; this works because the callback reads mViewModel at click time
        // rather than at bind time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(mCallback2);
            this.llSelectCity.setOnClickListener(mCallback3);
            this.setAsPreferred.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1: setAsPreferred, 2: confirmButton, 3: llSelectCity
        switch (sourceId) {
            // All three sources share one path: the clicked view is forwarded to the view model's
            // action handler, which must tell the buttons apart by the view it receives.
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                com.jd.mca.address.model.EditAddressViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // With no view model set, the click is dropped silently.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // ViewModel.action != null
                    boolean viewModelActionJavaLangObjectNull = false;
                    // The action is fetched on each click, so a handler set after binding takes
                    // effect without a rebind.
                    com.jd.mca.address.EditAddressActivity.InnerEventHandler viewModelAction = viewModel.getAction();

                    viewModelActionJavaLangObjectNull = (viewModelAction) != (null);
                    if (viewModelActionJavaLangObjectNull) {

                        // A null action likewise drops the click without error.
                        viewModelAction.onClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
