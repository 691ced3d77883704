/*
 * Runs a screen for adding or editing a delivery address. The user finds a place by dragging a
 * map, by a text autocomplete search, or by starting from an address passed in the intent, then
 * completes the name, mobile and street fields and saves. initData decides between add and edit
 * from the intent, and initView wires every input and button as RxJava streams bound to the
 * activity lifecycle. The three AddressStatus states switch which panels are visible. Picking a
 * list row fetches place detail, which setAddressInfo copies into the form and into mAddressParam,
 * the request body that the text fields keep updating and that save sends to create or update.
 */
package com.jd.mca.address

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.address.widget.ConfirmAddressDialog
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.AddressSearchByPositionParam
import com.jd.mca.api.body.AddressSearchByTextParam
import com.jd.mca.api.body.AddressSearchDetailParam
import com.jd.mca.api.entity.AddressAddOrUpdateParam
import com.jd.mca.api.entity.AddressSearchInfo
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivityEditAddressLayoutBinding
import com.jd.mca.databinding.AddressResultItemViewBinding
import com.jd.mca.databinding.LayoutAddressSearchFooterBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.MobileUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TextInputFilter
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import org.json.JSONArray

class EditAddressNewActivity : BaseActivity<ActivityEditAddressLayoutBinding>(
    ActivityEditAddressLayoutBinding::inflate,
    pageId = "address") {
    /**
     * Set only in initData when the intent carries an existing DeliveryAddressEntity. Its null or
     * non-null state later decides whether save calls updateAddress or createAddress.
     */
    private var addressId:Long? = null
    /**
     * Request body for save. It stays null until setAddressInfo builds it from a chosen or
     * passed-in address, so field edits and save clicks before then have no effect on it.
     */
    var mAddressParam: AddressAddOrUpdateParam? = null

    private var mGoogleMap: GoogleMap? = null
    val mDefaultZoom = 15f

    /**
     * Null until the first setAddressStatus call. Several click filters and the camera idle
     * listener read it to decide whether to act.
     */
    var mStatus: AddressStatus? = null
    /**
     * Last location delivered by LocationUtil.locationFinish, stored whatever the current state
     * is. It is read only for the leave analytics in onDestroy.
     */
    var userLocation: Location? = null
    var confirmSuccess = false
    var isAdd = true
    /**
     * Updated only when an autocomplete search returns results, so an empty search leaves the
     * previous keyword here.
     */
    var mKeyWord = ""
    /**
     * Postcode as it was when the address was last loaded by setAddressInfo. Save compares it with
     * the current postcode to report a changed postcode.
     */
    private var mZipCode = ""

    var enterType = "normal" // normal、abNormal

    /**
     * Read from the intent only on the add path, defaulting to true when the extra is absent.
     */
    var updateCurAddressWhenAdd = true

    /**
     * Country scope sent with every autocomplete request. It starts as the Netherlands until a
     * nation is chosen.
     */
    var isoCode:String = DefaultNationEntity.Netherlands.isoCode

    /**
     * An intent DeliveryAddressEntity means edit mode: the form opens in ADDRESS_COMPLETE, already
     * filled. Anything else means add mode, which opens in ADDRESS_EDIT so the user can pick a
     * place.
     */
    override fun initData() {
        val addressData = intent.getSerializableExtra("TAG_DATA")
        enterType = if (intent.getIntExtra("TAG_TYPE", 0) == 1) "abNormal" else "normal"
        if(addressData is DeliveryAddressEntity){
            isAdd = false
            addressData.let {
                addressId = it.id
                // The status is set before setAddressInfo so that, if a map already exists, the
                // camera move inside setAddressInfo is not taken for a user drag by the idle
                // listener, which acts only in ADDRESS_EDIT.
                setAddressStatus(AddressStatus.ADDRESS_COMPLETE)
                setAddressInfo(it)
                val code = it.isoCode
                if (code != null) {
                    // This first access to the lazy nationPopupWindow also creates it and
                    // subscribes to its nation choices.
                    nationPopupWindow.changeNationByIsoCode(code)
                }
            }
        }else{
            isAdd = true
            setAddressStatus(AddressStatus.ADDRESS_EDIT)
            updateCurAddressWhenAdd = intent.getBooleanExtra("TAG_UPDATE_CUR_ADDRESS_WHEN_ADD", true)
            // When adding, the country preselects from the country code of CommonUtil's cached
            // location, if there is one. Otherwise the default nation stays.
            CommonUtil.getLocation()?.address?.countryCode?.let {
                nationPopupWindow.changeNationByIsoCode(it)
            }
        }
        pageParams["is_add"] = if(isAdd) "1" else "0"
        // For a new address addressId is null, so this records the text "null".
        pageParams["addressId"] = addressId.toString()
    }

    override fun initView() {
        initInputTitle()

        mBinding.layoutAddressContainer.let {
            val layoutParams = it.layoutParams
            // The address panel takes three fifths of the screen height, with integer division: a
            // 2400 px screen gives 2400 * 3 / 5 = 1440 px.
            layoutParams.height = SystemUtil.getScreenHeight(this) * 3 / 5
            it.layoutParams = layoutParams
        }

        mBinding.accountInputNationLayout.clicks()
            .to(RxUtil.autoDispose(this))
            .subscribe{
                JDAnalytics.trackEvent("address", "addressSelectCountryPopup_Click", mapOf("is_add" to if (isAdd) 1 else 0))
                nationPopupWindow.show(mBinding.accountInputNationLayout)
            }

        mBinding.vStatusBar.let {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            // The spacer view is sized to the status bar height so the content starts below it.
            layoutParams.height = statusBarHeight
            it.layoutParams = layoutParams
        }

        // Subscribing installs a click listener. That makes the result panel clickable and stops
        // taps from reaching the views under it. The click itself is ignored.
        mBinding.layoutAddressResult.clicks().to(RxUtil.autoDispose(this)).subscribe()
        // take(1) ends the stream after the first tap, so finish runs only once.
        mBinding.ivAddressBack.clicks().take(1).to(RxUtil.autoDispose(this)).subscribe {
            finish()
        }
        // the input filters reject Chinese characters
        mBinding.etAddressSearch.inputType = InputType.TYPE_CLASS_TEXT
        mBinding.etAddressSearch.filters = arrayOf<InputFilter>(
            TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""))
        // Two triggers share one save path: the confirm button, which only adds analytics, and the
        // confirm dialog, which sets forceSave to 1. makeAddressParam resets forceSave to 0 only
        // when mAddressParam is rebuilt.
        Observable.merge(
            mBinding.btnAddressConfirm.clicks()
                .doOnNext {
                    JDAnalytics.trackEvent(
                        "address",
                        "ClickToAddDeleverAddressResult_click",
                        mapOf(
                            "is_add" to if (isAdd) "1" else "0", "type" to enterType
                        )
                    )
                },
            confirmDialog.onConfirm().doOnNext {
                mAddressParam?.forceSave = 1
            }
        ).doOnNext {
            // Warnings from an earlier attempt are reset before checkParams runs, so only fields
            // that are still invalid turn red again.
            clearWarning()
        }.compose(RxUtil.singleClick())
            .filter { mAddressParam != null && checkParams() }
            .to(RxUtil.autoDispose(this)).subscribe {
                // Reports a postcode change against the value loaded by setAddressInfo. For
                // example, a loaded value of "1012AB" edited to "1012AC" sends both values.
                if (mZipCode != mAddressParam?.zipCode) {
                    JDAnalytics.trackEvent(
                        "address", "SaveAddress_post_code", mapOf(
                            "oldPostCode" to mZipCode,
                            "newPostCode" to (mAddressParam?.zipCode.toString()),
                            "is_add" to if(isAdd) "1" else "0",
                            "type" to enterType
                        )
                    )
                }
                val id = addressId
                if (id != null) {
                    // The stored addressId replaces whatever id came with the place detail.
                    // Editing an existing address then always updates that record, even after the
                    // user picks a different place.
                    mAddressParam?.id = id
                    mAddressParam?.let { param ->
                        showLoading()
                        ApiFactory.getInstance().updateAddress(param)
                            .doOnNext(UpdateDismissLoadingConsumer(this))
                            .to(RxUtil.autoDispose(this))
                            .subscribe(UpdateResultConsumer(this))
                    }
                } else {
                    mAddressParam?.let { param ->
                        showLoading()
                        ApiFactory.getInstance().createAddress(param)
                            .doOnNext(AddDismissLoadingConsumer(this))
                            .to(RxUtil.autoDispose(this))
                            .subscribe(AddResultConsumer(this))
                    }
                }

        }
        // As with the result panel, an empty click subscription makes the mask consume taps aimed
        // at the views under it.
        mBinding.viewMask.clicks().to(RxUtil.autoDispose(this)).subscribe()

        mBinding.etName.inputType = InputType.TYPE_CLASS_TEXT
        mBinding.etName.filters = arrayOf(
            TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""),
            InputFilter.LengthFilter(55))
        // Each edit field writes its trimmed text straight into mAddressParam. While mAddressParam
        // is null, the text stays only in the view until makeAddressParam reads it.
        mBinding.etName.textChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe{
                mAddressParam?.userName = it.toString().trim()
            }

        mBinding.etPostcode.inputType = InputType.TYPE_CLASS_TEXT
        mBinding.etPostcode.filters = arrayOf<InputFilter>(
            TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""))
        mBinding.etPostcode.textChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe{
                mAddressParam?.zipCode = it.toString().trim()
            }

        mBinding.etStreetName.inputType = InputType.TYPE_CLASS_TEXT
        mBinding.etStreetName.filters = arrayOf<InputFilter>(
            TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""))
        mBinding.etStreetName.textChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe{
                mAddressParam?.townName = it.toString().trim()
            }

        mBinding.etHouseNumber.inputType = InputType.TYPE_CLASS_TEXT
        mBinding.etHouseNumber.filters = arrayOf<InputFilter>(
            TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""))
        mBinding.etHouseNumber.textChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe{
                mAddressParam?.houseNum = it.toString().trim()
            }

        mBinding.etApartment.inputType = InputType.TYPE_CLASS_TEXT
        mBinding.etApartment.filters = arrayOf<InputFilter>(
            TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""))
        mBinding.etApartment.textChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe{
                mAddressParam?.houseNumSuffix = it.toString().trim()
            }
        mBinding.accountInputMobile.let { view ->
            view.setNeedCheck(false)
            // distinctUntilChanged skips a repeated nation, so the area code is rewritten only
            // when the selection really changes.
            view.onNationChanges().distinctUntilChanged()
                .to(RxUtil.autoDispose(view.context as LifecycleOwner))
                .subscribe {
                    // A nation with no country code falls back to the Netherlands area code.
                    mAddressParam?.mobileAreaCode = it.countryCode?:DefaultNationEntity.Netherlands.countryCode
                }
            view.showNation()
            // Takes effect only if mAddressParam already exists at this point and holds a
            // non-empty area code.
            mAddressParam?.mobileAreaCode?.let {
                if(it.isNotEmpty()){
                    mBinding.accountInputMobile.changeNation(it)
                }
            }
            view.hideLine()
            // The listener ignores its argument and rereads the whole edit text, trimmed, on each
            // change.
            view.setTextChangedListener {
                mAddressParam?.mobile = view.editText.text.toString().trim()
            }
            view.editText.let {
                it.imeOptions = EditorInfo.IME_ACTION_DONE
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.text_33))
                it.setHintTextColor(ContextCompat.getColor(it.context, R.color.text_99))
                it.hint = it.context.getString(R.string.address_mobile_hint)
                it.inputType = InputType.TYPE_CLASS_PHONE
                it.filters = arrayOf(
                    InputFilter.LengthFilter(64),
                    TextInputFilter(baseContext, "^[^\u4e00-\u9fa5]{0,}$", ""))
            }
        }




        // Autocomplete has two triggers: the keyboard search action with non-empty text, and any
        // non-empty text after a 300 ms pause in typing. debounce emits on a computation thread,
        // which is why observeOn moves work back to the main thread before views are touched.
        Observable.merge<CharSequence>(
            mBinding.etAddressSearch.editorActions { actionId ->
                actionId == EditorInfo.IME_ACTION_SEARCH
            }.filter {
                mBinding.etAddressSearch.text.isNotEmpty()
            }.map {
                mBinding.etAddressSearch.text.toString()
            },
            mBinding.etAddressSearch.textChanges().debounce(300, TimeUnit.MILLISECONDS).filter { it.isNotEmpty() }
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                showLoading()
                JDAnalytics.trackEvent(pageId, "addressAutocomplete_Click", mapOf("is_add" to if (isAdd) "1" else "0", "keywords" to it.toString(), "type" to enterType))
            }
            .switchMap { keyword ->
                ApiFactory.getInstance().getAddressAutoComplete(AddressSearchByTextParam(keyword.toString(), isoCode))
                    .map { result -> result to keyword.toString() }
            }
        .doOnNext {
            dismissLoading()
        }.to(RxUtil.autoDispose(this))
            .subscribe {
            val response = it.first
            val keyword = it.second
            mSearchFooterBinding.tvAddressSearchFooter.text = ""
            // Only a successful response opens the search overlay state. A failed one shows a
            // toast, and the branch below still updates the list or the empty tip.
            if(response.success == true){
                setAddressStatus(AddressStatus.ADDRESS_SEARCH)
            }else{
                (this as Activity).toast(response.getMsg(this), TOAST_TYPE_ERROR)
            }
            // The elvis operator binds tighter than the comparison, so a null totalCount counts as
            // 0. Results show only when the count is positive and the list is non-empty.
            if (response.data?.totalCount?:0 > 0 && response.data?.searchInfoList?.isNotEmpty() == true) {
                mBinding.tvAddressSearchError.visibility = View.GONE
                mBinding.rvAddressResult.visibility = View.VISIBLE
                mSearchAdapter.setNewData(response.data?.searchInfoList)
                mKeyWord = keyword
                // Place ids are gathered into a JSONArray only for the analytics event.
                val placeIdArray = JSONArray()
                for (item in response.data?.searchInfoList ?: emptyList()) {
                    placeIdArray.put(item.placeId)
                }
                JDAnalytics.trackEvent(pageId, "addressAutocompleteResult",
                    mapOf(
                        "is_add" to if(isAdd) "1" else "0",
                        "keywords" to keyword,
                        "placeIds" to placeIdArray,
                        "isoCode" to isoCode
                    )
                )
            } else {
                mSearchAdapter.setNewData(emptyList())
                mBinding.rvAddressResult.visibility = View.GONE
                // The empty tip includes the keyword that produced this result, not the field's
                // current text.
                mBinding.tvAddressSearchError.text = getString(R.string.order_confirm_pickup_start_point_search_empty_tip, keyword)
                mBinding.tvAddressSearchError.visibility = View.VISIBLE
                JDAnalytics.trackEvent(pageId, "addressAutocompleteResult",
                    mapOf(
                        "is_add" to if(isAdd) "1" else "0",
                        "keywords" to keyword,
                        "placeIds" to "",
                        "isoCode" to isoCode
                    )
                )
            }
        }

        mBinding.rvAddressLocation.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mLocationAdapter
        }



        mBinding.rvAddressResult.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mSearchAdapter
        }

        // second value tells whether the click came from the location list
        Observable.merge(
            mLocationAdapter.itemClicks().map { it to true },
            mSearchAdapter.itemClicks().map { it to false }
        ).compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                showLoading()
                val position = it.first
                val isLocation = it.second
                // The Boolean paired in the merge selects which adapter's data the clicked
                // position indexes.
                val item = if (isLocation) mLocationAdapter.data[position] else mSearchAdapter.data[position]
                ApiFactory.getInstance().getAddressDetail(AddressSearchDetailParam(item.placeId))
                    .doOnNext { dismissLoading() }
                    .to(RxUtil.autoDispose(this))
                    .subscribe { result ->
                        val detail = result.data
                        if (result.success == true && detail != null) {
                            // As in initData, ADDRESS_COMPLETE is set before setAddressInfo moves
                            // the camera, so the idle listener does not start a position lookup
                            // for the chosen place.
                            setAddressStatus(AddressStatus.ADDRESS_COMPLETE)
                            setAddressInfo(detail)
                        } else {
                            (this as Activity).toast(result.getMsg(this), TOAST_TYPE_ERROR)
                        }
                    }
            }


        mBinding.addressMapZoomIn.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Zooms in only while at least one full level remains. With max 21, a current zoom
                // of 20 passes (21 >= 21), but 20.5 does not (21 >= 21.5 fails). Without a map,
                // both values default to 15 and the check fails.
                val maxZoom = mGoogleMap?.maxZoomLevel ?: mDefaultZoom
                val curZoom = mGoogleMap?.cameraPosition?.zoom ?: mDefaultZoom
                if (maxZoom >= curZoom + 1) {
                    mGoogleMap?.animateCamera(CameraUpdateFactory.zoomIn())
                }
            }

        mBinding.addressMapZoomOut.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            // Mirrors zoom in: with min 2, a current zoom of 3 passes (2 <= 2), but 2.5 does not
            // (2 <= 1.5 fails).
            val minZoom = mGoogleMap?.minZoomLevel ?: mDefaultZoom
            val curZoom = mGoogleMap?.cameraPosition?.zoom ?: mDefaultZoom
            if (minZoom <= curZoom - 1) {
                mGoogleMap?.animateCamera(CameraUpdateFactory.zoomOut())
            }
        }

        // The locate button reacts only in ADDRESS_EDIT. In the other states the button is also
        // hidden by setAddressStatus.
        mBinding.addressMapLocation.clicks().filter{
            mStatus == AddressStatus.ADDRESS_EDIT
        }.compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                JDAnalytics.trackEvent(pageId, "addressSearchByPosition_Click",
                    mapOf(
                        "is_add" to if(isAdd) "1" else "0",
                        "type" to enterType
                    )
                )
                LocationUtil.getLocation(this)
            }

        mBinding.tvEditAddress.clicks().filter {
            // Leaving a completed address for map editing needs both the completed state and an
            // available map.
            mStatus == AddressStatus.ADDRESS_COMPLETE && mapEnable
        }.compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                setAddressStatus(AddressStatus.ADDRESS_EDIT)
                mGoogleMap?.let {
                    // Switching to edit does not move the camera, so the idle listener will not
                    // fire. The lookup at the current target is started directly to fill the
                    // nearby list.
                    getAddressByPosition(it)
                }
            }


        if(mapEnable){
            mBinding.layoutAddressMap.visibility = View.VISIBLE
            mBinding.tvMapUnavailable.visibility = View.GONE
            val mapFragment = SupportMapFragment()
            // commitAllowingStateLoss lets the fragment be added even if the activity state has
            // already been saved.
            supportFragmentManager.beginTransaction().add(R.id.fragment_content_view, mapFragment).commitAllowingStateLoss()
            // The callback runs once the map is ready. Until then mGoogleMap is null and every map
            // call elsewhere is skipped through the safe calls.
            mapFragment.getMapAsync {
                mGoogleMap = it
                setMapMoveListener(it)
                // The built-in my-location button is turned off. The layout's own
                // addressMapLocation button is used instead.
                it.uiSettings.isMyLocationButtonEnabled = false
                showLocation()
                LocationUtil.locationFinish()
                    .doOnNext { result -> userLocation = result.data }
                    .filter { mStatus == AddressStatus.ADDRESS_EDIT }
                    .to(RxUtil.autoDispose(this))
                    .subscribe { result ->
                        result.data?.let { location ->
                            it.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), mDefaultZoom)
                            )
                        }
                    }

                // An address loaded in initData before the map existed could not move the camera
                // then, so its saved coordinates are applied here once the map is ready.
                if(mStatus == AddressStatus.ADDRESS_COMPLETE){
                    mAddressParam?.let {param ->
                        it.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(LatLng(param.latitude, param.longitude), mDefaultZoom)
                        )
                    }
                }
                LocationUtil.getLocation(this)
            }
        }else{
            mBinding.layoutAddressMap.visibility = View.GONE
            mBinding.tvMapUnavailable.visibility = View.VISIBLE
            mBinding.etAddressSearch.requestFocus()
        }
    }

    /**
     * Computed once on first read, then fixed for the activity's lifetime.
     */
    private val mapEnable: Boolean by lazy(MapEnableCheck)

    private fun setMapMoveListener(it: GoogleMap) {
        it.setOnCameraMoveStartedListener {
            // The marker switches to its moving icon while the camera moves and goes back to the
            // normal icon when it stops.
            mBinding.ivAddressMapMark.setImageResource(R.drawable.icon_address_map_mark_move)
        }
        it.setOnCameraIdleListener {
            mBinding.ivAddressMapMark.setImageResource(R.drawable.icon_address_map_mark)
            val lat = it.cameraPosition.target.latitude
            val lng = it.cameraPosition.target.longitude
            // A lookup runs only for camera stops in ADDRESS_EDIT. A target with a latitude or
            // longitude of exactly 0.0, such as the map's start before any move, is skipped.
            if(mStatus == AddressStatus.ADDRESS_EDIT && lat != 0.0 && lng != 0.0){
                JDAnalytics.trackEvent(pageId, "addressSearchByPositionMove"
                    , mapOf(
                        "is_add" to if(isAdd) "1" else "0",
                        "latitude" to lat,
                        "longitude" to lng,
                        "type" to enterType
                    )
                )
                getAddressByPosition(it)
            }
        }
    }

    private fun getAddressByPosition(it: GoogleMap) {
        showLoading()
        // The target is read when the call starts, so the analytics and the request use the same
        // coordinates even if the camera keeps moving.
        val position = it.cameraPosition.target
        ApiFactory.getInstance().getAddressByPosition(AddressSearchByPositionParam(position.latitude, position.longitude))
            .doOnNext {
                dismissLoading()
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
            // As in the text search, a null count counts as 0. Anything other than a positive
            // count with a non-empty list clears the nearby list.
            if (it.data?.totalCount?:0 > 0 && it.data?.searchInfoList?.isNotEmpty() == true) {
                mLocationAdapter.setNewData(it.data?.searchInfoList)
                val placeIdArray = JSONArray()
                for (item in it.data?.searchInfoList ?: emptyList()) {
                    placeIdArray.put(item.placeId)
                }
                JDAnalytics.trackEvent(pageId, "addressSearchByPositionResult",
                    mapOf(
                        "is_add" to if(isAdd) "1" else "0",
                        "latitude" to position.latitude.toString(),
                        "longitude" to position.longitude.toString(),
                        "placeIds" to placeIdArray
                    )
                )
            } else {
                mLocationAdapter.setNewData(emptyList())
                JDAnalytics.trackEvent(pageId, "addressSearchByPositionResult",
                    mapOf(
                        "is_add" to if(isAdd) "1" else "0",
                        "latitude" to position.latitude.toString(),
                        "longitude" to position.longitude.toString(),
                        "placeIds" to ""
                    )
                )
            }

            // A failed response toasts after the list has already been updated or cleared above.
            if(it.success != true){
                (this as Activity).toast(it.getMsg(this), TOAST_TYPE_ERROR)
            }
        }
    }

    /**
     * Fills the form from an address. The visible fields are set first, so that makeAddressParam
     * below can read the name and mobile the user sees. Text set here first passes through the
     * field listeners into the previous mAddressParam, which is then replaced.
     */
    fun setAddressInfo(it: DeliveryAddressEntity) {
        mBinding.tvAddressTitle.text = it.title ?: ""
        mBinding.tvAddressDetail.text = it.content ?: ""
        mBinding.etStreetName.setText(it.townName)
        mBinding.etHouseNumber.setText(it.houseNum ?: "")
        mBinding.etApartment.setText(it.houseNumSuffix ?: "")
        mBinding.etPostcode.setText(it.zipCode ?: "")
        // This becomes the baseline for the postcode change analytics on save.
        mZipCode = it.zipCode ?: ""
        if (!it.userName.isNullOrEmpty()) {
            mBinding.etName.setText(it.userName)
        }
        if (!it.mobile.isNullOrEmpty()) {
            mBinding.accountInputMobile.setInputValue(it.mobile)
        }
        if (!it.mobileAreaCode.isNullOrEmpty()) {
            mBinding.accountInputMobile.changeNation(it.mobileAreaCode)
        }

        // The mobile nation is taken from the address country only when no mobile number was
        // filled, so an explicit area code above is not overridden.
        if(mBinding.accountInputMobile.editText.text.isEmpty()){
            if (!it.isoCode.isNullOrEmpty()) {
                mBinding.accountInputMobile.changeNationByIsoCode(it.isoCode)
            }
        }

        mAddressParam = makeAddressParam(it)
        if(it.latitude != null && it.longitude != null){
            // Skipped while the map is not ready. The map callback moves the camera later when the
            // state is ADDRESS_COMPLETE.
            mGoogleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble()),
                    mDefaultZoom
                )
            )
        }

        // German addresses get their own name hint. Every other country uses the general one.
        if (it.isoCode == DefaultNationEntity.Germany.isoCode) {
            mBinding.etName.hint = getString(R.string.edit_address_de_name_hint)
        } else {
            mBinding.etName.hint = getString(R.string.address_name_hint)
        }
    }

    /**
     * Checks the required fields in a fixed order: street, house number, postcode, name, mobile.
     * Every failing field turns red, but only the first one gets focus and the keyboard, because
     * result is still true only for that one. If the house number and name are empty, the house
     * number gets focus. The apartment field is optional and not checked.
     */
    private fun checkParams(): Boolean {
        var result = true
        if (mBinding.etStreetName.text.isNullOrEmpty()) {
            mBinding.tvTitleStreetName.setTextColor(ContextCompat.getColor(this, R.color.color_fe5620))
            mBinding.etStreetName.background = AppCompatResources.getDrawable(this, R.drawable.background_fe5620_radius_3_stroke)
            result = false
            mBinding.etStreetName.requestFocus()
            SystemUtil.showSoftInput(mBinding.etStreetName)
        }
        if (mBinding.etHouseNumber.text.isNullOrEmpty()) {
            mBinding.tvTitleHouseNumber.setTextColor(ContextCompat.getColor(this, R.color.color_fe5620))
            mBinding.etHouseNumber.background = AppCompatResources.getDrawable(this, R.drawable.background_fe5620_radius_3_stroke)
            if (result) {
                mBinding.etHouseNumber.requestFocus()
                SystemUtil.showSoftInput(mBinding.etHouseNumber)
            }
            result = false
        }
        if (mBinding.etPostcode.text.isNullOrEmpty()) {
            mBinding.tvTitlePostcode.setTextColor(ContextCompat.getColor(this, R.color.color_fe5620))
            mBinding.etPostcode.background = AppCompatResources.getDrawable(this, R.drawable.background_fe5620_radius_3_stroke)
            if (result) {
                mBinding.etPostcode.requestFocus()
                SystemUtil.showSoftInput(mBinding.etPostcode)
            }
            result = false
        }
        if (mBinding.etName.text.isNullOrEmpty()) {
            mBinding.tvTitleName.setTextColor(ContextCompat.getColor(this, R.color.color_fe5620))
            mBinding.etName.background = AppCompatResources.getDrawable(this, R.drawable.background_fe5620_radius_3_stroke)
            if (result) {
                mBinding.etName.requestFocus()
                SystemUtil.showSoftInput(mBinding.etName)
            }
            result = false
        }
        // The mobile number is checked by MobileUtil on the raw edit text rather than on the value
        // stored in mAddressParam.
        if (!MobileUtil.checkMobile(mBinding.accountInputMobile.editText.text.toString())) {
            mBinding.tvTitleMobile.setTextColor(ContextCompat.getColor(this, R.color.color_fe5620))
            mBinding.accountInputMobile.background = AppCompatResources.getDrawable(this, R.drawable.background_fe5620_radius_3_stroke)
            if (result) {
                mBinding.accountInputMobile.requestFocus()
                SystemUtil.showSoftInput(mBinding.accountInputMobile.editText)
            }
            result = false
        }
        return result
    }

    /**
     * Undoes the red highlighting from checkParams: the titles return to their normal color and
     * asterisk, and every required field gets the plain border back.
     */
    private fun clearWarning() {
        initInputTitle()
        mBinding.etStreetName.background =  AppCompatResources.getDrawable(this, R.drawable.background_white_3_stroke)
        mBinding.etHouseNumber.background =  AppCompatResources.getDrawable(this, R.drawable.background_white_3_stroke)
        mBinding.etPostcode.background =  AppCompatResources.getDrawable(this, R.drawable.background_white_3_stroke)
        mBinding.etName.background =  AppCompatResources.getDrawable(this, R.drawable.background_white_3_stroke)
        mBinding.accountInputMobile.background =  AppCompatResources.getDrawable(this, R.drawable.background_white_3_stroke)
    }

    /**
     * Builds the request body from an address. The name prefers the current field text over the
     * address, while the mobile and area code prefer the address over the field. A missing
     * latitude or longitude becomes 0.0, and forceSave always starts at 0.
     */
    private fun makeAddressParam(data: DeliveryAddressEntity): AddressAddOrUpdateParam {
        return AddressAddOrUpdateParam(
            id = data.id,
            userName = if ((!mBinding.etName.text.isNullOrEmpty())) mBinding.etName.text.toString() else data.userName ?: "",
            mobile = data.mobile ?: mBinding.accountInputMobile.editText.text.toString(),
            mobileAreaCode = data.mobileAreaCode ?: mBinding.accountInputMobile.getCurrentCountryCode(),
            isoCode = data.isoCode ?: "",
            nationName = data.nationName,
            provinceName = data.provinceName,
            cityName = data.cityName,
            countyName = data.countyName ?: "",
            townName = data.townName ?: "",
            houseNum = data.houseNum ?: "",
            houseNumSuffix = data.houseNumSuffix ?: "",
            zipCode = data.zipCode ?: "",
            latitude = (data.latitude?:0.0).toDouble(),
            longitude = (data.longitude?:0.0).toDouble(),
            forceSave = 0
        )
    }

    private fun initInputTitle() {
        mBinding.tvTitleStreetName.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
        mBinding.tvTitleStreetName.text = buildTitle(getString(R.string.sign_up_street_name))
        mBinding.tvTitleHouseNumber.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
        mBinding.tvTitleHouseNumber.text = buildTitle(getString(R.string.join_member_house_number))
        mBinding.tvTitlePostcode.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
        mBinding.tvTitlePostcode.text = buildTitle(getString(R.string.sign_up_postcode))
        // The apartment title gets no asterisk and its color is never changed, because checkParams
        // does not validate it.
        mBinding.tvTitleApartment.text = getString(R.string.sign_up_apartment)
        mBinding.tvTitleName.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
        mBinding.tvTitleName.text = buildTitle(getString(R.string.sign_up_full_name))
        mBinding.tvTitleMobile.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
        mBinding.tvTitleMobile.text = buildTitle(getString(R.string.join_member_mobile))
    }

    /**
     * Only the appended asterisk is colored. For "Name", the builder holds "Name *" and the span
     * covers offsets 5 to 6, which is the "*" alone.
     */
    private fun buildTitle(title: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(title)
        builder.append(" *")
        builder.setSpan(
            ForegroundColorSpan(getColor(R.color.color_fe5620)),
            title.length + 1,
            title.length + 2, 0
        )
        return builder
    }

    /**
     * Remembers the state that was active when the search overlay opened. If mStatus is still
     * null, it keeps its earlier value.
     */
    private var lastStatus: AddressStatus = AddressStatus.ADDRESS_EDIT

    fun setAddressStatus(type: AddressStatus) {
        // Setting the current state again does nothing, so repeated calls do not redo the
        // visibility changes.
        if(mStatus == type){
            return
        }
        // Each branch changes only some views. Views a branch leaves alone, such as llAddressInfo
        // in ADDRESS_SEARCH, keep whatever visibility the previous state gave them.
        when(type){
            AddressStatus.ADDRESS_SEARCH -> {
                lastStatus = mStatus?:lastStatus
                mSearchFooterBinding.tvAddressSearchFooter.text = ""
                mBinding.viewMask.visibility = View.VISIBLE
                mBinding.layoutAddressResult.visibility = View.VISIBLE
                mBinding.tvAddressSearchError.visibility = View.GONE
                mBinding.flAddressConfirm.visibility = View.GONE
                mBinding.rvAddressResult.visibility = View.GONE

                mBinding.addressMapLocation.visibility = View.GONE
            }

            AddressStatus.ADDRESS_COMPLETE -> {
                mBinding.viewMask.visibility = View.VISIBLE
                mBinding.flEditAddress.visibility = View.VISIBLE
                mBinding.layoutAddressResult.visibility = View.GONE
                mBinding.llAddressInfo.visibility = View.VISIBLE
                mBinding.flAddressConfirm.visibility = View.VISIBLE

                mBinding.rvAddressLocation.visibility = View.GONE
                mBinding.addressMapLocation.visibility = View.GONE
            }

            AddressStatus.ADDRESS_EDIT -> {
                mBinding.viewMask.visibility = View.GONE
                mBinding.layoutAddressResult.visibility = View.GONE
                mBinding.llAddressInfo.visibility = View.GONE
                mBinding.flEditAddress.visibility = View.GONE
                mBinding.flAddressConfirm.visibility = View.GONE

                mBinding.rvAddressLocation.visibility = View.VISIBLE
                mBinding.addressMapLocation.visibility = View.VISIBLE
            }
        }
        // mStatus is updated only after the views, so the branches above still see the previous
        // state.
        mStatus = type
    }


    /**
     * 显示定位
     */
    private fun showLocation() {
        // The blue location dot is enabled only if fine or coarse location permission is granted.
        // The map rejects this call without permission.
        mGoogleMap?.isMyLocationEnabled = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun onDestroy() {
        // Leave analytics are sent before super.onDestroy. A missing userLocation is reported as
        // the text "null". The keyword is sent only when leaving in ADDRESS_SEARCH. Name, mobile,
        // suffix and postcode are reported only as 1 or 0 for present or absent.
        JDAnalytics.trackEvent("address", "mca_addaddress_leave", mapOf(
            "is_add" to if(isAdd) "1" else "0",
            "latitude" to (userLocation?.latitude).toString(),
            "longitude" to (userLocation?.longitude).toString(),
            "keywords" to if(mStatus == AddressStatus.ADDRESS_SEARCH) mKeyWord else "",
            "name" to if (!mAddressParam?.userName.isNullOrEmpty()) "1" else "0",
            "mobile" to if (!mAddressParam?.mobile.isNullOrEmpty()) "1" else "0",
            "suffix" to if (!mAddressParam?.houseNumSuffix.isNullOrEmpty()) "1" else "0",
            "zipCode" to if (!mAddressParam?.zipCode.isNullOrEmpty()) "1" else "0",
            "type" to enterType
        ))
        super.onDestroy()
    }

    /**
     * Search results carry the footer view. The nearby-location adapter below has none.
     */
    private val mSearchAdapter: AddressAdapter by lazy {
        AddressAdapter().apply {
            addFooterView(mSearchFooter)
        }
    }

    private val mLocationAdapter: AddressAdapter by lazy {
        AddressAdapter()
    }

    private val mSearchFooter: View by lazy {
        // The footer is inflated with the result list's parent so it gets proper layout params,
        // but it is not attached there. addFooterView attaches it.
        LayoutInflater.from(this).inflate(R.layout.layout_address_search_footer, mBinding.rvAddressResult.parent as ViewGroup, false)
    }

    /**
     * Binds the same footer view that mSearchAdapter shows, so text set through this binding
     * appears in the list.
     */
    val mSearchFooterBinding: LayoutAddressSearchFooterBinding by lazy {
        LayoutAddressSearchFooterBinding.bind(mSearchFooter)
    }



    /**
     * A chosen nation's isoCode scopes later autocomplete searches and shows in the country field.
     */
    private val nationPopupWindow: NationPopupWindow by lazy {
        // Created on first access, which may happen from initData. The subscription to nation
        // choices is registered once, at creation.
        NationPopupWindow(this, true, false).apply {
            onChooseNation()
                .to(RxUtil.autoDispose(this@EditAddressNewActivity))
                .subscribe(NationItemConsumer(this@EditAddressNewActivity, this))
        }
    }

    /**
     * Its onConfirm stream is one of the two save triggers merged in initView.
     */
    val confirmDialog: ConfirmAddressDialog by lazy {
        ConfirmAddressDialog(this)
    }

    /**
     * ADDRESS_EDIT is choosing by map with the nearby list, ADDRESS_COMPLETE is the filled form
     * ready to save, and ADDRESS_SEARCH is the text result overlay.
     */
    enum class AddressStatus{
        ADDRESS_EDIT,
        ADDRESS_COMPLETE,
        ADDRESS_SEARCH
    }

    class AddressAdapter: RxBaseQuickAdapter<AddressSearchInfo, BaseViewHolder>(
        R.layout.address_result_item_view,
        emptyList()
    ){
        override fun convert(helper: BaseViewHolder?, item: AddressSearchInfo?) {
            // A null holder is skipped. A null item or null fields show empty text.
            helper ?: return
            val binding = getBinding(helper, AddressResultItemViewBinding::bind)
            binding.tvItemAddressTitle.text = item?.title ?: ""
            binding.tvItemAddressDetail.text = item?.content ?: ""
        }

        fun isEmpty(): Boolean {
            // Counts only data rows. With one footer and no data, itemCount is 1 and 1 <= 0 + 1,
            // so the result is true.
            return itemCount <= headerLayoutCount + footerLayoutCount
        }
    }
}
