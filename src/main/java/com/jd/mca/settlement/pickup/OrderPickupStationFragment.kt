/*
 * Presents a pickup-station chooser that shows stations either on a Google map with a sliding
 * station panel or, when the map is not available, as a paged list. A start point comes from the
 * device location through the default-origin request, from a picked address search result, or
 * stays as last set. Station data is then fetched with getPickupInfo and pushed to the map
 * fragment, the panel and the list. The start coordinates, page counters and pending chosen
 * station are shared by all of these loads. showPickupView must run before any station is
 * confirmed, because confirming calls the callback it stores and then removes this fragment and
 * its map fragment from the host.
 */
package com.jd.mca.settlement.pickup

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActions
import com.jd.mca.Constants
import com.jd.mca.R
import com.jd.mca.address.NationPopupWindow
import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.isSuccessful
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.databinding.OrderPickupStationLayoutBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.order.adapter.PickupStartPointSearchAdapter
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.settlement.model.LocationBody
import com.jd.mca.settlement.model.PickupCalendarBody
import com.jd.mca.settlement.model.PickupInfoBody
import com.jd.mca.settlement.model.PickupInfoEntity
import com.jd.mca.settlement.model.PickupMapEvent
import com.jd.mca.settlement.model.PickupOriginEntity
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.BigDecimal

class OrderPickupStationFragment : BasePageFragment<OrderPickupStationLayoutBinding>(R.layout.order_pickup_station_layout) {
    /**
     * Stays null when the map is unavailable, so every map call in this class is a no-op in
     * list-only mode.
     */
    var mMapFragment: OrderPickupMapFragment? = null
    private var mCalendarReq: PickupCalendarBody? = null
    /**
     * Start point sent with every station request; changeRectStation does nothing until both
     * coordinates are set.
     */
    var mStartPointLat: BigDecimal? = null
    var mStartPointLng: BigDecimal? = null
    /**
     * Station to highlight. showPickupView and map taps set it, and changeRectStation clears it
     * after one use, so only the next region load re-selects it.
     */
    private var mChoosePickupStation: PickupStationEntity? = null
    /**
     * Set once on first view creation so the initial selection is applied a single time, and so
     * showPickupView knows whether the views exist yet.
     */
    private var mCreated: Boolean = false
    /**
     * Assigned only in showPickupView; a station selection before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnConfirmPickupStation: (PickupStationEntity) -> Unit
    /**
     * Last list page loaded. Callers set it to 0 before a fresh load so that getListStation, which
     * asks for mPageNum + 1, requests page 1.
     */
    var mPageNum: Int = 1
    /**
     * Keyword for the station list, kept apart from mapSearchKeyword, which drives the start-point
     * search overlay.
     */
    var mKeyWord: String = ""
    var mapSearchKeyword: String = ""
    /**
     * Page of the start-point search; searchBind resets it to 1 for each new search, and
     * showSearchResult uses it to replace or append.
     */
    private var mSearchPageNum: Int = 1
    /**
     * Sent unchanged as weekFilters and periodFilters on every station request made here.
     */
    private var mWeekFilters: List<String> = mutableListOf()
    private var mTimeFilters: List<String> = mutableListOf()
    /**
     * Last successful device location, used only to fill coordinates in selection analytics.
     */
    var realLocal: Location? = null
    var countryCode: String = DefaultNationEntity.Netherlands.countryCode

    private val mapEnable: Boolean by lazy { GoogleMapAvailability() }

    private val mNationWindow: NationPopupWindow by lazy {
        NationPopupWindow(requireContext(), true, true).apply {
            onChooseNation().compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this@OrderPickupStationFragment))
                // A chosen nation replaces the country code used by this page and shows in its country field.
                .subscribe(NationSelectedConsumer(this@OrderPickupStationFragment))
        }
    }

    /**
     * Reloads the stations for the current map region, but only once the map fragment has its
     * GoogleMap.
     */
    private fun getMapStation() {
        val map = mMapFragment?.googleMap
        if (map != null) {
            changeRectStation(map)
        }
    }

    /**
     * Requests up to 20 stations inside the visible map rectangle around the start point. Keyword
     * and page number are left empty or zero so the bounds alone decide the results. The response
     * is sent to both the map markers and the flow panel.
     */
    fun changeRectStation(map: GoogleMap) {
        if (mStartPointLat == null || mStartPointLng == null) return
        val bounds = map.projection.visibleRegion.latLngBounds
        val northeast = bounds.northeast
        val southwest = bounds.southwest
        // Going through toString keeps the short decimal form of each edge, so 4.9 stays 4.9
        // instead of the long binary expansion that BigDecimal(Double) would give.
        val right = BigDecimal(northeast.longitude.toString()) //右
        val top = BigDecimal(northeast.latitude.toString())   //上
        val bottom = BigDecimal(southwest.latitude.toString()) //下
        val left = BigDecimal(southwest.longitude.toString())  //左
        (context as? BaseActivity<*>)?.showLoading(false)
        val body = PickupInfoBody(
            businessHours = false,
            calendarReq = mCalendarReq,
            originLat = mStartPointLat,
            originLng = mStartPointLng,
            keyword = "",
            firstEntrance = true,
            pageSize = 20,
            weekFilters = mWeekFilters,
            periodFilters = mTimeFilters,
            pageNum = 0,
            westLng = left,
            eastLng = right,
            northLat = top,
            southLat = bottom
        )
        ApiFactory.getInstance().getPickupInfo(body).to(RxUtil.autoDispose(this))
                .subscribe { resp ->
                    (context as? BaseActivity<*>)?.dismissLoading()
                    // A missing data object or list gives the panel an empty list, while the map
                    // receives the null unchanged.
                    val lists = resp.data?.siteInfoList
                    var choosePickupStation: PickupStationEntity? = null
                    // The pending station is only passed to the map when it has both coordinates,
                    // because the map needs a position to select it.
                    if (mChoosePickupStation?.lat != null && mChoosePickupStation?.lng != null) {
                        choosePickupStation = mChoosePickupStation
                    }
                    mMapFragment?.updateMapPickupStation(
                            stations = lists,
                            selectStation = choosePickupStation
                    )
                    mBinding.pickupStationFlowLayout.updatePickupStations(lists ?: listOf())
                    mChoosePickupStation?.let {
                        mBinding.pickupStationFlowLayout.updatePickupSelect(it)
                    }
                    // Cleared so later camera-idle reloads do not keep re-selecting the station
                    // chosen when the page was opened.
                    mChoosePickupStation = null
                }
    }

    /**
     * Loads the next list page (mPageNum + 1, 20 per page) for the current keyword and start
     * point. isSearch adds keyword analytics, needMoveMap centres the map on the result, start
     * redraws the start marker, and load reports a failed load-more when data is missing. Example:
     * after mPageNum is set to 0, page 1 is requested, a response pageNum of 1 is stored, and the
     * list is replaced rather than appended.
     */
    private fun getListStation(isSearch: Boolean, needMoveMap: Boolean, start: PickupOriginEntity? = null, load: Boolean = false) {
        val body = PickupInfoBody(
            businessHours = false,
            calendarReq = mCalendarReq,
            originLat = mStartPointLat,
            originLng = mStartPointLng,
            keyword = mKeyWord,
            firstEntrance = mKeyWord.isEmpty(),
            pageSize = 20,
            weekFilters = mWeekFilters,
            periodFilters = mTimeFilters,
            pageNum = mPageNum + 1
        )
        ApiFactory.getInstance().getPickupInfo(body).doOnSubscribe {
            (context as? BaseActivity<*>)?.apply { showLoading(false) }
        }.to(RxUtil.autoDispose(this)).subscribe { response ->
            (context as? BaseActivity<*>)?.dismissLoading()
            val result = response.data
            if (result != null) {
                if (isSearch) {
                    JDAnalytics.trackEvent("settle", "SearchInitiationPlaceByPostcodeForAPP_PickupList_click", mapOf(
                        "keyword" to mKeyWord,
                        "result_num" to result.totalCount.toString(),
                        "type" to "1"
                    ))
                }
                // Takes the page number from the server so the next load-more asks for the page
                // after the one actually returned.
                mPageNum = result.pageNum
                if (result.siteInfoList.isNotEmpty()) {
                    // The first station of every loaded page, including load-more pages, becomes
                    // the selection in both the panel and the map.
                    mBinding.pickupStationFlowLayout.updatePickupSelect(result.siteInfoList[0])
                    mMapFragment?.onFlowClickStation(result.siteInfoList[0])
                }
                // The second argument is true only for page 1, which tells the list whether this
                // is a fresh first page.
                mBinding.pickupStationListLayout.updateStationList(result.siteInfoList, mPageNum == 1)
                if (needMoveMap && mapEnable) {
                    // Used as a fallback centre: the first station flagged as last selected, if it
                    // has both coordinates.
                    val latLng = result.siteInfoList.firstOrNull {
                        it.isLastSelected
                    }.let {
                        if (it?.lat != null && it.lng != null) LatLng(
                            it.lat.toDouble(),
                            it.lng.toDouble()
                        ) else null
                    }
                    // Latitude and longitude are picked separately in the same order: pending
                    // chosen station, then last-selected station, then start point, then the
                    // default constant. Example: with no chosen station, no flagged station and a
                    // start point of 52.37, 4.89, the map moves to 52.37, 4.89.
                    val latitude = when {
                        mChoosePickupStation?.lat != null -> {
                            val lat = mChoosePickupStation?.lat ?: BigDecimal.ZERO
                            lat.toDouble()
                        }
                        latLng != null -> latLng.latitude
                        else -> mStartPointLat?.toDouble() ?: Constants.MAP_DEFAULT_LAT
                    }
                    val longitude = when {
                        mChoosePickupStation?.lng != null -> {
                            val lng = mChoosePickupStation?.lng ?: BigDecimal.ZERO
                            lng.toDouble()
                        }
                        latLng != null -> latLng.longitude
                        else -> mStartPointLng?.toDouble() ?: Constants.MAP_DEFAULT_LNG
                    }
                    val targetLatLng = LatLng(latitude, longitude)
                    start?.apply {
                        mMapFragment?.updateStartPoint(originInfo = start)
                    }
                    mMapFragment?.moveLatLng(targetLatLng, null)
                }
            } else if (load) {
                mBinding.pickupStationListLayout.pickupStationAdapter.loadMoreFail()
            }
        }
    }

    /**
     * Passes the touch to the station panel only while this fragment and the panel are both
     * visible; otherwise returns false, so the event is left unconsumed.
     */
    fun onMovePickupStationIfNeeds(event: MotionEvent): Boolean {
        return if (isVisible && mBinding.pickupStationFlowLayout.visibility == View.VISIBLE) {
            mBinding.pickupStationFlowLayout.onMovePickupStationIfNeeds(event)
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If showPickupView ran before the view existed, its station is only marked as current
        // here, on first creation.
        if (!mCreated) {
            mCreated = true
            mChoosePickupStation?.run {
                mBinding.pickupStationFlowLayout.updatePickupCurrent(this)
                mBinding.pickupStationListLayout.updatePickupCurrent(this)
            }
        }
    }

    override fun init() {
        mStatusBarTheme = BasePageFragment.Theme.LIGHT
        mBinding.rvPickupResult.layoutManager = LinearLayoutManager(requireContext())
        searchAdapter.bindToRecyclerView(mBinding.rvPickupResult)
        searchAdapter.setEnableLoadMore(false)
        // Picking a search result makes it the new start point. The overlay is hidden and list
        // page 1 is reloaded without moving the map, and then the map is moved to the result
        // explicitly.
        searchAdapter.itemClicks()
            .to(
            RxUtil.autoDispose(
            requireContext() as LifecycleOwner
            )
            )
            .subscribe {
                mBinding.layoutPickupResult.visibility = View.GONE
                val origin = searchAdapter.data[it]
                origin as PickupOriginEntity
                mStartPointLng = origin.lng
                mStartPointLat = origin.lat
                mPageNum = 0
                getListStation(isSearch = false, needMoveMap = false)
                mMapFragment?.updateStartPoint(originInfo = origin)
                // The camera only moves when both start coordinates are present.
                mStartPointLat?.toDouble()
                    ?.let {
                        mStartPointLng?.toDouble()
                            ?.let { lng ->
                                LatLng(it, lng)
                            }
                    }
                    ?.let { latLng ->
                        mMapFragment?.moveLatLng(latLng, null)
                    }
            }
        // The predicate consumes only the IME search action; the filter then lets only that action
        // through.
        mBinding.etPickupSearch.editorActions { it == EditorInfo.IME_ACTION_SEARCH }
            .filter { it == EditorInfo.IME_ACTION_SEARCH }
            .doOnNext { SystemUtil.hideSoftInput(mBinding.etPickupSearch) }
            .to(
            RxUtil.autoDispose(
            this
            )
            )
            .subscribe {
                SystemUtil.hintKeyBoard(mBinding.etPickupSearch)
                // true starts a new search from page 1 with the current text.
                searchSubject.onNext(true)
            }
        mBinding.ivSearch.clicks().to(
            RxUtil.autoDispose(
            this
            )
            ).subscribe {
                searchSubject.onNext(true)
            }
        searchBind()
        val statusBarHeight = SystemUtil.getStatusBarHeight(requireContext())
        // Pushes the title bar down by the status bar height so it sits below the status bar.
        mBinding.pickupTitleBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = statusBarHeight
        }
        mNationWindow.countryCode = DefaultNationEntity.Netherlands.countryCode
        mBinding.llNation.clicks().to(
            RxUtil.autoDispose(
            context as LifecycleOwner
            ))
            .subscribe { mNationWindow.show(mBinding.llNation) }
        mBinding.pickupStationFlowLayout.setMapEnable(mapEnable)
        val pickupStationListLayout = mBinding.pickupStationListLayout
        // Each load-more request fetches the next list page; load = true lets a missing response
        // mark the load as failed.
        pickupStationListLayout.pickupStationAdapter.loadMore(
            pickupStationListLayout.findViewById<RecyclerView>(R.id.pickup_recycler_view)
        )
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(pickupStationListLayout.context as LifecycleOwner))
            .subscribe {
                getListStation(isSearch = false, needMoveMap = false, load = true)
            }
        mBinding.pickupStationListLayout.onBackMap().to(
            RxUtil.autoDispose(
            this
        ))
            .subscribe {
                // Leaving the list goes back to the map when one exists; without a map there is
                // nothing behind the list, so the page closes.
                JDAnalytics.trackEvent("settle", "ClickPickupListBackBtnForAPP_click")
                if (mapEnable) {
                    changeModule(false)
                } else {
                    hidePickupView()
                }
            }
        mBinding.pickupStationListLayout.onKeyWordDone().to(
            RxUtil.autoDispose(this)
        ).subscribe {
            // An unchanged keyword does not trigger a reload; a new one restarts from page 1.
            if (it != mKeyWord) {
                mKeyWord = it
                mPageNum = 0
                getListStation(isSearch = true, needMoveMap = false)
            }
        }

        if (mapEnable) {
            // The map fragment is added into the map container. commitAllowingStateLoss does not
            // run the transaction right away, and initMap is called straight after.
            val fragment = OrderPickupMapFragment.newInstance()
            (context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()?.add(
                R.id.pickup_station_map_layout,
                fragment
            )?.commitAllowingStateLoss()
            fragment.initMap()
            fragment.onClickPickupStation().to(
                RxUtil.autoDispose(
                context as LifecycleOwner
            ))
                .subscribe {
                    // Keeps the tapped station as the pending selection, so the next region load
                    // also selects it on the map.
                    mChoosePickupStation = it
                    it?.let { station -> mBinding.pickupStationFlowLayout.updatePickupSelect(station) }
                }
            fragment.onMapInitFinish().to(
                RxUtil.autoDispose(
                context as LifecycleOwner
            ))
                // Once the map is ready, every camera idle reloads stations for the visible region.
                .subscribe(MapReadyConsumer(fragment, this))
            mMapFragment = fragment
        } else {
            // Without a map, the page starts and stays in list mode.
            changeModule(true)
        }
        // 定位到 荷兰
        LocationUtil.locationFinish().map {
            // Sets the nation picker from the location's country, falling back to the Netherlands
            // ISO code when no address is known.
            mNationWindow.changeNationByIsoCode(
                    it?.address?.countryCode ?: DefaultNationEntity.Netherlands.isoCode)

            val location = it.data
            // A failed location still continues, with null coordinates, so the default origin is
            // requested without a position.
            if (it.code.isSuccessful() && location != null) {
                realLocal = location
                LocationBody(
                    lat = BigDecimal(location.latitude),
                    lng = BigDecimal(location.longitude)
                )
            } else {
                LocationBody(
                    lat = null,
                    lng = null
                )
            }
        }.switchMap { getDefaultStartSite(it) }.to(
            RxUtil.autoDispose(
            this
        ))
            .subscribe {
                // Each new default origin restarts the list from page 1 with no keyword, moves the
                // map, and redraws the start marker.
                mKeyWord = ""
                mPageNum = 0
                getListStation(isSearch = false, needMoveMap = true, start = it)
            }
        // Starts the location request that feeds the locationFinish chain set up above.
        LocationUtil.getLocation(requireContext())
        mBinding.pickupBack.clicks().compose(RxUtil.singleClick()).to(
            RxUtil.autoDispose(
            context as LifecycleOwner
        ))
            .subscribe {
                // Back first closes the search overlay; only when it is hidden does back close the
                // whole page.
                if (mBinding.layoutPickupResult.visibility == View.VISIBLE) {
                    mBinding.layoutPickupResult.visibility = View.GONE
                } else {
                    hidePickupView()
                }
            }
        mBinding.pickupStationFlowLayout.onPanelHeightChanges().to(
            RxUtil.autoDispose(
            context as LifecycleOwner
        ))
            .subscribe {
                // Sets the map container's bottom padding to the height value carried as the
                // pair's second element.
                mBinding.pickupStationMapLayout.setPadding(
                    0,
                    0,
                    0,
                    it.second
                )
            }
        mBinding.pickupStationFlowLayout.onMapToolbarClicks().to(
            RxUtil.autoDispose(
            context as LifecycleOwner
        ))
            .subscribe {
                when (it) {
                    PickupMapEvent.MapZoomOut -> {
                        mMapFragment?.zoomOut()
                        JDAnalytics.trackEvent("settle", "ClickZoomInIconToChangeMapVeisonForAPP_click")
                    }
                    PickupMapEvent.MapZoomIn -> {
                        mMapFragment?.zoomIn()
                        JDAnalytics.trackEvent("settle", "ClickZoomOutIconToChangeMapVeisonForAPP_click")
                    }
                    PickupMapEvent.MapLocation -> {
                        // Asks for the device location again; its result comes back through the
                        // locationFinish chain and reloads the list around the new origin.
                        LocationUtil.getLocation(requireContext(), false)
                        JDAnalytics.trackEvent("settle", "ClickDingweiIconToChangeInitiationPlaceForAPP_click")
                    }
                    PickupMapEvent.MapSwitchList -> {
                        changeModule(true)
                        JDAnalytics.trackEvent("settle", "ClickPickupListIconForAPP_click")
                    }
                    else -> {}

                }
            }
        mBinding.pickupStationFlowLayout.onStationSelect().to(
            RxUtil.autoDispose(
            context as LifecycleOwner
        ))
            .subscribe {
                // positionNum is zero-based, so a station with number 3 is sent as "2". A missing
                // realLocal sends the text "null" for both coordinates, since toString on a null
                // value gives "null".
                JDAnalytics.trackEvent(
                    "settle",
                    "ClickPickupTimeIconToChooseTheTimeForAPP_click",
                    mapOf(
                    "pickupId" to it.siteCode,
                    "positionNum" to (it.number - 1).toString(),
                    "latitude" to (realLocal?.latitude.toString()),
                    "longitude" to (realLocal?.longitude.toString()),
                    "is_fridge" to if (it.freezer == true) "1" else "0"
                ))
                // The confirm callback runs before the page is removed.
                mOnConfirmPickupStation(it)
                hidePickupView()
            }

        mBinding.pickupStationListLayout.onStationSelect().to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Same as the panel selection, but the event also carries the list keyword.
                    JDAnalytics.trackEvent(
                            "settle",
                            "ClickPickupTimeIconToChooseTheTimeForAPP_PickupList_click",
                            mapOf(
                                    "pickupId" to it.siteCode,
                                    "keyword" to mKeyWord,
                                    "positionNum" to (it.number - 1).toString(),
                                    "latitude" to (realLocal?.latitude.toString()),
                                    "longitude" to (realLocal?.longitude.toString()),
                                    "is_fridge" to if (it.freezer == true) "1" else "0"
                            ))
                    mOnConfirmPickupStation(it)
                    hidePickupView()
                }
        mBinding.pickupStationFlowLayout.onPickupStationClicks()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    mMapFragment?.onFlowClickStation(it)
                }
        mBinding.pickupStationFlowLayout.onBackToCartClick()
            .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                // Returns to the cart tab in HomeActivity and posts REMOVE_FRESH on the event bus.
                // The order analytics are only sent when the host is an OrderConfirmActivity.
                val activity = requireActivity()
                val intent = Intent(context, HomeActivity::class.java)
                intent.putExtra("TAG_NAV_TAB", "TAB_TAG_CART")
                activity.startActivity(intent)
                LiveEventBus.get<Any>("REMOVE_FRESH").post("")

                val confirmActivity: OrderConfirmActivity? =
                requireActivity() as? OrderConfirmActivity
                confirmActivity?.let {
                    JDAnalytics.trackEvent("settle", "mca_settlement_Click_backcart_btn", it.getOrderTrackData())
                }
            }
    }

    override fun reload() {
    }

    override fun initBinding(view: View): OrderPickupStationLayoutBinding {
        return OrderPickupStationLayoutBinding.bind(view)
    }

    /**
     * Stores the calendar request and the station to highlight for later requests, and stores the
     * confirm callback. If the views already exist, it shows the fragment again and marks the
     * station as current at once; otherwise onViewCreated does that marking.
     */
    fun showPickupView(
        stationEntity: PickupStationEntity?,
        body: PickupCalendarBody,
        onConfirmPickupStation: (PickupStationEntity) -> Unit
    ) {
        mCalendarReq = body
        mChoosePickupStation = stationEntity
        if (mCreated) {
            requireActivity().supportFragmentManager.beginTransaction()
                    .show(this).commitAllowingStateLoss()
            mBinding.pickupStationFlowLayout.updatePickupCurrent(stationEntity)
            mBinding.pickupStationListLayout.updatePickupCurrent(stationEntity)
        }
        mOnConfirmPickupStation = onConfirmPickupStation
    }

    /**
     * Resets the panel, then removes this fragment and its map fragment in one transaction and
     * clears the host's reference. When the host is not an OrderConfirmActivity, only the panel
     * reset happens.
     */
    fun hidePickupView() {
        mBinding.pickupStationFlowLayout.resetData()
        val fragment = (requireActivity() as? OrderConfirmActivity) ?: return
        val transaction = fragment.supportFragmentManager.beginTransaction()
            .remove(this)
        mMapFragment?.let { transaction.remove(it) }
        transaction.commitAllowingStateLoss()
        fragment.mPickupStationFragment = null
    }

    //通过定位地址获取网点信息
    private val getDefaultStartSite: (locationBody: LocationBody) -> Observable<PickupOriginEntity> = {
        ApiFactory.getInstance().getDefaultOriginInfo(it).doOnNext(DefaultStartSiteConsumer(this)).filter { response ->
            response.data?.lat != null && response.data?.lng != null
        }.map { response ->
            PickupOriginEntity(
                    name = response.data?.name,
                    lng = response.data?.lng,
                    lat = response.data?.lat,
                    formattedAddress = response.data?.formattedAddress
            )
        }
    }

    /**
     * true shows the list alone; false removes the list's filter view and shows the title bar,
     * panel and map instead.
     */
    private fun changeModule(list: Boolean) {
        if (list) {
            mBinding.pickupStationListLayout.visibility = View.VISIBLE
            mBinding.pickupTitleBar.visibility = View.GONE
            mBinding.pickupStationFlowLayout.visibility = View.GONE
            mBinding.pickupStationMapLayout.visibility = View.GONE
        } else {
            mBinding.pickupStationListLayout.removeFilterView()
            mBinding.pickupTitleBar.visibility = View.VISIBLE
            mBinding.pickupStationListLayout.visibility = View.GONE
            mBinding.pickupStationFlowLayout.visibility = View.VISIBLE
            mBinding.pickupStationMapLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Back closes the search overlay first, then closes the page from map mode, and from list mode
     * goes back to the map when one is available.
     */
    fun onBackPressed() {
        if (mBinding.layoutPickupResult.visibility == View.VISIBLE) {
            mBinding.layoutPickupResult.visibility = View.GONE
        } else if (mBinding.pickupStationMapLayout.visibility == View.VISIBLE) {
            hidePickupView()
        } else {
            if (mapEnable) {
                changeModule(false)
            } else {
                hidePickupView()
            }
        }
    }

    /**
     * Empty, error and loading states of the start-point search. Retry re-runs the search from
     * page 1 with the current text.
     */
    val emptyView: StateView by lazy {
        StateView(requireContext()).apply {
            onRetrySubject().to(
                RxUtil.autoDispose(
                this@OrderPickupStationFragment
            )).subscribe {
                searchSubject.onNext(true)
            }
            messageView.updateLayoutParams<LinearLayout.LayoutParams> {
                leftMargin = SystemUtil.dip2px(requireContext(), 44f)
                rightMargin = SystemUtil.dip2px(requireContext(), 44f)
            }
            imageView.updateLayoutParams<LinearLayout.LayoutParams> {
                width = SystemUtil.dip2px(requireContext(), 200f)
                height = SystemUtil.dip2px(requireContext(), 125f)
            }
        }
    }
    /**
     * Current search text with outer whitespace trimmed, e.g. "  1012 AB " becomes "1012 AB".
     */
    private val keyword: String
        get() {
            return mBinding.etPickupSearch.text.toString().trim()
        }

    /**
     * Drives the start-point search: true means a new search with the current text from page 1,
     * and false means the page after mSearchPageNum.
     */
    val searchSubject = PublishSubject.create<Boolean>()

    private fun searchBind() {
        // Only a true emission captures the text, so an empty field blocks the search at the
        // filter below.
        searchSubject.doOnNext {
            if (it) {
                mapSearchKeyword = keyword
                mSearchPageNum = 1
            }
        }.filter {
            mapSearchKeyword.isNotEmpty()
        }.doOnNext {
            val park = keyword.ifEmpty { null }
            JDAnalytics.trackEvent(
                    "settle",
                    "SearchInitiationPlaceByPostcodeForAPP_click",
                    mapOf(
                            "keyword" to park))
        }
            .switchMap {
                val nextPage = if (!it) mSearchPageNum + 1 else 1
                search.invoke(nextPage)
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                showSearchResult(it)
            }
    }

    private val searchAdapter: PickupStartPointSearchAdapter by lazy {
        val adapter = PickupStartPointSearchAdapter(mutableListOf())
        adapter.setEmptyView(emptyView)
        adapter
    }

    /**
     * Stations are turned into origins and placed before the returned origin entries. Page 1
     * replaces the adapter data and later pages append. An empty result ends load-more.
     */
    private fun showSearchResult(data: PickupInfoEntity) {
        val result = data.siteInfoList.map { value ->
            PickupOriginEntity(
                    name = value.siteName,
                    lng = value.lng,
                    lat = value.lat,
                    formattedAddress = value.address
            )
        } + data.originInfoList
        if (1 == mSearchPageNum) {
            searchAdapter.setNewData(result)
        } else {
            searchAdapter.addData(result)
        }
        if (result.isEmpty()) {
            searchAdapter.loadMoreEnd()
        } else {
            searchAdapter.loadMoreComplete()
        }
    }

    /**
     * On page 1 the error fills the empty view and the list is cleared; on later pages only the
     * load-more is marked as failed.
     */
    fun showError(pageNum: Int, message: String) {
        if (1 == pageNum) {
            emptyView.updateState(
                State.ErrorState(
                    message,
                    R.drawable.img_pickup_search_empty
                )
            )
            searchAdapter.data.clear()
            searchAdapter.notifyDataSetChanged()
        } else {
            searchAdapter.loadMoreFail()
        }
    }

    /**
     * Same split as showError, but it shows the empty state for page 1.
     */
    fun showEmpty(pageNum: Int, message: String) {
        if (1 == pageNum) {
            emptyView.updateState(
                State.EmptyState(
                    message,
                    R.drawable.img_pickup_search_empty
                )
            )
            searchAdapter.data.clear()
            searchAdapter.notifyDataSetChanged()
        } else {
            searchAdapter.loadMoreFail()
        }
    }

    //查询地址
    private val search: (Int) -> Observable<PickupInfoEntity> = { page ->
        Observable.just(Unit)
            .doOnNext {
                // Loading state is set before the request, so the empty view shows progress while
                // waiting.
                emptyView.updateState(State.Loading())
            }
            .switchMap {
                ApiFactory.getInstance()
                    .getPickupInfo(
                            PickupInfoBody(
                                    businessHours = false,
                                    calendarReq = mCalendarReq,
                                    originLat = mStartPointLat,
                                    originLng = mStartPointLng,
                                    keyword = mapSearchKeyword,
                                    firstEntrance = false,
                                    pageSize = 10,
                                    weekFilters = mWeekFilters,
                                    periodFilters = mTimeFilters,
                                    pageNum = page
                            )
                    )
            }
            .doOnNext {
                mBinding.layoutPickupResult.visibility = View.VISIBLE
            }
            .switchMap {
                val data = it.data
                // A missing code counts as failure, as does a missing data object.
                if (it.code?.isSuccessful() == true && data != null) {
                    Observable.just(data)
                } else {
                    showError(page, it.msg ?: getString(R.string.common_api_error))
                    Observable.empty<PickupInfoEntity>()
                }
            }
            .doOnNext {
                if (it.siteInfoList.isEmpty() && it.originInfoList.isEmpty()) {
                    showEmpty(page, getString(R.string.no_pickup_station))
                }
            }
    }

    companion object {
        fun newInstance(): OrderPickupStationFragment {
            return OrderPickupStationFragment()
        }
    }
}
