package com.jd.mca.settlement

import android.location.Location
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePagerFragment
import com.jd.mca.settlement.adapter.PickupStationGuideAdapter
import com.jd.mca.settlement.model.GetPagePickupSiteBody
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_pickup_guide_list.*

class PickupGuideListFragment: BasePagerFragment(R.layout.fragment_pickup_guide_list) {

    companion object {
        fun newInstance(): PickupGuideListFragment {
            val fragment = PickupGuideListFragment()
            return fragment
        }
    }

    private var mLocation: Location? = null
    private val stations = mutableListOf<PickupStationEntity>()
    private val mAdapter = PickupStationGuideAdapter(stations)
    private var mKeyword: String = ""
    private var mPage = 1

    override fun init() {
        rv_guide_list.isVerticalScrollBarEnabled = true
        rv_guide_list.layoutManager = LinearLayoutManager(rv_guide_list.context)
        rv_guide_list.adapter = mAdapter

        ll_location_unavailable.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            LocationUtil.getLocation(requireContext(), true, false)
        }

        mAdapter.loadMore(rv_guide_list).compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                getPickupSite(mPage + 1)
            }


        // The lambda returns true, so every editor action is consumed, but only the search action
        // triggers a query.
        list_search_edittext.editorActions { true }
            .filter { it == EditorInfo.IME_ACTION_SEARCH }
            .doOnNext { SystemUtil.hideSoftInput(list_search_edittext) }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // A search with the same trimmed keyword is ignored, so repeated IME actions do
                // not reload page 1.
                if (mKeyword != list_search_edittext.text.toString().trim()) {
                    mKeyword = list_search_edittext.text.toString().trim()
                    JDAnalytics.trackEvent("pickupstationguide", "SearchInitiationPlaceByPostcodeForAPP_PickupList_click",
                        mapOf("keyword" to mKeyword, "type" to "1", "latitude" to mLocation?.latitude.toString(), "longitude" to mLocation?.longitude.toString()))
                    getPickupSite(1)
                }
            }

        list_search_edittext.textChanges().to(RxUtil.autoDispose(this))
            .subscribe {
                if (it.toString().trim().isNotEmpty()) {
                    list_search_text_clear.visibility = View.VISIBLE
                } else {
                    list_search_text_clear.visibility = View.GONE
                }
            }


        list_search_text_clear.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            list_search_edittext.setText("")
            // Clearing only re-queries when a keyword was in effect. Clearing typed but unsearched
            // text does not fire a request.
            if (mKeyword.isNotEmpty()) {
                mKeyword = ""
                getPickupSite(1)
            }
        }
    }

    private fun getPickupSite(page: Int, subject: PublishSubject<Pair<String, Int>>? = null) {
        (requireContext() as? BaseActivity)?.showLoading()
        // Captured before the request so the pair sent to the subject names the keyword these
        // results were fetched for, even if mKeyword changes while the request is in flight.
        val keyword = mKeyword
        ApiFactory.getInstance().getPagePickupSite(
            GetPagePickupSiteBody(
                latitude = mLocation?.latitude?.toString()?.toBigDecimal(),
                longitude = mLocation?.longitude?.toString()?.toBigDecimal(),
                keyword = keyword,
                distance = mKeyword.isEmpty(),
                page = page
            )
        ).to(RxUtil.autoDispose(requireContext() as LifecycleOwner)).subscribe {
            (requireContext() as? BaseActivity)?.dismissLoading()
            val list = it.data
            // Without data the current list is kept and only load-more is marked failed.
            if (list == null) {
                mAdapter.loadMoreFail()
                return@subscribe
            }
            // Taken from the response, so the next load-more asks for list.page + 1.
            mPage = list.page
            // the first page replaces the list, later pages are appended
            if (list.page == 1) {
                // Only a first page reports to the subject, giving the keyword and the total match
                // count.
                subject?.onNext(Pair(keyword, list.totalElements))
                stations.clear()
                stations.addAll(list.content)
                mAdapter.setNewData(stations)
                // After the list is replaced, this resets the view to the top.
                rv_guide_list.scrollToPosition(0)
                checkData()
            } else {
                stations.addAll(list.content)
            }
            // More pages remain while the total exceeds what is loaded. For example, total 25 with
            // 20 loaded keeps load-more on, and 25 loaded ends it.
            if (list.totalElements > stations.size) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        JDAnalytics.trackEvent("pickupstationguide", "mca_pickup_station_guide_show",
            mapOf(
                "latitude" to mLocation?.latitude.toString(),
                "longitude" to mLocation?.longitude.toString(),
                "type" to "1"
            ))
    }

    fun setAvailable(available: Boolean) {
        if (available) {
            ll_location_unavailable.visibility = View.GONE
            ll_station_list_content.visibility = View.VISIBLE
            // Re-applies the empty or list state for whatever stations are already loaded.
            checkData()
        } else {
            list_tv_error.visibility = View.GONE
            ll_location_unavailable.visibility = View.VISIBLE
            ll_station_list_content.visibility = View.GONE
        }
    }

    private fun checkData() {
        if (stations.isEmpty()) {
            list_tv_error.text = requireContext().getString(R.string.order_pickup_list_search_empty)
            list_tv_error?.visibility = View.VISIBLE
            rv_guide_list?.visibility = View.GONE
        } else {
            list_tv_error?.visibility = View.GONE
            rv_guide_list?.visibility = View.VISIBLE
        }
    }

    fun updateLocation(locationString: String, location: Location) {
        this.mLocation = location
        // A new location restarts paging from page 1.
        getPickupSite(1)
    }
}
