/*
 * Creates a new delivery address or edits an existing one, then sends it to the address service.
 * initView builds addressBody from the intent and waits for the country popup's nation list; only
 * then does initLayout set up the views, install the InnerEventHandler as viewModel.action and
 * wire both input branches. The Netherlands branch turns zip code plus house number into a GIS
 * lookup that fills street and city. Other countries turn a zip code into a city list for the city
 * popup. Every listener writes into addressBody, which is what gets submitted, and calls
 * checkConfirmClickable, while viewModel.data holds the values bound to the layout.
 */
package com.jd.mca.address

import android.app.Activity
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import com.jd.mca.R
import com.jd.mca.address.model.AddressEditBody
import com.jd.mca.address.model.CityEntity
import com.jd.mca.address.model.CountryEntity
import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.address.model.EditAddressViewModel
import com.jd.mca.address.model.GisBody
import com.jd.mca.address.model.GisEntity
import com.jd.mca.address.model.IAddressService
import com.jd.mca.address.model.InnerEditAddressEntity
import com.jd.mca.address.model.NationItemEntity
import com.jd.mca.address.widget.AddressCountryEngine
import com.jd.mca.address.widget.CityPopupWindow
import com.jd.mca.address.widget.CountryPopupWindow
import com.jd.mca.address.widget.HoseCodeInputFilter
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.base.JDPageStatus
import com.jd.mca.base.monitorSoftKeyBoard
import com.jd.mca.databinding.ActivityEditAddressBinding
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TextInputFilter
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import java.util.ArrayList
import java.util.regex.Pattern

class EditAddressActivity : BaseActivity<ActivityEditAddressBinding>(ActivityEditAddressBinding::inflate) {

    /**
     * Matches exactly one letter from the listed set, in either case. initNlView tests the last
     * character of the house-number input with it. For example, "12b" is split into houseNum "12"
     * and houseNumLetter "b", while "12e" stays whole, because "e" is not in the set.
     */
    private val charPattern by lazy {
        Pattern.compile("^[abcdfghjklmnprstvxyzABCDFGHJKLMNPRSTVXYZ]$")
    }

    /**
     * Marker county code. switchCity treats it like the localized "other" county and shows the
     * free-text city input. The submit paths treat it like an empty county code and call
     * resetThirdAddressParams. It is also stored in initCountyCode whenever the user edits a
     * non-Netherlands zip code.
     */
    private val OTHER_COUNTY_CODE = "000000"

    /**
     * Four digits followed by two letters: "1234AB" matches, but "1234A" and "12345A" do not. The
     * zipCode validator applies it only when the address's isoCode is the Netherlands.
     */
    val zipCodePattern by lazy {
        Pattern.compile("^[0-9]{4}[a-zA-Z]{2}$")
    }

    // cc
    private val cityColorTip by lazy {
        // Used as the city color while the city shows a placeholder. switchCity and a successful
        // GIS lookup change it to cityColorContent.
        ContextCompat.getColor(this, R.color.text_cc)
    }

    // 33
    private val cityColorContent by lazy {
        ContextCompat.getColor(this, R.color.text_33)
    }

    /**
     * data holds the bound display state and action holds the InnerEventHandler. action is null
     * until initLayout assigns it, so every `action?.` call made before then does nothing.
     */
    val viewModel by viewModels<EditAddressViewModel>()
    /**
     * Becomes true only after a create or edit request returns data. onDestroy reports the
     * "is_break" flag as the opposite of this value.
     */
    private var confirmSuccess = false

    /**
     * Handles a pick from the city popup. autoFocus keeps its default of true, so picking the
     * "other" entry focuses the free-text city input and opens the keyboard.
     */
    private fun onCityChanged(cityEntity: CityEntity) {
        switchCity(cityEntity)
    }

    private fun onCountryChanged(countryEntity: CountryEntity) {
        // clear() must run before switchCountry. clear() replaces addressBody, and switchCountry
        // then writes the new country's iso, nation and gis codes into that fresh body; in the
        // reverse order those writes would be lost.
        clear()
        initCountyCode = countryEntity.countryCode
        switchCountry(countryEntity)
    }

    /**
     * Looked up by id. checkConfirmClickable sets its enabled state from addressBody.isValid, and
     * initLayout sets its starting state.
     */
    val confirmButton by lazy {
        findViewById<View>(R.id.confirmButton)
    }

    /**
     * Assigned only in the onNationReady callback in initView.
     */
    lateinit var countryList: List<CountryEntity>

    /**
     * The request body sent by the create and edit calls. Field listeners mutate it in place, and
     * clear() replaces it with a new object that keeps only id and isDefault.
     */
    lateinit var addressBody: AddressEditBody
    /**
     * The selected country. It is first set in the onNationReady callback and afterwards only by
     * switchCountry. Its resource ids supply titles, hints and the postcode length rule.
     */
    lateinit var country: CountryEntity
    /**
     * The county code and name of the loaded address. onCountryChanged and the zip-code listeners
     * overwrite the code. queryCityByZipCode branches on whether it is empty, and initNlView
     * enables free city entry only when it is empty for an existing address.
     */
    var initCountyCode = ""
    var initCountyName = ""

    /**
     * A single instance is reused for every GIS query; queryAddressByZipCode overwrites its four
     * fields before each request.
     */
    val gisBody by lazy { GisBody() }
    /**
     * Shared loading state. queryAddressByZipCode and both submit methods return early while
     * isLoading, so none of them starts a second request while one is in flight.
     */
    val pageStatus by lazy { JDPageStatus() }
    /**
     * Created on first use. The country-choice subscription is bound to the activity through
     * autoDispose before the window is returned. initView first touches it through onNationReady.
     */
    private val countryPopupWindow by lazy {
        with(CountryPopupWindow(this)) {
            onChooseCountry()
                .to(RxUtil.autoDispose(this@EditAddressActivity))
                .subscribe(::onCountryChanged)
            this
        }
    }

    /**
     * Built the same way as countryPopupWindow: every city choice goes to onCityChanged. clear(),
     * clearCity and queryCityByZipCode feed it data.
     */
    private val cityPopupWindow by lazy {
        with(CityPopupWindow(this)) {
            onChooseCity()
                .to(RxUtil.autoDispose(this@EditAddressActivity))
                .subscribe(::onCityChanged)
            this
        }
    }

    /**
     * Reads "TAG_DATA" and "TAG_KEYWORD" from the intent. A DeliveryAddressEntity means edit mode:
     * every field is copied, null strings become "", position falls back to "0,0", and zipCode
     * joins code and letter (for example "1234" + "AB" gives "1234AB"). Any other extra gives a
     * blank body whose isDefault is 1 when the flag is set and 0 otherwise. In edit mode the set
     * flag gives isDefault 0; otherwise the entity's own value is kept.
     */
    private fun initAddressEntity() {
        val tempData = intent.getSerializableExtra("TAG_DATA")
        val tempDefault = intent.getBooleanExtra("TAG_KEYWORD", false)

        addressBody = if (tempData is DeliveryAddressEntity) {
            val isDefault = if (tempDefault) {
                0
            } else {
                tempData.isDefault
            }
            // These two values let queryCityByZipCode restore the saved county once the city list
            // has loaded.
            initCountyName = tempData.districtName.orEmpty()
            initCountyCode = tempData.district.orEmpty()
            AddressEditBody(
                id = tempData.id,
                mobile = tempData.mobile.orEmpty(),
                firstName = tempData.firstName.orEmpty(),
                prefix = tempData.prefix.orEmpty(),
                lastName = tempData.lastName.orEmpty(),
                gender = tempData.gender,
                nationCode = tempData.nation.orEmpty(),
                nationName = tempData.nationName.orEmpty(),
                provinceCode = tempData.province.orEmpty(),
                provinceName = tempData.provinceName.orEmpty(),
                cityCode = tempData.city.orEmpty(),
                cityName = tempData.cityName.orEmpty(),
                countyCode = tempData.district.orEmpty(),
                countyName = tempData.districtName.orEmpty(),
                townCode = tempData.town.orEmpty(),
                townName = tempData.townName.orEmpty(),
                postalCode = tempData.postalCode.orEmpty(),
                postalLetter = tempData.postalLetter.orEmpty(),
                houseNum = tempData.doorCode.orEmpty(),
                houseNumLetter = tempData.doorLetter.orEmpty(),
                houseNumSuffix = tempData.doorEpt.orEmpty(),
                isDefault = isDefault,
                position = if (tempData.position.isNullOrEmpty()) "0,0" else tempData.position,
                gisCode = tempData.gisCode.orEmpty(),
                zipCode = tempData.postalCode.orEmpty() + tempData.postalLetter.orEmpty()
            )
        } else {
            AddressEditBody(
                isDefault = if (tempDefault) {
                    1
                } else {
                    0
                }
            )
        }
    }

    /**
     * addressBody must exist before anything else reads it, so it is built first. The loading
     * indicator stays up until the country popup emits the nation list. initLayout runs only
     * inside that callback, so the lateinit country, countryList and viewModel.action are all set
     * by that single emission.
     */
    override fun initView() {
        super.initView()

        initAddressEntity()

        showLoading()

        countryPopupWindow.onNationReady()
            .to(RxUtil.autoDispose(this@EditAddressActivity))
            .subscribe {
                dismissLoading()
                countryList = it
                // Matches on the saved gisCode. When no country has that code, the default country
                // from AddressCountryEngine is used.
                country = countryList.find { country -> country.gisCode == addressBody.gisCode }
                    ?: AddressCountryEngine.getDefaultCountry()

                initLayout()
            }
    }

    private val databinding by lazy { mBinding }

    // Clears county code and position; empty city and province fields fall back to the country
    private fun resetThirdAddressParams() {
        // Called only from the two submit paths, and only when countyCode is OTHER_COUNTY_CODE or
        // empty. For example, an empty cityName becomes country.countryName, while a city name the
        // user typed is kept.
        addressBody.countyCode = ""
        addressBody.position = ""

        addressBody.cityName = addressBody.cityName.ifEmpty { country.countryName }
        addressBody.cityCode = addressBody.cityCode.ifEmpty { country.gisCode }

        addressBody.provinceName = addressBody.provinceName.ifEmpty { country.countryName }
        addressBody.provinceCode = addressBody.provinceCode.ifEmpty { country.gisCode }
    }

    /**
     * Clears both the bound street and city values and the two NL edit texts.
     * queryAddressByZipCode runs it after the no-match dialog, just before turning on manual
     * entry.
     */
    private fun clearNLStreetAndCityView() {
        viewModel.data.value?.street = ""
        viewModel.data.value?.city = ""
        databinding.userCity.editText.setText("")
        databinding.userStreet.editText.setText("")
    }

    /**
     * Editable state is stored as the strings "1" and "0" in viewModel.data, where the layout and
     * initNlView's background choice read it. The enabled branch changes only the city field's
     * hint and background. The disabled branch sets the NL hint and a gray background on both
     * street and city. In both cases the two inputs' editable state follows the flag.
     */
    private fun setCityEditEnable(enable: Boolean) {
        if (enable) {
            viewModel.data.value?.editableStreet = "1"
            viewModel.data.value?.editableCity = "1"
            viewModel.data.value?.streetHint = getString(R.string.address_enter_street_hint)
            viewModel.data.value?.cityNameHint = getString(R.string.address_enter_city_hint)

            with(databinding.userCity.editText) {
                hint = getString(R.string.address_enter_city_hint)
                setBackgroundColor(0xFFFFFF)
            }
        } else {
            viewModel.data.value?.editableStreet = "0"
            viewModel.data.value?.editableCity = "0"
            viewModel.data.value?.streetHint = getString(R.string.address_city_hint_nl)
            viewModel.data.value?.cityNameHint = getString(R.string.address_city_hint_nl)

            with(databinding.userStreet.editText) {
                hint = getString(R.string.address_city_hint_nl)
                setBackgroundColor(ContextCompat.getColor(this@EditAddressActivity, R.color.color_F8F8F8))
            }

            with(databinding.userCity.editText) {
                hint = getString(R.string.address_city_hint_nl)
                setBackgroundColor(ContextCompat.getColor(this@EditAddressActivity, R.color.color_F8F8F8))
            }
        }
        databinding.userStreet.setEditable(enable)
        databinding.userCity.setEditable(enable)
    }

    /**
     * Runs with true after a GIS no-match and with false after a GIS match. With true, countyCode
     * becomes OTHER_COUNTY_CODE, so submit later runs resetThirdAddressParams on this body.
     */
    private fun setNLStreetAndCityEnabled(enable: Boolean) {
        setCityEditEnable(enable)

        // 当荷兰的街道和城市可编辑时，要将省份和城市信息重置
        if (enable) {
            addressBody.provinceCode = country.gisCode
            addressBody.provinceName = country.countryName
            addressBody.cityCode = country.gisCode
            addressBody.countyCode = OTHER_COUNTY_CODE
            addressBody.position = "0,0"
        }
    }

    /**
     * Empties every name, phone, zip, house, street, city and province input for both branches and
     * unchecks gender. addressBody is then rebuilt with only id and isDefault, so an edit still
     * updates the same address. Finally the city popup is reset.
     */
    private fun clear() {
        databinding.run {
            genderLayout.clearCheck()
            userFirstName.setInputValue("", false)
            userMiddleName.setInputValue("", false)
            userSecondName.setInputValue("", false)
            userPhoneNumber.setInputValue("", false)
            zipCode.setInputValue("")
            userHouseCode.setInputValue("", false)
            userHouseCodeSuffix.setInputValue("", false)
            userStreet.setInputValue("", false)
            userCity.setInputValue("", false)
            otherStreet.setInputValue("", false)
            otherHouseNum.setInputValue("", false)
            otherZipCode.setInputValue("")
            otherUserHouseCode.setInputValue("", false)
            otherUserHouseCodeSuffix.setInputValue("", false)
            ivInputCity.setInputValue("", false)
            otherEditZipCode.setInputValue("", false)
            ivInputProvince.setInputValue("", false)
        }

        // action is only non-null after initLayout. The city is cleared before addressBody is
        // replaced.
        viewModel.action?.clearCity()

        val id = addressBody.id
        val isDefault = addressBody.isDefault
        addressBody = AddressEditBody(id = id, isDefault = isDefault)

        cityPopupWindow.reset()
    }

    /**
     * manual is false only for the first call from initLayout. That call skips overwriting the
     * city hint, city color and street hint, so the values restored in the initial
     * InnerEditAddressEntity stay.
     */
    private fun switchCountry(countryEntity: CountryEntity, manual: Boolean = true) {
        country = countryEntity

        // isNew selects the free-text zip and province inputs instead of otherHouseNum and
        // otherZipCode. France and Germany also get otherHouseCodeLayout.
        val isNew = AddressUtil.isNewCountry(country.isoCode)
        val needExtraAddress = country.isoCode == DefaultNationEntity.France.isoCode ||
                country.isoCode == DefaultNationEntity.Germany.isoCode //FR DE 多出一个地址选项

        val country = country

        databinding.tvCountry.text = country.countryName
        // The NL container and the container for other countries are shown exclusively: exactly
        // one of them is visible after this call.
        databinding.nlAddressContainer.visibility = if (this.country.isoCode == DefaultNationEntity.Netherlands.isoCode)
            View.VISIBLE
        else
            View.GONE
        databinding.otherAddressContainer.visibility = if (this.country.isoCode == DefaultNationEntity.Netherlands.isoCode)
            View.GONE
        else
            View.VISIBLE

        databinding.otherEditZipCode.visibility = if (isNew)
            View.VISIBLE
        else
            View.GONE
        databinding.ivInputProvince.visibility = if (isNew)
            View.VISIBLE
        else
            View.GONE
        databinding.otherHouseNum.visibility = if (isNew)
            View.GONE
        else
            View.VISIBLE
        databinding.otherZipCode.visibility = if (isNew)
            View.GONE
        else
            View.VISIBLE
        databinding.otherHouseCodeLayout.visibility = if (needExtraAddress)
            View.VISIBLE
        else
            View.GONE

        // This assignment comes after the isNew one, so otherHouseNum's final visibility depends
        // on needExtraAddress alone.
        databinding.otherHouseNum.visibility = if (needExtraAddress)
            View.GONE
        else
            View.VISIBLE

        // Titles and hints come from the country's string resources, so each country switch
        // refreshes them.
        viewModel.data.value?.zipCodeTitle = getString(country.postCodeTitle)
        viewModel.data.value?.cityTitle = getString(country.cityTitle)
        viewModel.data.value?.houseHint = getString(country.houseNumHint)
        viewModel.data.value?.otherCityHint = getString(R.string.address_enter_city_hint)

        viewModel.data.value?.otherStreetTitle = getString(country.addressTitle)
        viewModel.data.value?.otherStreetHint = getString(country.streetHint)
        if (manual) {
            viewModel.data.value?.cityNameHint = getString(country.cityHint)

            viewModel.data.value?.cityColor = cityColorTip
            viewModel.data.value?.streetHint = getString(country.streetHint)
        }
        // re-emit so observers pick up the changes
        viewModel.data.value = viewModel.data.value

        // The phone and zip inputs receive the new country. addressBody's country fields are
        // written last; after a manual switch, that body is the fresh one created by clear().
        databinding.userPhoneNumber.changeNation(country.countryCode)
        databinding.zipCode.setCountry(country.isoCode)

        databinding.otherZipCode.setCountry(country.isoCode)
        databinding.tvSelectCityTip.hint = getString(this.country.postCodeNullTip)

        addressBody.isoCode = country.isoCode
        addressBody.nationName = country.countryName
        addressBody.nationCode = country.countryCode
        addressBody.gisCode = country.gisCode

        databinding.otherHouseNum.setTextSize(15f)
    }

    /**
     * A city counts as "other" when its name equals the localized "other" string or its code is
     * OTHER_COUNTY_CODE. In that case the free-text city input is shown and, when autoFocus is
     * set, focused, with the keyboard requested 100 ms later. For any other city the input is
     * hidden and emptied.
     */
    private fun switchCity(cityEntity: CityEntity, autoFocus: Boolean = true) {
        val et = databinding.ivInputCity.editText

        if (cityEntity.countyName == getString(R.string.address_city_other) || cityEntity.countyCode == OTHER_COUNTY_CODE) {
            databinding.ivInputCity.visibility = View.VISIBLE
            if (autoFocus) {
                with(et) {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
                databinding.ivInputCity.postDelayed({
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(et, 0)
                }, 100)
            }
        } else {
            databinding.ivInputCity.visibility = View.GONE
            databinding.ivInputCity.setInputValue("", false)
        }
        viewModel.data.value?.city = cityEntity.countyName.orEmpty()
        viewModel.data.value?.cityColor = cityColorContent
        // re-emit so observers pick up the changes
        viewModel.data.value = viewModel.data.value

        // Only non-null entity fields overwrite addressBody; a null field keeps the value already
        // there.
        addressBody.provinceCode = cityEntity.provinceCode ?: addressBody.provinceCode
        addressBody.provinceName = cityEntity.provinceName ?: addressBody.provinceName
        addressBody.cityCode = cityEntity.cityCode ?: addressBody.cityCode
        addressBody.cityName = cityEntity.cityName ?: addressBody.cityName
        addressBody.countyCode = cityEntity.countyCode ?: addressBody.countyCode
        // For the "other" entry the county name is the trimmed free text, or "others" when that
        // text is empty. For example, typing " Haarlem " stores "Haarlem". Any other entry uses
        // its own countyName, or keeps the old one when that is null.
        addressBody.countyName = if (getString(R.string.address_city_other) == cityEntity.countyName) {
            if (et.text.toString().trim().isEmpty()) {
                "others"
            } else {
                et.text.toString().trim()
            }

        } else {
            cityEntity.countyName ?: addressBody.countyName
        }

        addressBody.townCode = cityEntity.townCode ?: addressBody.townCode

        // For countries other than the Netherlands, the province text input mirrors the chosen
        // province.
        if (country.isoCode != DefaultNationEntity.Netherlands.isoCode) {
            databinding.ivInputProvince.setInputValue(addressBody.provinceName)
        }

        // Position is written only when both coordinates are present, in the form
        // "longitude,latitude". For example, longitude 4.9 and latitude 52.37 give "4.9,52.37".
        if (cityEntity.latitude != null && cityEntity.longitude != null) {
            addressBody.position = cityEntity.longitude.toString() + "," + cityEntity.latitude
        }

        viewModel.action?.checkConfirmClickable()
    }

    /**
     * False until initLayout finishes: immediately for a new address, 500 ms later for an edit.
     * queryAddressByZipCode returns while it is false, so restoring a saved zip code and house
     * number does not start a GIS lookup.
     */
    private var isEditInit = false
    /**
     * Sets up the Netherlands inputs. The GIS lookup is driven from the house-number validator. A
     * non-empty house number calls queryAddressByZipCode, which returns early while its
     * preconditions are unmet, and refreshes the confirm state. An empty one calls cleanGisInfo
     * and returns the fill-house-number error.
     */
    private fun initNlView() {
        with(databinding.userHouseCode) {
            setError {
                val error = if (TextUtils.isEmpty(it)) {
                    getString(R.string.address_fill_house_num_hint)
                } else {
                    ""
                }
                if (error.isEmpty()) {
                    viewModel.action?.queryAddressByZipCode(this)
                    viewModel.action?.checkConfirmClickable()
                } else {
                    viewModel.action?.cleanGisInfo()
                }
                error
            }
            setInputValue(addressBody.houseNum + addressBody.houseNumLetter)
            // Splits the text into number and letter. Empty input clears both. Otherwise the last
            // character goes to houseNumLetter only when it matches charPattern. For example, "7a"
            // gives houseNum "7" and letter "a", and "17" gives houseNum "17" with an empty
            // letter.
            setTextChangedListener {
                if (it.isEmpty()) {
                    addressBody.houseNum = ""
                    addressBody.houseNumLetter = ""
                } else {
                    val tempLetter = it.substring(it.length - 1)
                    if (charPattern.matcher(tempLetter).matches()) {
                        val tempCode = it.substring(0, it.length - 1)
                        addressBody.houseNum = tempCode
                        addressBody.houseNumLetter = tempLetter
                    } else {
                        addressBody.houseNum = it
                        addressBody.houseNumLetter = ""
                    }
                }
            }

            with(editText) {
                inputType = InputType.TYPE_CLASS_TEXT
                // At most 7 characters, further limited by HoseCodeInputFilter.
                filters = arrayOf(LengthFilter(7), HoseCodeInputFilter())
                setSingleLine()
            }
        }

        with(databinding.userHouseCodeSuffix) {
            // The suffix is optional, so the validator always returns no error; it only refreshes
            // the confirm state.
            setError {
                viewModel.action?.checkConfirmClickable()
                ""
            }
            setInputValue(addressBody.houseNumSuffix)
            setTextChangedListener {
                addressBody.houseNumSuffix = it
            }

            with(editText) {
                inputType = InputType.TYPE_CLASS_TEXT
                imeOptions = EditorInfo.IME_ACTION_DONE
                // At most 15 characters. The TextInputFilter pattern matches only text with no
                // characters in the range U+4E00–U+9FA5; the same pattern is used on most address
                // inputs below.
                filters = arrayOf(LengthFilter(15), TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""))
                setSingleLine()
            }
        }

        with(databinding.zipCode) {
            // For the Netherlands, an empty value returns the fill-zip message and a value not
            // matching zipCodePattern returns the format error. For any other country, the trimmed
            // value must be non-empty and at least postCodeLength long.
            setError {
                if (addressBody.isoCode == DefaultNationEntity.Netherlands.isoCode) {
                    if (TextUtils.isEmpty(it)) {
                        context.getString(R.string.address_fill_zip)
                    } else if (!zipCodePattern.matcher(it).matches()) {
                        context.getString(R.string.address_postcode_error_tip)
                    } else {
                        ""
                    }
                } else if (it.trim().isNotEmpty() && it.trim().length >= country.postCodeLength) {
                    ""
                } else {
                    context.getString(country.postCodeNullTip)
                }
            }
            setInputValue(addressBody.postalCode + addressBody.postalLetter)
            // Acts only for the Netherlands. With 6 or more characters the first four become
            // postalCode and the rest postalLetter ("1234AB" gives "1234" and "AB"), and a GIS
            // lookup is attempted. Shorter input is split with take and drop, so "12" gives "12"
            // and "". GIS info is then cleared and the street and city display is reset to
            // non-editable and empty.
            setTextChangedListener {
                if (addressBody.isoCode == DefaultNationEntity.Netherlands.isoCode) {
                    if (it.length >= 6) {
                        addressBody.zipCode = it
                        addressBody.postalCode = it.substring(0, 4)
                        addressBody.postalLetter = it.substring(4)
                        viewModel.action?.queryAddressByZipCode(this)
                    } else {
                        addressBody.zipCode = it
                        addressBody.postalCode = it.take(4)
                        addressBody.postalLetter = it.drop(4)
                        viewModel.action?.cleanGisInfo()

                        with(viewModel.data.value) {
                            this?.editableStreet = "0"
                            this?.editableCity = "0"
                            this?.city = ""
                            this?.street = ""
                            this?.streetHint = context.getString(R.string.address_street_hint_nl)
                            this?.cityNameHint = context.getString(R.string.address_city_hint_nl)
                        }
                    }
                }
            }
        }

        // Free street and city entry starts enabled only when editing an existing address whose
        // loaded county code is empty.
        setCityEditEnable(addressBody.id > 0 && initCountyCode == "")

        // The NL street is stored in addressBody.townName. It is required and must not contain
        // emoji.
        with(databinding.userStreet) {
            setError {
                if (it.trim().isEmpty()) {
                    getString(R.string.address_enter_street_hint)
                } else if (CommonUtil.checkEmoji(it)) {
                    getString(R.string.address_enter_street_hint_error)
                } else {
                    ""
                }
            }

            with(editText) {
                setTextColor(ContextCompat.getColor(this@EditAddressActivity, R.color.text_99))
                // The background is chosen once, from the editableStreet flag at setup time; later
                // changes go through setCityEditEnable.
                setBackgroundColor(
                    ContextCompat.getColor(
                        this@EditAddressActivity,
                        if (viewModel.data.value?.editableStreet == "0") R.color.color_F8F8F8 else R.color.white_alpha90
                    )
                )

                filters = arrayOf(TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""), LengthFilter(100))
                setSingleLine()
            }

            with(findViewById<View>(R.id.inputLine)) {
                setBackgroundColor(ContextCompat.getColor(this@EditAddressActivity, R.color.color_EBEBEB))
            }

            findViewById<View>(R.id.inputButton).visibility = View.GONE
            setTextChangedListener {
                addressBody.townName = it
                viewModel.action?.checkConfirmClickable()
            }
            setInputValue(addressBody.townName)
        }

        with(databinding.userCity) {
            setError {
                if (it.trim().isEmpty()) {
                    getString(R.string.address_enter_city_hint)
                } else if (CommonUtil.checkEmoji(it)) {
                    getString(R.string.address_enter_city_hint_error)
                } else {
                    ""
                }
            }

            with(editText) {
                setTextColor(ContextCompat.getColor(this@EditAddressActivity, R.color.text_99))
                setBackgroundColor(
                    ContextCompat.getColor(
                        this@EditAddressActivity,
                        if (viewModel.data.value?.editableStreet == "0") R.color.color_F8F8F8 else R.color.white_alpha90
                    )
                )

                // City text is capped at 30 characters; the street is capped at 100.
                filters = arrayOf(TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""), LengthFilter(30))
                setSingleLine()
            }

            with(findViewById<View>(R.id.inputLine)) {
                setBackgroundColor(ContextCompat.getColor(this@EditAddressActivity, R.color.color_EBEBEB))
            }

            setTextChangedListener {
                // The visibility guard means the city and county names are written only while the
                // NL city input is visible.
                if (databinding.userCity.isVisible) {
                    addressBody.cityName = it
                    addressBody.countyName = it
                    viewModel.action?.checkConfirmClickable()
                }
            }
            setInputValue(addressBody.cityName)
            findViewById<View>(R.id.inputButton).visibility = View.GONE
        }
    }


    /**
     * Sets up the inputs for countries other than the Netherlands. otherStreet writes the same
     * townName field as the NL street. Because switchCountry shows only one container, only one of
     * the two is in use at a time.
     */
    private fun initOtherView() {

        with(databinding.otherStreet) {
            setError {
                if (it.trim().isEmpty()) {
                    getString(R.string.address_fill_street_hint)
                } else if (CommonUtil.checkEmoji(it)) {
                    getString(R.string.address_fill_street_error)
                } else {
                    ""
                }
            }
            setInputValue(addressBody.townName)
            setTextChangedListener {
                addressBody.townName = it
                viewModel.action?.checkConfirmClickable()
            }

            with(editText) {
                inputType = InputType.TYPE_CLASS_TEXT
                // Removes any existing LengthFilter, keeps the other existing filters, then
                // appends a 100-character cap and the character filter.
                filters = filters.filterNot { it is LengthFilter }
                    .plus(LengthFilter(100))
                    .plus(TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""))
                    .toTypedArray()
                updateLayoutParams<ViewGroup.LayoutParams> {
                    height = SystemUtil.dip2px(this@EditAddressActivity, 42f)
                }
            }
        }

        with(databinding.otherEditZipCode) {
            // Reacts only to focus loss: skipInitialValue drops the current focus state and the
            // filter keeps only false events. Each loss marks the county as OTHER, stores the zip,
            // clears countyCode, shows the city selector with the country's tip, and queries
            // cities when the zip is not empty.
            editText.focusChanges().skipInitialValue()
                .filter { !it }
                .to(RxUtil.autoDispose(this@EditAddressActivity))
                .subscribe {
                    val zipCode = databinding.otherEditZipCode.editText.text.toString().trim()
                    initCountyCode = OTHER_COUNTY_CODE

                    addressBody.postalCode = zipCode
                    addressBody.zipCode = zipCode
                    addressBody.countyCode = ""
                    databinding.llSelectCity.visibility = View.VISIBLE
                    databinding.tvSelectCityTip.hint =
                        databinding.otherEditZipCode.context.getString(country.postCodeNullTip)
                    databinding.tvSelectCityTip.text = ""

                    if (zipCode.isNotEmpty()) {
                        viewModel.action?.queryCityByZipCode(this, false)
                    }
                }

            // Both the empty case and the emoji case return the same message.
            setError {
                if (it.trim().isEmpty()) {
                    getString(R.string.address_street_hint_nl)
                } else if (CommonUtil.checkEmoji(it)) {
                    getString(R.string.address_street_hint_nl)
                } else {
                    ""
                }
            }

            setInputValue(addressBody.postalCode)

            with(editText) {
                imeOptions = EditorInfo.IME_ACTION_DONE
                inputType = InputType.TYPE_CLASS_TEXT
                filters = filters.filterNot { it is LengthFilter }
                    .plus(LengthFilter(35))
                    .plus(TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""))
                    .toTypedArray()
                updateLayoutParams<ViewGroup.LayoutParams> {
                    height = SystemUtil.dip2px(this@EditAddressActivity, 42f)
                }
            }

        }

        // The house number is required and limited to 8 characters. Both the validator and the
        // text listener refresh the confirm state.
        with(databinding.otherUserHouseCode) {
            setError {
                viewModel.action?.checkConfirmClickable()
                if (TextUtils.isEmpty(it.trim())) getString(R.string.address_fill_house_num_hint) else ""
            }
            setInputValue(addressBody.houseNum)
            setTextChangedListener {
                addressBody.houseNum = it
                viewModel.action?.checkConfirmClickable()
            }
            with(editText) {
                inputType = InputType.TYPE_CLASS_TEXT
                filters = arrayOf(LengthFilter(8), TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""))
            }
        }

        with(databinding.otherUserHouseCodeSuffix) {
            setError {
                viewModel.action?.checkConfirmClickable()
                ""
            }
            setInputValue(addressBody.houseNumSuffix)
            setTextChangedListener {
                addressBody.houseNumSuffix = it
            }
            with(editText) {
                inputType = InputType.TYPE_CLASS_TEXT
                imeOptions = EditorInfo.IME_ACTION_DONE
                filters = arrayOf(LengthFilter(15), TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""))
            }
        }

        // Optional house number: the only error is emoji inside non-empty text.
        with(databinding.otherHouseNum) {
            setError {
                if (it.trim().isNotEmpty() && CommonUtil.checkEmoji(it)) {
                    getString(R.string.address_fill_house_num_error)
                } else {
                    ""
                }
            }
            setInputValue(addressBody.houseNum)
            setTextChangedListener {
                addressBody.houseNum = it
                viewModel.action?.checkConfirmClickable()
            }

            with(editText) {
                inputType = InputType.TYPE_CLASS_TEXT
                filters = filters.filterNot { it is LengthFilter }
                    .plus(LengthFilter(35))
                    .plus(LengthFilter(35))
                    .plus(TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""))
                    .toTypedArray()
                updateLayoutParams<ViewGroup.LayoutParams> {
                    height = SystemUtil.dip2px(this@EditAddressActivity, 42f)
                }
            }
        }

        with(databinding.otherZipCode) {
            // Requires trimmed, non-empty text whose length is at least the country's
            // postCodeLength.
            setError {
                if (it.trim().isNotEmpty() && it.length >= country.postCodeLength) {
                    ""
                } else {
                    context.getString(country.postCodeNullTip)
                }
            }
            setInputValue(addressBody.postalCode)
            // Every edit drops the previous county and city choice. For example, with
            // postCodeLength 5, "7501" clears the city list and "75015" queries the cities for
            // that zip.
            setTextChangedListener {
                initCountyCode = OTHER_COUNTY_CODE

                addressBody.postalCode = it
                addressBody.zipCode = it
                addressBody.countyCode = ""
                databinding.llSelectCity.visibility = View.VISIBLE
                databinding.tvSelectCityTip.hint = context.getString(country.postCodeNullTip)
                databinding.tvSelectCityTip.text = ""

                if (it.length >= country.postCodeLength) {
                    viewModel.action?.queryCityByZipCode(this, false)
                } else {
                    viewModel.action?.clearCity()
                    viewModel.action?.checkConfirmClickable()
                }
            }
            // Runs once at setup, when a saved address outside the Netherlands already has a
            // postal code. isFirst is true, so the response restores the saved county instead of
            // prompting for a new one.
            if (country.isoCode != DefaultNationEntity.Netherlands.isoCode && addressBody.postalCode.isNotEmpty()) {
                viewModel.action?.queryCityByZipCode(this, true)
            }
        }

        // Free-text county for the "other" choice. It is required and must not contain emoji. Its
        // text reaches otherCountyName and countyName only while the input is visible.
        with(databinding.ivInputCity) {
            setError {
                if (it.trim().isEmpty()) {
                    getString(R.string.address_enter_city_hint)
                } else if (CommonUtil.checkEmoji(it)) {
                    getString(R.string.address_enter_city_hint_error)
                } else {
                    ""
                }
            }

            with(editText) {
                filters = arrayOf(TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""), LengthFilter(30))
            }

            setTextChangedListener {
                if (databinding.ivInputCity.isVisible) {
                    addressBody.otherCountyName = it
                    addressBody.countyName = it
                    viewModel.action?.checkConfirmClickable()
                }
            }

            editText.setSingleLine()
        }


        // The province is free text of up to 60 characters. switchCity and GIS results also fill
        // it through setInputValue.
        with(databinding.ivInputProvince) {
            with(editText) {
                filters = arrayOf(TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""), LengthFilter(60))
            }

            setTextChangedListener {
                addressBody.provinceName = it
                viewModel.action?.checkConfirmClickable()
            }
            editText.setSingleLine()
        }
    }

    /**
     * Runs once, after country has been set. viewModel.data is filled before switchCountry so that
     * call can update the entity. action is assigned before initNlView and initOtherView, because
     * their validators and listeners call it.
     */
    private fun initLayout() {

        addInputFocusViews {
            putView(databinding.userFirstName.editText)
            putView(databinding.userMiddleName.editText)
            putView(databinding.userSecondName.editText)
            putView(databinding.userPhoneNumber.editText)
            putView(databinding.zipCode.editText)
            putView(databinding.userHouseCode.editText)
            putView(databinding.userHouseCodeSuffix.editText)
            putView(databinding.userStreet.editText)
            putView(databinding.userCity.editText)
            putView(databinding.otherStreet.editText)
            putView(databinding.otherHouseNum.editText)
            putView(databinding.ivInputCity.editText)
            putView(databinding.ivInputProvince.editText)
            putView(databinding.otherEditZipCode.editText)
            putView(databinding.otherZipCode.editText)
            putView(databinding.userHouseCode.editText)
            putView(databinding.userHouseCodeSuffix.editText)
        }

        databinding.userFirstName.editText
            .filters = arrayOf(
            TextInputFilter(baseContext, "^[A-Za-z]+$", getString(R.string.join_member_name_input_char_hint)),
        )
        databinding.userMiddleName.editText
            .filters = arrayOf(
            TextInputFilter(baseContext, "^[A-Za-z]+$", getString(R.string.join_member_name_input_char_hint)),
        )
        databinding.userSecondName.editText
            .filters = arrayOf(
            TextInputFilter(baseContext, "^[A-Za-z]+$", getString(R.string.join_member_name_input_char_hint)),
        )
        databinding.userHouseCodeSuffix.editText
            .filters = arrayOf(
            TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", getString(R.string.join_member_name_input_char_hint)),
        )
        databinding.otherStreet.editText
            .filters = arrayOf(
            TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", getString(R.string.join_member_name_input_char_hint)),
        )
        databinding.otherHouseNum.editText
            .filters = arrayOf(
            TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", getString(R.string.join_member_name_input_char_hint)),
        )

        // The first callback hides the bottom bar. The second posts a confirm check, clears focus
        // from the zip and house-number inputs, and shows the bar again. Clearing focus from
        // otherEditZipCode fires its focus-loss subscription, so closing the keyboard starts the
        // city query.
        monitorSoftKeyBoard(false, {
            databinding.addressBottomBar.isVisible = false
        }, {
            confirmButton.post {
                viewModel.action?.checkConfirmClickable()
            }
            databinding.run {
                zipCode.editText.clearFocus()
                userHouseCode.editText.clearFocus()
                userHouseCodeSuffix.editText.clearFocus()
                otherZipCode.editText.clearFocus()
                otherEditZipCode.editText.clearFocus()
            }

            databinding.addressBottomBar.isVisible = true
        })

        // The city color starts as the placeholder color when no county name was loaded. The
        // button text and title depend on whether id is positive.
        viewModel.data.value = InnerEditAddressEntity(
            nameTitle = getString(R.string.member_reigster_name),
            firstNameHint = getString(R.string.address_first_name_hint),
            middleNameHint = getString(R.string.address_middle_name_hint),
            secondNameHint = getString(R.string.address_last_name_hint),
            phoneTitle = getString(R.string.address_mobile),
            phoneHint = getString(R.string.address_mobile_hint),
            houseHint = getString(country.houseNumHint),
            houseSuffixHint = getString(R.string.address_user_house_suffix_hint),
            zipCodeTitle = getString(country.postCodeTitle),
            streetTitle = getString(R.string.address_user_street),
            countryTitle = getString(R.string.address_user_country),
            cityTitle = getString(country.cityTitle),
            provinceTitle = getString(R.string.address_user_province),
            preferred = addressBody.isDefault,
            button = getString(if (addressBody.id > 0) R.string.address_button_edit else R.string.address_button_add),
            streetHint = getString(country.streetHint),
            otherStreetTitle = getString(country.addressTitle),
            otherStreetHint = getString(country.streetHint),
            otherProvinceTitle = getString(R.string.address_user_province),
            street = addressBody.townName.ifEmpty { "" },
            city = addressBody.cityName.ifEmpty { "" },
            cityNameHint = getString(country.cityHint),
            cityColor = if (addressBody.countyName.isEmpty()) cityColorTip else cityColorContent,
        )
        // The popup's current selection is set before the first, non-manual switchCountry call.
        countryPopupWindow.current = country
        switchCountry(country, false)

        databinding.titleLayoutBar.initView(
            title = getString(if (addressBody.id > 0) R.string.address_edit_title else R.string.address_add_title)
        )
        databinding.titleLayoutBar.requestApplyInsets()

        databinding.run {
            // When editing, this restores the city tip text and the province input from the loaded
            // address.
            if (addressBody.cityName.isNotEmpty()) tvSelectCityTip.text = addressBody.cityName
            if (addressBody.provinceName.isNotEmpty()) ivInputProvince.setInputValue(addressBody.provinceName)
        }

        viewModel.action = InnerEventHandler()
        databinding.viewModel = viewModel
        databinding.lifecycleOwner = this
        // Gender 0 selects female and 1 selects male; a negative value leaves both unchecked.
        // onDestroy counts any value above -1 as filled.
        if (addressBody.gender >= 0) {
            val gender = if (addressBody.gender == 0) R.id.genderFemale else R.id.genderMale
            databinding.genderLayout.check(gender)
        }
        databinding.genderLayout.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.genderFemale -> addressBody.gender = 0
                R.id.genderMale -> addressBody.gender = 1
            }
            viewModel.action?.checkConfirmClickable()
        }

        // 第一部分
        databinding.userFirstName.run {
            // The first name is required and must not contain special characters. Its text is
            // limited to letters, at most 15.
            setError {
                if (it.isEmpty()) {
                    getString(R.string.address_input_empty_tips)
                } else if (CommonUtil.checkSpecialChar(it)) {
                    getString(R.string.first_name_include_special_char_tip)
                } else {
                    ""
                }
            }
            setInputValue(addressBody.firstName)
            setTextChangedListener {
                addressBody.firstName = it
                viewModel.action?.checkConfirmClickable()
            }

            editText.inputType = InputType.TYPE_CLASS_TEXT
            editText.updateLayoutParams<ViewGroup.LayoutParams> {
                height = SystemUtil.dip2px(this@EditAddressActivity, 42f)
            }

            editText.filters = arrayOf(
                TextInputFilter(baseContext, "^[A-Za-z]+$", ""),
                LengthFilter(15)
            )
        }
        // The middle name is optional, stored in addressBody.prefix, and limited to 20 letters.
        databinding.userMiddleName.run {
            setError {
                if (CommonUtil.checkSpecialChar(it)) {
                    getString(R.string.middle_name_include_special_char_tip)
                } else {
                    ""
                }
            }
            setInputValue(addressBody.prefix)
            setTextChangedListener {
                addressBody.prefix = it
                viewModel.action?.checkConfirmClickable()
            }
            editText.inputType = InputType.TYPE_CLASS_TEXT
            editText.updateLayoutParams<ViewGroup.LayoutParams> {
                height = SystemUtil.dip2px(this@EditAddressActivity, 42f)
            }

            editText.filters = arrayOf(
                TextInputFilter(baseContext, "^[A-Za-z]+$", ""),
                LengthFilter(20)
            )
        }
        // The last name is required, must not contain special characters, and is limited to 20
        // letters.
        databinding.userSecondName.run {
            setError {
                if (it.isEmpty()) {
                    getString(R.string.address_input_empty_tips)
                } else if (CommonUtil.checkSpecialChar(it)) {
                    getString(R.string.last_name_include_special_char_tip)
                } else {
                    ""
                }
            }
            setInputValue(addressBody.lastName)
            setTextChangedListener {
                addressBody.lastName = it
                viewModel.action?.checkConfirmClickable()
            }
            editText.inputType = InputType.TYPE_CLASS_TEXT
            editText.updateLayoutParams<ViewGroup.LayoutParams> {
                height = SystemUtil.dip2px(this@EditAddressActivity, 42f)
            }

            editText.filters = arrayOf(
                TextInputFilter(baseContext, "^[A-Za-z]+$", ""),
                LengthFilter(20)
            )
        }

        // 第二部分
        with(databinding.userPhoneNumber) {
            showNation()
            // The number must pass CommonUtil.isPhoneValid. Input is numeric, at most 12
            // characters.
            setError {
                if (!CommonUtil.isPhoneValid(it)) {
                    getString(R.string.address_user_phone_invalid)
                } else {
                    ""
                }
            }

            changeNation(country.countryCode)
            setInputValue(addressBody.mobile)
            setTextChangedListener {
                addressBody.mobile = it
                viewModel.action?.checkConfirmClickable()
            }

            editText.run {
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(LengthFilter(12))
            }

            // The chosen nation's code is stored in addressBody.countryCode. When the tag has no
            // code, the Netherlands code is used.
            onNationChanges()
                .to(RxUtil.autoDispose(this@EditAddressActivity))
                .subscribe { tag: NationItemEntity ->
                    addressBody.countryCode = tag.countryCode ?: DefaultNationEntity.Netherlands.countryCode
                }

        }

        // 第三部分
        databinding.llSelectCountry.clicks()
            .to(RxUtil.autoDispose(this@EditAddressActivity))
            .subscribe {
                // The popup opens with the active country preselected.
                countryPopupWindow.current = country
                countryPopupWindow.show(this@EditAddressActivity)
            }

        initNlView()
        initOtherView()

        // The confirm button starts enabled only in edit mode. The edit path also delays
        // isEditInit by 500 ms, so validators firing during restore do not start a GIS lookup.
        confirmButton.isEnabled = (addressBody.id > 0)

        if (confirmButton.isEnabled) {
            confirmButton.postDelayed({
                isEditInit = true
            }, 500)
        } else {
            isEditInit = true
        }
    }

    override fun onDestroy() {
        // Sends a leave event whose field flags are "1" when the field is filled and "0"
        // otherwise; "is_add" is "1" for a new address.
        val isNewFlag = if (addressBody.id > 0) "0" else "1"
        JDAnalytics.trackEvent("address", "mca_addaddress_leave", mapOf(
            "abTest6" to "A",
            "is_add" to isNewFlag,
            "latitude" to "",
            "longitude" to "",
            "keywords" to "",
            "country" to if (addressBody.countryCode.isNotEmpty()) "1" else "0",
            "salutation" to if (addressBody.gender > -1) "1" else "0",
            "first_name" to if (addressBody.firstName.isNotEmpty()) "1" else "0",
            "last_name" to if (addressBody.lastName.isNotEmpty()) "1" else "0",
            "middle_name" to if (addressBody.prefix.isNotEmpty()) "1" else "0",
            "salutation" to if (addressBody.gender > -1) "1" else "0",
            "mobile" to if (addressBody.mobile.isNotEmpty()) "1" else "0",
            "house_number" to if (addressBody.houseNum.isNotEmpty()) "1" else "0",
            "suffix" to if (addressBody.houseNumSuffix.isNotEmpty()) "1" else "0",
            "zipcode" to if (addressBody.zipCode.isNotEmpty()) "1" else "0",
            "is_break" to if (!confirmSuccess) "1" else "0"//1：表示流程中断,0：表示成功流程
        ))
        super.onDestroy()
    }

    /**
     * The instance stored in viewModel.action. onClick dispatches on view id; the other methods
     * are called from the activity's validators and listeners.
     */
    inner class InnerEventHandler {

        fun onClick(v: View) {
            when (v.id) {
                R.id.confirmButton -> {
                    JDAnalytics.trackEvent(
                        "address",
                        "ClickToAddDeleverAddressResult_click",
                        mapOf(
                            "Country" to addressBody.isoCode,
                            "abTest6" to "A",
                            "is_add" to if (addressBody.id <= 0) "1" else "0",
                        )
                    )
                    // The preferred toggle in viewModel.data is copied into addressBody before
                    // submitting. A positive id selects update; any other id selects create.
                    viewModel.data.value?.let {
                        addressBody.isDefault = it.preferred
                    }

                    if (addressBody.id > 0) {
                        submitToUpdateAddress()
                    } else {
                        submitToSaveAddress()
                    }
                }

                R.id.ll_select_city -> {
                    // The popup opens only when there are at least two entries. After a query the
                    // list always ends with the appended "other" entry, so size 1 means the query
                    // found no real city.
                    val cityEntities = cityPopupWindow.getData()
                    if (cityEntities.isEmpty() || cityEntities.size == 1) {
                        return
                    }

                    cityPopupWindow.setCurrent(addressBody.countyCode)
                    cityPopupWindow.show(this@EditAddressActivity)
                }


                R.id.setAsPreferred -> {
                    val value = viewModel.data.value
                    // Toggles the preferred flag: 1 becomes 0, and 0 or a missing value becomes 1.
                    val preferred = if ((value?.preferred ?: 0) != 1) 1 else 0
                    value?.preferred = preferred

                    addressBody.isDefault = preferred

                    viewModel.data.value = value
                }
            }
        }

        fun checkConfirmClickable() {
            // The confirm button's enabled state follows addressBody.isValid and nothing else.
            confirmButton.isEnabled = addressBody.isValid(this@EditAddressActivity)
        }

        /**
         * Needs isEditInit, a joined zip of at least 6 characters, and a house number; for example
         * "1234" + "AB" with houseNum "12" passes. It also returns while another request is
         * loading. cleanGisInfo runs before the request so a previous match is not left in place.
         */
        fun queryAddressByZipCode(tag: View) {

            val zipCode = addressBody.postalCode + addressBody.postalLetter

            if (!isEditInit || zipCode.isEmpty() || zipCode.length < 6 || addressBody.houseNum.isEmpty()) {
                return
            }

            if (pageStatus.isLoading) {
                return
            }

            pageStatus.startLoading(this@EditAddressActivity, false)

            gisBody.zipCode = zipCode
            gisBody.houseNumber = addressBody.houseNum
            gisBody.houseNumLetter = addressBody.houseNumLetter
            gisBody.houseNumSuffix = addressBody.houseNumSuffix

            cleanGisInfo()

            ApiFactory.getInstance().getService(IAddressService::class.java)
                .queryGisByCode(gisBody)
                .compose(RxUtil.getSchedulerComposer())
                .compose(ApiFactory.getInstance().getCodeResultComposer<GisEntity>())
                .to(RxUtil.autoDispose(this@EditAddressActivity))
                .subscribe {

                    pageStatus.loadComplete(this@EditAddressActivity)
                    val gisEntity = it.data
                    // No data but a message: a non-cancelable no-match modal is shown, and its
                    // confirmation clears the NL street and city and turns on manual entry. No
                    // data and no message: only the loading state ends.
                    if (gisEntity == null) {
                        if (it.msg != null) {
                            JD.showModal(
                                this@EditAddressActivity,
                                getString(R.string.address_nomatch_text),
                                confirmText = getString(R.string.address_nomatch_confirm),
                                cancelable = false
                            )
                                .to(RxUtil.autoDispose(this@EditAddressActivity))
                                .subscribe {
                                    clearNLStreetAndCityView()
                                    setNLStreetAndCityEnabled(true)
                                }
                        }
                    } else {
                        //证明提交查询接口后NL成功获取到匹配的地址，不能再编辑
                        setNLStreetAndCityEnabled(false)
                        viewModel.data.value?.street = gisEntity.townName
                        viewModel.data.value?.city = gisEntity.countyName
                        viewModel.data.value?.cityColor = cityColorContent
                        viewModel.data.value?.province = gisEntity.provinceName
                        // re-emit so observers pick up the changes
                        viewModel.data.value = viewModel.data.value
                        databinding.userCity.setInputValue(gisEntity.countyName)
                        databinding.userStreet.setInputValue(gisEntity.townName)
                        databinding.ivInputProvince.setInputValue(gisEntity.provinceName)

                        // All address levels come from the match, and position is written as
                        // "longitude,latitude". The confirm check is posted 100 ms later.
                        addressBody.provinceCode = gisEntity.provinceCode
                        addressBody.provinceName = gisEntity.provinceName
                        addressBody.cityCode = gisEntity.cityCode
                        addressBody.cityName = gisEntity.cityName
                        addressBody.countyCode = gisEntity.countyCode
                        addressBody.countyName = gisEntity.countyName
                        addressBody.townCode = gisEntity.townCode
                        addressBody.townName = gisEntity.townName
                        addressBody.position = gisEntity.longitude.toString() + "," + gisEntity.latitude
                        confirmButton.postDelayed({
                            checkConfirmClickable()
                        }, 100)
                    }
                }
        }

        /**
         * Does nothing while the displayed street is blank, so repeated calls after one clear do
         * not reset anything further. Otherwise it restores the hints and placeholder color,
         * empties every province-to-town field and position, and rechecks confirm after 100 ms.
         */
        fun cleanGisInfo() {
            if (viewModel.data.value?.street.isNullOrBlank()) {
                return
            }

            viewModel.data.value?.streetHint = getString(country.streetHint)
            viewModel.data.value?.cityNameHint = getString(country.cityHint)
            viewModel.data.value?.cityColor = cityColorTip
            // re-emit so observers pick up the changes
            viewModel.data.value = viewModel.data.value

            addressBody.provinceCode = ""
            addressBody.provinceName = ""
            addressBody.cityCode = ""
            addressBody.cityName = ""
            addressBody.countyCode = ""
            addressBody.countyName = ""
            addressBody.townCode = ""
            addressBody.townName = ""
            addressBody.position = ""
            confirmButton.postDelayed({
                checkConfirmClickable()
            }, 100)
        }

        /**
         * Empties the city popup and the city and county names, and hides and empties the
         * free-text city input. The confirm state is rechecked after 100 ms.
         */
        fun clearCity() {
            cityPopupWindow.setData(ArrayList())
            addressBody.cityName = ""
            addressBody.countyName = ""

            viewModel.data.value?.city = getString(country.cityHint)
            viewModel.data.value?.cityColor = cityColorTip
            // re-emit so observers pick up the changes
            viewModel.data.value = viewModel.data.value

            viewModel.data.value?.city = ""

            with(this@EditAddressActivity) {
                databinding.ivInputCity.setInputValue("", false)
                databinding.ivInputCity.visibility = View.GONE
            }
            confirmButton.postDelayed({
                checkConfirmClickable()
            }, 100)

        }

        /**
         * Hides the keyboard and starts loading, with no isLoading guard here. It queries with the
         * country gisCode and addressBody.postalCode. The synthetic entry built below carries
         * OTHER_COUNTY_CODE and the localized "other" name; it is appended to every list and used
         * as the fallback city.
         */
        fun queryCityByZipCode(tag: View, isFirst: Boolean) {
            SystemUtil.hintKeyBoard(tag)
            pageStatus.startLoading(this@EditAddressActivity, false)

            viewModel
                .queryCityByZipCode(country.gisCode, addressBody.postalCode)
                .to(RxUtil.autoDispose(this@EditAddressActivity))
                .subscribe {
                    pageStatus.loadComplete(this@EditAddressActivity)
                    val cityEntity = CityEntity(
                        country.countryCode,
                        country.countryName,
                        "",
                        OTHER_COUNTY_CODE,
                        getString(R.string.address_city_other),
                        "",
                        0.0,
                        "",
                        "",
                        0.0,
                        country.countryCode,
                        country.countryName,
                        "",
                        "",
                        "",
                        ""
                    )
                    val data = it.data
                    // 查询为 null 时，什么都不显示
                    data?.let { entity ->
                        if (entity.code != 0) {
                            // For a non-zero code with a county already set, code 10005 shows free
                            // city entry at once without focus. Any other code shows the no-match
                            // modal first and then switches to the "other" entry with focus.
                            if (initCountyCode.isNotEmpty()) {
                                databinding.tvSelectCityTip.text =
                                    getString(R.string.address_select_city_tip)
                                if (entity.code == 10005) {
                                    databinding.ivInputCity.visibility = View.VISIBLE
                                    databinding.llSelectCity.visibility = View.GONE

                                    switchCity(cityEntity, false)
                                } else {
                                    JD.showModal(
                                        this@EditAddressActivity,
                                        getString(R.string.address_nomatch_text),
                                        confirmText = getString(R.string.address_nomatch_confirm),
                                        cancelable = false
                                    ).subscribe {
                                        databinding.ivInputCity.visibility = View.VISIBLE
                                        databinding.llSelectCity.visibility = View.GONE
                                        switchCity(cityEntity)
                                    }
                                }
                                // Returns before the list is filled, so the popup keeps its
                                // previous data in these cases.
                                return@subscribe
                            } else {
                                // With no county set, a non-zero code hides the selector, puts the
                                // loaded county name into the free-text input, and falls through
                                // to fill the list.
                                databinding.llSelectCity.visibility = View.GONE
                                databinding.ivInputCity.setInputValue(initCountyName)
                            }
                        } else {
                            // On the first load of an existing address, an empty saved county code
                            // selects "other" and restores the typed county name. Otherwise the
                            // saved county name is shown in the selector and the free-text input
                            // stays hidden.
                            if (isFirst && addressBody.id > 0) {
                                if (initCountyCode.isEmpty()) {
                                    switchCity(cityEntity)

                                    databinding.ivInputCity.visibility = View.VISIBLE
                                    databinding.llSelectCity.visibility = View.VISIBLE
                                    databinding.ivInputCity.setInputValue(initCountyName)
                                } else {
                                    databinding.ivInputCity.visibility = View.VISIBLE
                                    databinding.llSelectCity.visibility = View.VISIBLE
                                    databinding.ivInputCity.visibility = View.GONE
                                    databinding.tvSelectCityTip.text = initCountyName
                                }
                            } else {
                                // For a later query, the selector shows the choose-city tip. When
                                // the loaded county had a name but no code, "other" is selected
                                // with that name and initCountyCode becomes OTHER_COUNTY_CODE, so
                                // later lookups take the branch for a set county.
                                databinding.ivInputCity.visibility = View.GONE
                                databinding.llSelectCity.visibility = View.VISIBLE
                                databinding.tvSelectCityTip.text =
                                    getString(R.string.address_select_city_tip)
                                if (initCountyCode.isEmpty() && initCountyName.isNotEmpty()) {
                                    databinding.tvSelectCityTip.text =
                                        getString(R.string.address_city_other)
                                    databinding.ivInputCity.setInputValue(initCountyName)
                                    databinding.ivInputCity.visibility = View.VISIBLE

                                    initCountyCode = OTHER_COUNTY_CODE
                                    switchCity(cityEntity)
                                }
                            }
                        }
                        // The list is the returned cities plus the "other" entry. A list of one,
                        // the "other" entry alone, is applied at once without focus, and the
                        // selector icon is hidden.
                        val cityEntities = (data.data ?: emptyList()) + cityEntity
                        cityPopupWindow.setCurrent(addressBody.countyCode)
                        cityPopupWindow.setData(cityEntities)
                        if (cityEntities.size == 1) {
                            switchCity(cityEntities[0], false)
                        }

                        databinding.ivSelectCityIcon?.visibility = if (cityEntities.size != 1) View.VISIBLE else View.GONE
                        viewModel.action?.checkConfirmClickable()
                    } ?: run {
                        // A response with null data shows the error title, or the generic API
                        // error when there is no title.
                        toast(it.error?.title ?: getString(R.string.common_api_error))
                    }
                }
        }

        /**
         * Returns while loading. Fills province and city from the country when the county is OTHER
         * or empty. On success it sets confirmSuccess, emits the address update, sets RESULT_OK
         * and finishes. On failure loading ends, and a toast appears only when an error title is
         * present.
         */
        private fun submitToSaveAddress() {
            if (pageStatus.isLoading) {
                return
            }

            pageStatus.startLoading(this@EditAddressActivity)
            if (addressBody.countyCode == OTHER_COUNTY_CODE || addressBody.countyCode == "") {
                resetThirdAddressParams()
            }
            ApiFactory.getInstance().getService(IAddressService::class.java)
                .createAddress(addressBody)
                .compose(ApiFactory.getInstance().resultComposer())
                .to(RxUtil.autoDispose(this@EditAddressActivity))
                .subscribe {
                    pageStatus.loadComplete(this@EditAddressActivity)
                    if (it.data == null) {
                        it.error?.title?.let { title -> toast(title, TOAST_TYPE_ERROR) }
                    } else {
                        confirmSuccess = true
                        AddressUtil.emitAddressesUpdated()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
        }

        /**
         * Same flow as submitToSaveAddress, but sends editAddress, so the body's positive id
         * selects the record to update.
         */
        private fun submitToUpdateAddress() {

            if (pageStatus.isLoading) {
                return
            }

            pageStatus.startLoading(this@EditAddressActivity)
            if (addressBody.countyCode == OTHER_COUNTY_CODE || addressBody.countyCode == "") {
                resetThirdAddressParams()
            }

            ApiFactory.getInstance().getService(IAddressService::class.java)
                .editAddress(addressBody)
                .compose(ApiFactory.getInstance().resultComposer())
                .to(RxUtil.autoDispose(this@EditAddressActivity))
                .subscribe {
                    pageStatus.loadComplete(this@EditAddressActivity)
                    if (it.data == null) {
                        it.error?.title?.let { title -> toast(title, TOAST_TYPE_ERROR) }
                    } else {
                        confirmSuccess = true
                        AddressUtil.emitAddressesUpdated()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
        }
    }

}
