/*
 * Shows carrier service points as a list under an optional map and hands the point the user picks
 * back to the caller through a callback. `showCarrierServicePointView` stores that callback.
 * `updateStartPoint` picks the start coordinates, fetches points for them through
 * `getCarrierServicePointList` and fills both the adapter and the map. List taps, map marker taps
 * and camera moves keep the list and map in step, and the `refreshPointList` flag decides whether
 * a camera stop fetches again. A pick is confirmed at once only when the activity's carrier user
 * info passes `verifyUserInfo`; otherwise the user-info popup collects the details and confirms
 * through its own stream.
 */
package com.jd.mca.settlement.locker

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.Constants
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CarrierServicePointInfo
import com.jd.mca.api.entity.UserInfoForCarrierEntity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.databinding.CarrierServicePointUserInfoLayoutBinding
import com.jd.mca.databinding.OrderLockerLayoutBinding
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.settlement.adapter.CarrierServicePointAdapter
import com.jd.mca.settlement.popup.CarrierUserInfoPopupWindow
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.GoogleMapUtils
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.EmptyView

/**
 * A page fragment that is shown and hidden through the activity's fragment manager rather than
 * recreated, so its state survives between openings.
 */
class CarrierServicePointFragment :
    BasePageFragment<OrderLockerLayoutBinding>(R.layout.order_locker_layout, "carrierServicePointList") {

    /**
     * Set once by the first `onViewCreated`; `showCarrierServicePointView` only shows and
     * refreshes the fragment after this is true.
     */
    private var mCreated: Boolean = false

    /**
     * Read once, on first use; it decides whether a map child fragment is added in `init` or the
     * "map unavailable" text is shown.
     */
    private val mapEnable by lazy { GoogleMapUtils.available() }

    private val mAdapter = CarrierServicePointAdapter(listOf())

    private var mMapFragment: CarrierServicePointMapFragment? = null

    /**
     * Must be assigned through `showCarrierServicePointView` before any confirmation path invokes
     * it.
     */
    private lateinit var mOnConfirmCarrierServicePoint: ((CarrierServicePointInfo) -> Unit)
    private var mCarrierServicePointList: List<CarrierServicePointInfo> = listOf()

    /**
     * Sent as the point type in the API request and compared with "dhl_point" to decide whether a
     * DHL code is required.
     */
    private var mType: String = ""
    /**
     * Handed to the adapter as `selectedLocker` on every successful fetch.
     */
    private var mChooseCarrierServicePoint: CarrierServicePointInfo? = null
    /**
     * Inflated against the RecyclerView's parent so its layout params match, but not attached; the
     * adapter adds it as a list header.
     */
    private val mHeaderViewBinding by lazy {
        CarrierServicePointUserInfoLayoutBinding.inflate(
            layoutInflater, mBinding.rvLocker.parent as ViewGroup, false
        )
    }

    /**
     * Created lazily because it needs a context, which exists only once the fragment is attached.
     */
    private val mUserInfoPop by lazy { CarrierUserInfoPopupWindow(requireContext()) }

    /**
     * Start coordinates, overwritten by `updateStartPoint`; the location button and list items
     * without coordinates fall back to them.
     */
    private var defaultLat = Constants.MAP_DEFAULT_LAT
    private var defaultLng = Constants.MAP_DEFAULT_LNG

    /**
     * Zoom level used by every camera move this fragment requests.
     */
    private var defaultZoom = 14f

    /**
     * When false, the next camera stop hides the centre marker and resets this to true instead of
     * fetching, so a camera move caused by the code does not replace the list.
     */
    private var refreshPointList = true

    companion object {
        fun newInstance(): CarrierServicePointFragment {
            return CarrierServicePointFragment()
        }
    }

    override fun init() {
        mStatusBarTheme = BasePageFragment.Theme.LIGHT
        mBinding.cvBack.clicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            hide()
        }

        // Because of this header, adapter positions are offset by `headerLayoutCount` when
        // scrolling the RecyclerView.
        mAdapter.setHeaderView(mHeaderViewBinding.root)
        mBinding.rvLocker.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvLocker.adapter = mAdapter

        mAdapter.itemChildClicks().filter {
            it.view.id == R.id.tv_select_locker
        }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // May be null when the host is not `OrderConfirmActivity`, which sends validation down
            // the popup path.
            val userInfo = (requireActivity() as? OrderConfirmActivity)?.mUserInfoForCarrier
            val locker = mAdapter.data[it.position]
            JDAnalytics.trackEvent(
                "carrierServicePointList",
                "mca_carrierServicePointList_Select_point",
                mapOf<String, Any?>(
                    "type" to locker.type,
                    "id" to locker.id,
                    "subType" to (if (locker.subType.isNullOrEmpty()) null else locker.subType),
                    "userInfo" to Gson().toJson(userInfo)
                )
            )
            // Marks the item as current before validation, so it stays highlighted even if the
            // popup opens instead of confirming.
            mAdapter.currentPosition = it.position
            if (!verifyUserInfo(locker)) {
                // Prefills the popup from the activity's carrier info, using the stored account
                // email, mobile number and prefix for any of those that are null.
                mUserInfoPop.showPop(
                    locker, UserInfoForCarrierEntity(
                        userName = userInfo?.userName,
                        email = userInfo?.email ?: CommonUtil.getUserInfo(requireContext())?.email,
                        phone = userInfo?.phone ?: CommonUtil.getUserInfo(requireContext())?.mobileNumber,
                        countryCode = userInfo?.countryCode ?: CommonUtil.getUserInfo(requireContext())?.mobilePrefix,
                        dhlCode = userInfo?.dhlCode
                    ), needDHLCode(locker), mType
                )
            } else {
                // Confirms directly and hides the page, because the saved info already has every
                // required field for this point.
                mOnConfirmCarrierServicePoint.invoke(locker)
                hide()
            }
            mMapFragment?.onClickMapLocker(locker)
        }

        // The popup emits a pair of the chosen point (null when it was opened from the header to
        // edit) and the edited user info. Only a non-null point triggers confirmation.
        mUserInfoPop.confirms().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe { pair ->
            pair.first?.let {
                mOnConfirmCarrierServicePoint.invoke(it)
                hide()
            }
            (requireActivity() as? OrderConfirmActivity)?.mUserInfoForCarrier = pair.second
            setUserInfoForCarrier()
        }

        mHeaderViewBinding.root.clicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // The header is only visible when this info exists, so a null value ends the click
            // here.
            val userInfo = (requireActivity() as? OrderConfirmActivity)?.mUserInfoForCarrier ?: return@subscribe
            JDAnalytics.trackEvent(
                "carrierServicePointList",
                "mca_carrierServicePointList_Click_edit",
                mapOf<String, Any?>(
                    "type" to mType,
                    "userInfo" to Gson().toJson(userInfo)
                )
            )
            mUserInfoPop.showPop(
                null, userInfo, userInfo.dhlCode.isNullOrEmpty().not() && mType == "dhl_point", mType
            )
        }

        mAdapter.itemClicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            //点击底部列表收到pointList不需要刷新
            refreshPointList = false

            mAdapter.currentPosition = it
            val locker = mAdapter.data[it]

            mMapFragment?.onClickMapLocker(locker)
            // Points without coordinates fall back to the start point, so the camera still moves.
            mMapFragment?.moveLatLng(LatLng(locker.lat ?: defaultLat, locker.lng ?: defaultLng), defaultZoom)

            JDAnalytics.trackEvent(
                "carrierServicePointList",
                "mca_carrierServicePointList_Click_point",
                mapOf<String, Any?>(
                    "type" to locker.type,
                    "id" to locker.id,
                    "subType" to (if (locker.subType.isNullOrEmpty()) null else locker.subType),
                    "pointType" to "list"
                )
            )
        }

        //高度设置为屏幕高度的3分之2
        mBinding.rvLocker.globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            mBinding.rvLocker.layoutParams = (mBinding.rvLocker.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = SystemUtil.getScreenHeight(requireContext()) * 2 / 3
            }
        }

        if (mapEnable) {
            mBinding.tvMapUnavailable.visibility = View.GONE
            // Added with `commitAllowingStateLoss`, so the transaction is not rejected if state
            // was already saved. `initMap` is called straight after the commit is scheduled.
            val mapFragment = CarrierServicePointMapFragment.newInstance()
            (context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.locker_map_layout, mapFragment)?.commitAllowingStateLoss()
            mapFragment.initMap()

            mapFragment.onClickLocker().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                // Finds the list row whose id matches the tapped marker and logs the click. If no
                // id matches, `currentPosition` keeps its old value.
                mAdapter.data.forEachIndexed { index, any ->
                    if (any.id == it.id) {
                        mAdapter.currentPosition = index
                        JDAnalytics.trackEvent(
                            "carrierServicePointList",
                            "mca_carrierServicePointList_Click_point",
                            mapOf<String, Any?>(
                                "type" to it.type,
                                "id" to it.id,
                                "subType" to if (it.subType.isNullOrEmpty()) null else it.subType,
                                "pointType" to "map"
                            )
                        )
                    }
                }
                // Adds the header count to get the RecyclerView position; for example, row 3 with
                // one header scrolls to position 4.
                mBinding.rvLocker.scrollToPosition(mAdapter.currentPosition + mAdapter.headerLayoutCount)
            }
            mapFragment.onMapInitFinish().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                // Nothing is wired until the map object exists; the toolbar and centre marker
                // appear only after this check.
                val map = mapFragment.googleMap ?: return@subscribe
                mBinding.pointMapToolBar.visibility = View.VISIBLE
                mBinding.ivAddressMapMark.visibility = View.VISIBLE
                mMapFragment?.moveLatLng(LatLng(defaultLat, defaultLng), defaultZoom)

                // Any camera move switches the centre marker to its moving icon until the camera
                // settles.
                map.setOnCameraMoveStartedListener {
                    mBinding.ivAddressMapMark.visibility = View.VISIBLE
                    mBinding.ivAddressMapMark.setImageResource(R.drawable.icon_address_map_mark_move_blue)
                }

                // When the camera stops, its centre becomes the new search point, unless the move
                // came from a list tap (flag false), in which case the marker is hidden and the
                // flag is re-armed.
                map.setOnCameraIdleListener {
                    val lat = map.cameraPosition.target.latitude
                    val lng = map.cameraPosition.target.longitude

                    if (refreshPointList) {
                        mBinding.ivAddressMapMark.visibility = View.VISIBLE
                        mBinding.ivAddressMapMark.setImageResource(R.drawable.icon_address_map_mark_blue)
                        getCarrierServicePointList(lat, lng)
                    } else {
                        mBinding.ivAddressMapMark.visibility = View.GONE
                        //拖动地图停留之后需要刷新pointList
                        refreshPointList = true
                    }
                }
            }
            mMapFragment = mapFragment
        } else {
            mBinding.tvMapUnavailable.visibility = View.VISIBLE
            mBinding.pointMapToolBar.visibility = View.GONE
            mBinding.ivAddressMapMark.visibility = View.GONE
        }

        // The zoom and location buttons bind their subscriptions to this fragment's lifecycle
        // rather than the activity's.
        val owner: LifecycleOwner = this
        mBinding.mapToolZoomIn.clicks().to(RxUtil.autoDispose(owner)).subscribe {
            mMapFragment?.zoomIn()
        }
        mBinding.mapToolZoomOut.clicks().to(RxUtil.autoDispose(owner)).subscribe {
            mMapFragment?.zoomOut()
        }
        mBinding.mapToolLocation.clicks().to(RxUtil.autoDispose(owner)).subscribe {
            // Re-centres the map on the last start point computed by `updateStartPoint`, not on a
            // live location.
            val latLng = LatLng(defaultLat, defaultLng)
            mMapFragment?.moveLatLng(latLng, defaultZoom)
        }
    }

    override fun reload() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!mCreated) {
            mCreated = true

            // The first `updateStartPoint` moves the camera, so clearing the flag stops that first
            // camera stop from fetching a second time.
            refreshPointList = false

            updateStartPoint()
        }
    }

    override fun initBinding(view: View): OrderLockerLayoutBinding {
        return OrderLockerLayoutBinding.bind(view)
    }

    fun onBackPressed() {
        hide()
    }

    /**
     * The first time, only the callback is stored, and `onViewCreated` loads the data. Later calls
     * show the hidden fragment and reload from the current delivery address.
     */
    fun showCarrierServicePointView(onConfirmCarrierServicePoint: (CarrierServicePointInfo) -> Unit) {
        if (mCreated) {
            requireActivity().supportFragmentManager.beginTransaction().show(this).commitAllowingStateLoss()
            updateStartPoint()
        }
        this.mOnConfirmCarrierServicePoint = onConfirmCarrierServicePoint
    }

    private fun hide() {
        requireActivity().supportFragmentManager.beginTransaction().hide(this).commitAllowingStateLoss()
    }

    /**
     * Each coordinate is taken separately in the order delivery address, device location,
     * constant. Then it fetches points, moves the map and refreshes the header.
     */
    private fun updateStartPoint() {
        defaultLat = AddressUtil.getCurrentDeliveryAddress(requireContext())?.latitude
            ?: CommonUtil.getLocation()?.data?.latitude ?: Constants.MAP_DEFAULT_LAT
        defaultLng = AddressUtil.getCurrentDeliveryAddress(requireContext())?.longitude
            ?: CommonUtil.getLocation()?.data?.longitude ?: Constants.MAP_DEFAULT_LNG
        getCarrierServicePointList(defaultLat, defaultLng)
        mMapFragment?.moveLatLng(LatLng(defaultLat, defaultLng), defaultZoom)
        setUserInfoForCarrier()
    }

    /**
     * Must run before a fetch for the request to use the right type and for the selected point to
     * be highlighted.
     */
    fun setCarrierServicePointInfo(type: String, selectedCarrierServicePoint: CarrierServicePointInfo?) {
        mChooseCarrierServicePoint = selectedCarrierServicePoint
        mType = type
    }

    /**
     * Hides the header when there is no info. A missing country code or phone is joined as empty
     * text; for example, a null code and phone "123" shows "123".
     */
    private fun setUserInfoForCarrier() {
        val userInfo = (requireActivity() as? OrderConfirmActivity)?.mUserInfoForCarrier
        if (userInfo == null) {
            mHeaderViewBinding.root.visibility = View.GONE
            return
        }
        mHeaderViewBinding.root.visibility = View.VISIBLE
        mHeaderViewBinding.tvName.text = userInfo.userName
        mHeaderViewBinding.tvEmail.text = userInfo.email
        mHeaderViewBinding.tvMobile.text = (userInfo.countryCode ?: "") + (userInfo.phone ?: "")
        if (userInfo.dhlCode.isNullOrEmpty().not()) {
            mHeaderViewBinding.tvPostNumberTile.visibility = View.VISIBLE
            mHeaderViewBinding.tvPostNumber.visibility = View.VISIBLE
            mHeaderViewBinding.tvPostNumber.text = userInfo.dhlCode
        } else {
            mHeaderViewBinding.tvPostNumberTile.visibility = View.GONE
            mHeaderViewBinding.tvPostNumber.visibility = View.GONE
        }
    }

    /**
     * Without activity info, validation always fails. A locker under "dhl_point" also needs a DHL
     * code; every point needs non-empty name, email and phone.
     */
    private fun verifyUserInfo(locker: CarrierServicePointInfo): Boolean {
        val userInfo = (requireActivity() as? OrderConfirmActivity)?.mUserInfoForCarrier ?: return false
        if (needDHLCode(locker)) {
            return userInfo.dhlCode.isNullOrEmpty().not() && userInfo.phone.isNullOrEmpty()
                .not() && userInfo.userName.isNullOrEmpty().not() && userInfo.email.isNullOrEmpty().not()
        } else {
            return userInfo.phone.isNullOrEmpty().not() && userInfo.userName.isNullOrEmpty()
                .not() && userInfo.email.isNullOrEmpty().not()
        }
    }

    private fun needDHLCode(locker: CarrierServicePointInfo): Boolean {
        return locker.subType == "locker" && mType == "dhl_point"
    }

    /**
     * Each call starts a new request; its result fills the adapter, selects the first point,
     * updates the map markers and scrolls just past the header.
     */
    fun getCarrierServicePointList(lat: Double, lng: Double) {
        showLoading(false)
        ApiFactory.instance.getCarrierServicePoints(mType, lat, lng)
            .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                it.data?.let { body ->
                    mCarrierServicePointList = body
                    mAdapter.selectedLocker = mChooseCarrierServicePoint
                    if (mCarrierServicePointList.isNotEmpty()) {
                        mAdapter.setNewData(mCarrierServicePointList)
                        mAdapter.currentPosition = 0
                        mMapFragment?.updateMapLocker(mCarrierServicePointList, mAdapter.data[mAdapter.currentPosition])
                        // Scrolls to the first data row, right after the header.
                        mBinding.rvLocker.scrollToPosition(mAdapter.headerLayoutCount)
                    } else {
                        // With an empty result, the list and map are cleared and the empty view is
                        // shown.
                        mAdapter.setNewData(listOf())
                        mMapFragment?.updateMapLocker(listOf(), null)
                        mAdapter.setEmptyView(EmptyView(requireContext()).apply {
                            setData(R.drawable.ic_empty_cart, R.string.no_more_data)
                        })
                    }
                    dismissLoading()
                } ?: mAdapter.setNewData(listOf()).also {
                    mMapFragment?.updateMapLocker(listOf(), null)
                    mAdapter.setEmptyView(EmptyView(requireContext()).apply {
                        setData(R.drawable.ic_empty_cart, R.string.no_more_data)
                    })
                    dismissLoading()
                }
            }
    }
}
