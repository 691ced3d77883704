/*
 * Shows pickup stations near a location as a paged list beside a child map fragment, with keyword
 * search, a clear button, map zoom and locate buttons, and a panel for when location is
 * unavailable. `updateLocation` stores the position and asks for page 1. `getPickupSite` sends the
 * stored coordinates and keyword. Page 1 replaces the shared `stations` list, and later pages,
 * pulled by the adapter's load-more, append to it; the map is pushed the same list after each
 * change. The map fragment is created only in `init`, so map calls made before `init` are skipped
 * by the safe calls.
 */
package com.jd.mca.settlement

import android.location.Location
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jakewharton.rxbinding4.widget.editorActions
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CodeResultEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePagerFragment
import com.jd.mca.settlement.adapter.PickupStationGuideAdapter
import com.jd.mca.settlement.model.GetPagePickupSiteBody
import com.jd.mca.settlement.model.PagePickupStationEntity
import com.jd.mca.settlement.model.PickupOperateType
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.util.GoogleMapUtils
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.subjects.PublishSubject

class PickupGuideMapFragment : BasePagerFragment(R.layout.fragment_pickup_guide_map) {

    companion object {
        fun newInstance(): PickupGuideMapFragment {
            return PickupGuideMapFragment()
        }
    }

    /**
     * One list instance is shared by the adapter and the map updates, and it is only mutated in
     * place, never reassigned.
     */
    private val stations = mutableListOf<PickupStationEntity>()
    /**
     * The adapter is built on the same `stations` reference, so it sees the list's appends and
     * clears.
     */
    private var mAdapter = PickupStationGuideAdapter(stations)
    /**
     * Null until `init` creates and adds the map fragment.
     */
    private var pickupMapFragment: OrderSelfPickupMapFragment? = null
    /**
     * Null until `updateLocation` runs; requests sent before then carry null latitude and
     * longitude.
     */
    private var mLocation: Location? = null
    /**
     * Holds the trimmed search text; empty means no search, which also sets `isNeedTop` in the
     * request.
     */
    private var mKeyword = ""
    /**
     * Holds the page number the server last returned, not the page requested; load-more asks for
     * the next page, so after page 2 it requests page 3.
     */
    private var mPage = 1

    /**
     * Switches between the station panels and the location-unavailable panel. When available,
     * `checkData` decides whether the list or the empty message shows; `requireView` throws if the
     * view is not created yet.
     */
    fun setAvailable(available: Boolean) {
        if (available) {
            requireView().findViewById<View>(R.id.layout_location_unavailable)?.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_address)?.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_station_content)?.visibility = View.VISIBLE
            checkData()
        } else {
            requireView().findViewById<TextView>(R.id.tv_error)?.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_address)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.layout_location_unavailable)?.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_station_content)?.visibility = View.GONE
        }
    }

    /**
     * Fetches one page of stations, and page 1 replaces the list. The optional subject receives
     * the keyword and total on page 1; no call here passes one.
     */
    private fun getPickupSite(page: Int, subject: PublishSubject<Pair<String, Int?>>? = null) {
        (requireContext() as? BaseActivity<*>)?.showLoading()
        // The keyword is captured when the request is sent, so the subject reports the search this
        // response belongs to even if `mKeyword` changes before it arrives.
        val keyword = mKeyword
        ApiFactory.getInstance().getPagePickupSite(
            GetPagePickupSiteBody(
                lat = mLocation?.latitude?.toBigDecimal(),
                lng = mLocation?.longitude?.toBigDecimal(),
                keyword = mKeyword,
                isNeedTop = mKeyword.isEmpty(),
                page = page
            )
        )
            .to(RxUtil.autoDispose(requireContext() as LifecycleOwner))
            .subscribe { response: CodeResultEntity<PagePickupStationEntity?> ->
                (requireContext() as? BaseActivity<*>)?.dismissLoading()
                // A response with null data ends load-more with a failure and leaves the list
                // untouched; the loading dialog is already dismissed.
                response.data?.let {
                    mPage = it.page
                    // Page 1 means a new search or location, so the list is rebuilt rather than
                    // appended to.
                    if (it.page == 1) {
                        subject?.onNext(Pair(keyword, it.totalElements))
                        stations.clear()
                        stations.addAll(it.content)
                        mAdapter.setNewData(stations)
                        // Returns to the top so the replaced results are not shown from an old
                        // scroll offset.
                        requireView().findViewById<RecyclerView>(R.id.list_recyclerview).scrollToPosition(0)
                        // GUIDE sends the whole new list to the map, while GUIDE_ADD below tells
                        // the map the list only grew.
                        pickupMapFragment?.updateMapPickupStation(stations, Pair(PickupOperateType.GUIDE, null))
                        // The empty or list state is re-checked only here, because appending a
                        // later page cannot make the list empty.
                        checkData()
                    } else {
                        stations.addAll(it.content)
                        pickupMapFragment?.updateMapPickupStation(stations, Pair(PickupOperateType.GUIDE_ADD, null))
                    }

                    // If the server reports 25 stations and 20 are loaded, more pages remain; at
                    // 25 of 25, load-more is ended.
                    if (it.totalElements > stations.size) {
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                } ?: mAdapter.loadMoreFail()
            }
    }

    /**
     * Sets the address label, recenters the map, and reloads page 1 with the current keyword. It
     * also prepares the error text, which `checkData` shows only when the list is empty.
     */
    fun updateLocation(locationString: String, location: Location) {
        requireView().findViewById<TextView>(R.id.tv_address).text = locationString
        mLocation = location
        pickupMapFragment?.updateLocationPoint(location, true)
        getPickupSite(1)
        // Without Google Maps, the error text explains that the map is unavailable, and the
        // failure is tracked with type 2.
        if (!GoogleMapUtils.googleMapAvailable()) {
            requireView().findViewById<TextView>(R.id.tv_error).text = requireContext().getString(
                R.string.pickup_guide_map_unavailable
            )
            JDAnalytics.trackEvent(
                "pickupstationguide", "mca_guide_location_fail", mapOf("type" to "2")
            )
        } else {
            requireView().findViewById<TextView>(R.id.tv_error).text = requireContext().getString(
                R.string.order_pickup_list_search_empty
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Before any location arrives, latitude and longitude are sent as the string "null".
        JDAnalytics.trackEvent(
            "pickupstationguide", "mca_pickup_station_guide_show", mapOf(
                "latitude" to "${mLocation?.latitude}",
                "longitude" to "${mLocation?.longitude}",
                "type" to "0"
            )
        )
    }

    /**
     * Shows the error text in place of the list when no stations are loaded, and the list
     * otherwise.
     */
    private fun checkData() {
        if (stations.isEmpty()) {
            // The text is overwritten only when the map works, so the map-unavailable message set
            // in `updateLocation` stays.
            if (GoogleMapUtils.googleMapAvailable()) {
                requireView().findViewById<TextView>(R.id.tv_error).text = requireContext().getString(
                    R.string.order_pickup_list_search_empty
                )
            }
            requireView().findViewById<TextView>(R.id.tv_error)?.visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.list_recyclerview)?.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_error)?.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.list_recyclerview)?.visibility = View.VISIBLE
        }
    }

    override fun init() {
        requireView().findViewById<RecyclerView>(R.id.list_recyclerview).apply {
            isVerticalScrollBarEnabled = true
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
        }
        // Each load-more trigger from scrolling asks for the page after the last one received.
        mAdapter.loadMore(requireView().findViewById<RecyclerView>(R.id.list_recyclerview))
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                getPickupSite(mPage + 1)
            }

        // 键盘搜索
        requireView().findViewById<EditText>(R.id.map_search_edittext).let {
            // The handler returns true, so every editor action is consumed, but only the search
            // action gets through the filter.
            it.editorActions() { true }
                .filter { action -> action == EditorInfo.IME_ACTION_SEARCH }
                .doOnNext {
                    SystemUtil.hideSoftInput(requireView().findViewById<EditText>(R.id.map_search_edittext))
                }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Searching the same trimmed text again sends no request; only a changed
                    // keyword reloads from page 1.
                    if (mKeyword != requireView().findViewById<EditText>(R.id.map_search_edittext).text.toString().trim()) {
                        mKeyword = requireView().findViewById<EditText>(R.id.map_search_edittext).text.toString().trim()
                        JDAnalytics.trackEvent(
                            "pickupstationguide", "SearchInitiationPlaceByPostcodeForAPP_PickupList_click", mapOf(
                                "keyword" to mKeyword,
                                "type" to "0",
                                "latitude" to "${mLocation?.latitude}",
                                "longitude" to "${mLocation?.longitude}"
                            )
                        )
                        getPickupSite(1)
                    }
                }
        }

        // 搜索框清除按钮
        (requireView().findViewById<EditText>(R.id.map_search_edittext)).textChanges()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The clear icon shows only when the trimmed text is non-empty, so whitespace
                // alone keeps it hidden.
                if (it.toString().trim().isNotEmpty()) {
                    requireView().findViewById<ImageView>(R.id.map_search_text_clear).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ImageView>(R.id.map_search_text_clear).visibility = View.GONE
                }
            }
        requireView().findViewById<ImageView>(R.id.map_search_text_clear).let {
            it.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // Emptying the field also fires `textChanges`, which hides the clear icon.
                    requireView().findViewById<EditText>(R.id.map_search_edittext).setText("")
                    // A reload happens only if a search was active; clearing unsent typed text
                    // just empties the field.
                    if (mKeyword.isNotEmpty()) {
                        mKeyword = ""
                        getPickupSite(1)
                    }
                }
        }

        // 地图工具栏监听
        requireView().findViewById<FrameLayout>(R.id.map_tool_zoom_in).let {
            it.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    pickupMapFragment?.zoomIn()
                }
        }
        requireView().findViewById<FrameLayout>(R.id.map_tool_zoom_out).let {
            it.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    pickupMapFragment?.zoomOut()
                }
        }
        requireView().findViewById<FrameLayout>(R.id.map_tool_location).let {
            it.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // With no stations, the button asks for a fresh location; otherwise it
                    // re-sends the current list so the map refits to the stations.
                    if (stations.isEmpty()) {
                        LocationUtil.getLocation(requireContext(), true, false)
                    } else {
                        pickupMapFragment?.updateMapPickupStation(stations, Pair(PickupOperateType.GUIDE, null))
                    }
                }
        }

        // 定位能力不可用
        requireView().findViewById<View>(R.id.layout_location_unavailable).let {
            it.clicks()
                .filter { isVisible }
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    LocationUtil.getLocation(requireContext(), true, false)
                }
        }

        // 地图fragment
        pickupMapFragment = OrderSelfPickupMapFragment.newInstance()
        // The map fragment goes into `fr_map_layout` through the activity's fragment manager.
        // `commitAllowingStateLoss` does not throw if the activity state is already saved.
        pickupMapFragment?.let {
            (context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.fr_map_layout, it)?.commitAllowingStateLoss()
            it.initMap(isGuide = true)
        }
    }
}
