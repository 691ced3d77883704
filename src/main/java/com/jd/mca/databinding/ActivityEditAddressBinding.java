/*
 * Data-binding base for activity_edit_address. It exposes every named view of the address form,
 * plus a bindable EditAddressViewModel. The inputs come in two parallel groups: user-prefixed
 * fields with zipCode, and other-prefixed fields with otherZipCode and otherEditZipCode. Country
 * and city selectors, gender radios and the bottom confirm bar sit alongside them. Inflation and
 * binding go through ViewDataBinding with the default binding component.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jd.mca.R;
import com.jd.mca.address.model.EditAddressViewModel;
import com.jd.mca.widget.JDInputView;
import com.jd.mca.widget.JDInputZipCodeView;
import com.jd.mca.widget.JDTitleView;

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressBottomBar;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RadioButton genderFemale;

  @NonNull
  public final RadioGroup genderLayout;

  @NonNull
  public final RadioButton genderMale;

  @NonNull
  public final TextView houseInputTitle;

  @NonNull
  public final TextView inputTitle;

  /**
   * Despite the iv prefix, this field and ivInputProvince are JDInputView inputs, while
   * ivSelectCityIcon is an ImageView.
   */
  @NonNull
  public final JDInputView ivInputCity;

  @NonNull
  public final JDInputView ivInputProvince;

  @NonNull
  public final ImageView ivSelectCityIcon;

  @NonNull
  public final LinearLayout llSelectCity;

  @NonNull
  public final LinearLayout llSelectCountry;

  @NonNull
  public final ConstraintLayout nlAddressContainer;

  @NonNull
  public final LinearLayout otherAddressContainer;

  /**
   * The other group has two zip-code fields of different types: this plain JDInputView, and
   * otherZipCode as a JDInputZipCodeView.
   */
  @NonNull
  public final JDInputView otherEditZipCode;

  @NonNull
  public final ConstraintLayout otherHouseCodeLayout;

  @NonNull
  public final TextView otherHouseInputTitle;

  @NonNull
  public final JDInputView otherHouseNum;

  @NonNull
  public final JDInputView otherStreet;

  @NonNull
  public final JDInputView otherUserHouseCode;

  @NonNull
  public final JDInputView otherUserHouseCodeSuffix;

  @NonNull
  public final JDInputZipCodeView otherZipCode;

  @NonNull
  public final LinearLayout setAsPreferred;

  @NonNull
  public final JDTitleView titleLayoutBar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvSelectCityTip;

  @NonNull
  public final JDInputView userCity;

  @NonNull
  public final JDInputView userFirstName;

  @NonNull
  public final JDInputView userHouseCode;

  @NonNull
  public final JDInputView userHouseCodeSuffix;

  @NonNull
  public final JDInputView userMiddleName;

  @NonNull
  public final JDInputView userPhoneNumber;

  @NonNull
  public final JDInputView userSecondName;

  @NonNull
  public final JDInputView userStreet;

  @NonNull
  public final JDInputZipCodeView zipCode;

  /**
   * Stays null, and getViewModel returns null, until a subclass stores a model through
   * setViewModel.
   */
  @Bindable
  protected EditAddressViewModel mViewModel;

  /**
   * Views are taken in the same alphabetical order as the fields are declared. Many neighbours
   * share a type, so a positional swap would still compile. For example, swapping otherStreet and
   * otherUserHouseCode would silently bind the wrong inputs.
   */
  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressBottomBar, TextView confirmButton, RadioButton genderFemale, RadioGroup genderLayout, RadioButton genderMale, TextView houseInputTitle, TextView inputTitle, JDInputView ivInputCity, JDInputView ivInputProvince, ImageView ivSelectCityIcon, LinearLayout llSelectCity, LinearLayout llSelectCountry, ConstraintLayout nlAddressContainer, LinearLayout otherAddressContainer, JDInputView otherEditZipCode, ConstraintLayout otherHouseCodeLayout, TextView otherHouseInputTitle, JDInputView otherHouseNum, JDInputView otherStreet, JDInputView otherUserHouseCode, JDInputView otherUserHouseCodeSuffix, JDInputZipCodeView otherZipCode, LinearLayout setAsPreferred, JDTitleView titleLayoutBar, TextView tvCountry, TextView tvCountryTitle, TextView tvSelectCityTip, JDInputView userCity, JDInputView userFirstName, JDInputView userHouseCode, JDInputView userHouseCodeSuffix, JDInputView userMiddleName, JDInputView userPhoneNumber, JDInputView userSecondName, JDInputView userStreet, JDInputZipCodeView zipCode) {
    // The binding component, root and local field count go to ViewDataBinding first; the view
    // fields are assigned after.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBottomBar = addressBottomBar;
    this.confirmButton = confirmButton;
    this.genderFemale = genderFemale;
    this.genderLayout = genderLayout;
    this.genderMale = genderMale;
    this.houseInputTitle = houseInputTitle;
    this.inputTitle = inputTitle;
    this.ivInputCity = ivInputCity;
    this.ivInputProvince = ivInputProvince;
    this.ivSelectCityIcon = ivSelectCityIcon;
    this.llSelectCity = llSelectCity;
    this.llSelectCountry = llSelectCountry;
    this.nlAddressContainer = nlAddressContainer;
    this.otherAddressContainer = otherAddressContainer;
    this.otherEditZipCode = otherEditZipCode;
    this.otherHouseCodeLayout = otherHouseCodeLayout;
    this.otherHouseInputTitle = otherHouseInputTitle;
    this.otherHouseNum = otherHouseNum;
    this.otherStreet = otherStreet;
    this.otherUserHouseCode = otherUserHouseCode;
    this.otherUserHouseCodeSuffix = otherUserHouseCodeSuffix;
    this.otherZipCode = otherZipCode;
    this.setAsPreferred = setAsPreferred;
    this.titleLayoutBar = titleLayoutBar;
    this.tvCountry = tvCountry;
    this.tvCountryTitle = tvCountryTitle;
    this.tvSelectCityTip = tvSelectCityTip;
    this.userCity = userCity;
    this.userFirstName = userFirstName;
    this.userHouseCode = userHouseCode;
    this.userHouseCodeSuffix = userHouseCodeSuffix;
    this.userMiddleName = userMiddleName;
    this.userPhoneNumber = userPhoneNumber;
    this.userSecondName = userSecondName;
    this.userStreet = userStreet;
    this.zipCode = zipCode;
  }

  /**
   * Implemented by subclasses, which also keep mViewModel current for getViewModel.
   */
  public abstract void setViewModel(@Nullable EditAddressViewModel viewModel);

  @Nullable
  public EditAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id is fixed, so the returned binding always matches activity_edit_address.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, for use as an activity's whole content.
    return inflate(inflater, null, false);
  }

  public static ActivityEditAddressBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_edit_address for the cast to this type to
    // hold.
    return (ActivityEditAddressBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_edit_address);
  }
}
