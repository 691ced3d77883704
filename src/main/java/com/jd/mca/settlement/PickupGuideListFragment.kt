/*
 * Shows a searchable, paged list of pickup stations near the user's location, inside a pager.
 * updateLocation stores the location and requests page 1. Search submits, clear-button taps and
 * load-more scrolls also lead to getPickupSite, which sends the location, keyword and page to the
 * API. Results go into the stations list that the adapter shares: page 1 replaces it, later pages
 * append to it, and mPage tracks the last page received. setAvailable switches between that list
 * and a location-unavailable panel.
 */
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
import com.jd.mca.databinding.FragmentPickupGuideListBinding
import com.jd.mca.settlement.adapter.PickupStationGuideAdapter
import com.jd.mca.settlement.model.GetPagePickupSiteBody
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.subjects.PublishSubject

class PickupGuideListFragment: BasePagerFragment(R.layout.fragment_pickup_guide_list) {

    companion object {
        fun newInstance(): PickupGuideListFragment {
            val fragment = PickupGuideListFragment()
            return fragment
        }
    }

    /**
     * Null until updateLocation runs; while null, the request sends null coordinates and analytics
     * report the string "null".
     */
    private var mLocation: Location? = null
    /**
     * This is the same list instance handed to the adapter, so changing it changes what the
     * adapter holds.
     */
    private val stations = mutableListOf<PickupStationEntity>()
    private val mAdapter = PickupStationGuideAdapter(stations)
    /**
     * Last submitted search term, not the live text of the search box.
     */
    private var mKeyword: String = ""
    /**
     * Taken from the server's reply rather than from the page that was requested.
     */
    private var mPage = 1
    /**
     * Binds again on every access and only works while the view exists, because requireView throws
     * otherwise.
     */
    private val binding get() = FragmentPickupGuideListBinding.bind(requireView())

    override fun init() {
        binding.rvGuideList.isVerticalScrollBarEnabled = true
        binding.rvGuideList.layoutManager = LinearLayoutManager(binding.rvGuideList.context)
        binding.rvGuideList.adapter = mAdapter

        // Tapping the unavailable panel asks LocationUtil for the location again.
        binding.llLocationUnavailable.root.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            LocationUtil.getLocation(requireContext(), true, false)
        }

        // Each load-more signal asks for the page after the last one received; after page 3 it
        // requests page 4.
        mAdapter.loadMore(binding.rvGuideList).compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                getPickupSite(mPage + 1)
            }


        // Returning true consumes every editor action; only the search action goes on, and it
        // hides the keyboard first.
        binding.listSearchEdittext.editorActions { true }
            .filter { it == EditorInfo.IME_ACTION_SEARCH }
            .doOnNext { SystemUtil.hideSoftInput(binding.listSearchEdittext) }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The trimmed text is compared with the last keyword, so submitting "abc " after
                // "abc" sends no request.
                if (mKeyword != binding.listSearchEdittext.text.toString().trim()) {
                    mKeyword = binding.listSearchEdittext.text.toString().trim()
                    JDAnalytics.trackEvent("pickupstationguide", "SearchInitiationPlaceByPostcodeForAPP_PickupList_click",
                        mapOf("keyword" to mKeyword, "type" to "1", "latitude" to mLocation?.latitude.toString(), "longitude" to mLocation?.longitude.toString()))
                    // A new keyword starts again from page 1, which replaces the list.
                    getPickupSite(1)
                }
            }

        binding.listSearchEdittext.textChanges().to(RxUtil.autoDispose(this))
            .subscribe {
                // Text made only of spaces counts as empty and hides the clear button.
                if (it.toString().trim().isNotEmpty()) {
                    binding.listSearchTextClear.visibility = View.VISIBLE
                } else {
                    binding.listSearchTextClear.visibility = View.GONE
                }
            }


        binding.listSearchTextClear.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(this)).subscribe {
            binding.listSearchEdittext.setText("")
            // Only reloads if a keyword was active; clearing typed but unsubmitted text just
            // empties the box.
            if (mKeyword.isNotEmpty()) {
                mKeyword = ""
                getPickupSite(1)
            }
        }
    }

    private fun getPickupSite(page: Int, subject: PublishSubject<Pair<String, Int>>? = null) {
        (requireContext() as? BaseActivity<*>)?.showLoading()
        // Captured before the call, so the keyword reported to subject is the one this request
        // used.
        val keyword = mKeyword
        // Coordinates are converted through their string form to BigDecimal; isNeedTop is true
        // only when no keyword is set.
        ApiFactory.getInstance().getPagePickupSite(
            GetPagePickupSiteBody(
                lat = mLocation?.latitude?.toString()?.toBigDecimal(),
                lng = mLocation?.longitude?.toString()?.toBigDecimal(),
                keyword = keyword,
                isNeedTop = mKeyword.isEmpty(),
                page = page
            )
        ).to(RxUtil.autoDispose(requireContext() as LifecycleOwner)).subscribe {
            (requireContext() as? BaseActivity<*>)?.dismissLoading()
            val list = it.data
            // Without data, load-more is marked failed and stations and mPage stay as they were.
            if (list == null) {
                mAdapter.loadMoreFail()
                return@subscribe
            }
            mPage = list.page
            // the first page replaces the list, later pages are appended
            if (list.page == 1) {
                subject?.onNext(Pair(keyword, list.totalElements))
                stations.clear()
                stations.addAll(list.content)
                mAdapter.setNewData(stations)
                binding.rvGuideList.scrollToPosition(0)
                checkData()
            } else {
                stations.addAll(list.content)
            }
            // With totalElements 25 and 20 stations held, more loading stays enabled; once 25 are
            // held, loadMoreEnd stops it.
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
            binding.llLocationUnavailable.root.visibility = View.GONE
            binding.llStationListContent.visibility = View.VISIBLE
            // Shows the empty message again if no stations have loaded yet.
            checkData()
        } else {
            // Hidden so that only the unavailable panel shows in place of the list.
            binding.listTvError.visibility = View.GONE
            binding.llLocationUnavailable.root.visibility = View.VISIBLE
            binding.llStationListContent.visibility = View.GONE
        }
    }

    private fun checkData() {
        // An empty result shows the search-empty message in place of the list.
        if (stations.isEmpty()) {
            binding.listTvError.text = requireContext().getString(R.string.order_pickup_list_search_empty)
            binding.listTvError?.visibility = View.VISIBLE
            binding.rvGuideList?.visibility = View.GONE
        } else {
            binding.listTvError?.visibility = View.GONE
            binding.rvGuideList?.visibility = View.VISIBLE
        }
    }

    fun updateLocation(locationString: String, location: Location) {
        // Set before the reload so that the page 1 request carries the new coordinates.
        this.mLocation = location
        getPickupSite(1)
    }
}
