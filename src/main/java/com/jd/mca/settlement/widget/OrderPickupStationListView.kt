/*
 * Shows a paged, searchable list of pickup stations and reports the user's choices through
 * subjects. A fetch runs only once both a calendar request (setCalendarReq) and an origin
 * (updateStartPoint) are set. A new keyword, origin, calendar or filter reloads page 1, and the
 * adapter's load-more callback asks for mPage + 1. A page-1 response replaces the shared stations
 * list, while later pages append to it. A station-time choice goes out on onStationSelect and the
 * back button on onBackMap. resetData clears all query state, and a change of the pre-sale flag
 * triggers it.
 */
package com.jd.mca.settlement.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.widget.editorActions
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.OrderPickupStationListViewBinding
import com.jd.mca.settlement.adapter.ListOrderPickupStationAdapter
import com.jd.mca.settlement.model.GetPagePickupSiteBody
import com.jd.mca.settlement.model.PickupCalendarBody
import com.jd.mca.settlement.model.PickupOriginEntity
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.settlement.popup.OrderTextPopupWindow
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderPickupStationListView : LinearLayout {

    /**
     * A change resets all query state through setIsPreSale. setCalendarReq ignores any calendar
     * whose pre-sale flag differs from this one, and the flag is also sent with the search
     * analytics event.
     */
    private var isPreSale = false

    private val selectPickStationSubject: PublishSubject<PickupStationEntity> = PublishSubject.create()
    private val backMapSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Emits a first-page request body, built without the week and period filters, each time page 1
     * is requested and before the network call starts. Exposed through onUpdateRequestBody.
     */
    private val updateRequestBodySubject: PublishSubject<GetPagePickupSiteBody> = PublishSubject.create()

    private var mOriginInfo: PickupOriginEntity? = null
    private var mCalendarReq: PickupCalendarBody? = null
    /**
     * Current search text. Whether it is empty is also sent as a separate boolean in every request
     * body.
     */
    private var mKeyword = ""
    private var weekFilters = listOf<String>()
    private var timeFilters = listOf<String>()

    /**
     * Holds the page number returned by the server, not the one requested, so load more asks for
     * the page after the last one received.
     */
    private var mPage = 1

    private val orderTextPopupWindow: OrderTextPopupWindow by lazy {
        OrderTextPopupWindow(context)
    }

    /**
     * The adapter shows this list. A page-1 response swaps in a new list and passes it to
     * setNewData, so later pages append to the same list the adapter holds.
     */
    private var stations = mutableListOf<PickupStationEntity>()

    val pickupStationAdapter: ListOrderPickupStationAdapter by lazy {
        ListOrderPickupStationAdapter(stations).apply {
            // The context must be a LifecycleOwner or this cast throws. Only
            // ChoosePickupStationTime actions are forwarded to onStationSelect.
            onPickupStationClicks().to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    when (it.first) {
                        OrderPickupStationFlowView.PickupStationItemAction.ChoosePickupStationTime -> {
                            selectPickStationSubject.onNext(it.second)
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    /**
     * Property initializers run before the constructor body, so the binding is already inflated
     * and attached when the subscriptions below use it.
     */
    private val viewBinding: OrderPickupStationListViewBinding =
        OrderPickupStationListViewBinding.inflate(LayoutInflater.from(context), this, true)


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Queued to run later. It pushes the filter container down by the status bar height so it
        // sits below the status bar.
        post {
            //绑定页面属性
            viewBinding.layoutFilter.updateLayoutParams<RelativeLayout.LayoutParams> {
                topMargin = SystemUtil.getStatusBarHeight(context)
            }
        }
        val mRecyclerView = viewBinding.pickupRecyclerView
        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL, false
            )
            adapter = pickupStationAdapter
        }
        //今日发车提示
        pickupStationAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .filter { it.view.id == R.id.pickup_station_today_tips }
            .subscribe {
                val position = it.position
                // Guards against a click position past the end of the current data. In that case
                // station is null and the analytics values become the text "null".
                val station =
                    if (pickupStationAdapter.data.size > position) pickupStationAdapter.data[position] else null
                //弹框提示
                JDAnalytics.trackEvent(
                    "settle",
                    "mca_settlement_pickup_Click_pickuptoday",
                    mapOf(
                        "pickupId" to station?.siteCode,
                        "isavailable" to if (station?.available == true) "1" else "2",
                        "positionNum" to position.toString(),
                        "latitude" to station?.lat.toString(),
                        "longitude" to station?.lng.toString(),
                    )
                )
                orderTextPopupWindow.setPickupTodayTip()
                orderTextPopupWindow.show(mRecyclerView)
            }
        //加载更多
        pickupStationAdapter.loadMore(mRecyclerView)
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Fetches the page after the last one received; for example, with mPage at 2 this
                // requests page 3.
                getPickupSite(mPage + 1)
            }
        viewBinding.selfPickupTitleBar.setTitle(context.getString(R.string.pickup_station_title_list))
        viewBinding.selfPickupTitleBar.setBackClick { backMapSubject.onNext(Unit) }
        //事件
        viewBinding.editSearch.editorActions { true }
            .filter { it == EditorInfo.IME_ACTION_SEARCH }
            .doOnNext {
                SystemUtil.hideSoftInput(viewBinding.editSearch)
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Only a trimmed keyword that differs from the current one starts a search, so
                // pressing search again with the same text does nothing.
                if (mKeyword != viewBinding.editSearch.text.toString().trim()) {
                    mKeyword = viewBinding.editSearch.text.toString().trim()
                    // A separate subject per search, so the analytics event carries this search's
                    // keyword and total count. It fires only when a page-1 response for this
                    // request arrives.
                    val editSearchSubject = PublishSubject.create<Pair<String, Int>>()
                    editSearchSubject.to(RxUtil.autoDispose(context as LifecycleOwner))
                        .subscribe {
                            JDAnalytics.trackEvent(
                                "settle",
                                "SearchInitiationPlaceByPostcodeForAPP_PickupList_click",
                                mapOf(
                                    "keyword" to it.first,
                                    "result_num" to it.second.toString(),
                                    "is_presale" to if (isPreSale) "1" else "0",
                                    "type" to "1"
                                )
                            )
                        }
                    getPickupSite(1, editSearchSubject)
                }
            }
    }


    val keyword: String
        get() {
            return mKeyword
        }

    fun resetData() {
        //清空数据
        mPage = 1
        mKeyword = ""
        mOriginInfo = null
        mCalendarReq = null
        weekFilters = listOf()
        timeFilters = listOf()
        viewBinding.pickupRecyclerView.stopScroll()
        stations.clear()
        pickupStationAdapter.notifyDataSetChanged()
    }


    fun changeKeyword(text: String) {
        // An unchanged keyword is ignored. Otherwise the search box is filled and page 1 reloads
        // directly, without the search-analytics event.
        if (mKeyword == text) return
        mKeyword = text
        viewBinding.editSearch.setText(mKeyword)
        getPickupSite(1)
    }

    fun setIsPreSale(preSale: Boolean) {
        // Resets only on a real change of the flag, and the new flag is stored after the reset.
        if (isPreSale != preSale) {
            //重置所有参数
            resetData()
        }
        isPreSale = preSale
    }

    fun onStationSelect(): PublishSubject<PickupStationEntity> {
        return selectPickStationSubject
    }

    fun onBackMap(): PublishSubject<Unit> {
        return backMapSubject
    }

    fun setLastSiteCode(code: String) {
        pickupStationAdapter.currPositionCode = code
    }

    fun updateStartPoint(startPoint: PickupOriginEntity?) {
        // Equality check, so the same origin does not refetch. A null origin is stored, but
        // getPickupSite then returns without fetching.
        if (mOriginInfo == startPoint) return
        mOriginInfo = startPoint
        getPickupSite(1)
    }

    fun filterStation(filters: Pair<List<String>, List<String>>) {
        // The first list is the week filters and the second is the time-period filters. Both are
        // sent only with the real request, not with the body emitted on onUpdateRequestBody.
        weekFilters = filters.first
        timeFilters = filters.second
        getPickupSite(1)
    }

    fun setError(msg: String?) {
        // A null or empty message leaves the view as it is. Otherwise the error text replaces the
        // list until a non-empty page 1 arrives.
        if (msg.isNullOrEmpty()) return

        viewBinding.tvError.isVisible = true
        viewBinding.tvError.text = msg
        viewBinding.pickupRecyclerView.isVisible = false
    }

    fun setCalendarReq(calendarReq: PickupCalendarBody, preSale: Boolean) {
        // Ignored when the calendar is unchanged or its pre-sale flag differs from the view's, so
        // setIsPreSale must be called first for a new flag to take effect.
        if (mCalendarReq == calendarReq || isPreSale != preSale) return
        mCalendarReq = calendarReq
        getPickupSite(1)
    }

    @SuppressLint("CheckResult")
    private fun getPickupSite(
        page: Int,
        editSearchSubject: PublishSubject<Pair<String, Int>>? = null
    ) {
        // Both the calendar and the origin are required; if either is missing, nothing is loaded
        // and no loading indicator is shown.
        val req = mCalendarReq ?: return
        val origin = mOriginInfo ?: return
        (context as? BaseActivity<*>)?.showLoading()
        // The keyword is captured now, so the analytics event reports the keyword this request was
        // made with even if mKeyword changes before the response arrives.
        val keyword = mKeyword
        if (page == 1) {
            updateRequestBodySubject.onNext(
                GetPagePickupSiteBody(
                    req, origin.lat, origin.lng, keyword, mKeyword.isEmpty(),
                    page = page,
                )
            )
        }
        ApiFactory.getInstance().getPagePickupSite(
            GetPagePickupSiteBody(
                req, origin.lat, origin.lng, keyword, mKeyword.isEmpty(),
                weekFilters = weekFilters,
                periodFilters = timeFilters,
                page = page,
            )
        ).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { entity ->
                (context as? BaseActivity<*>)?.dismissLoading()
                try {
                    //检查数据正确性
                    entity.data?.let {
                        // Page 1 is handled from the response's page field, so the server decides
                        // whether the list is replaced or appended to.
                        mPage = it.page
                        if (it.page == 1) {
                            editSearchSubject?.onNext(keyword to it.totalElements)
                            stations = it.content.toMutableList()
                            pickupStationAdapter.setNewData(stations)
                            // An empty first page shows the search-empty message in place of the
                            // list.
                            if (stations.isEmpty()) {
                                setError(context.getString(R.string.order_pickup_list_search_empty))
                            } else {
                                viewBinding.tvError.isVisible = false
                                viewBinding.pickupRecyclerView.isVisible = true
                            }
                        } else {
                            stations.addAll(it.content)
                            pickupStationAdapter.notifyDataSetChanged()
                        }
                        // More pages remain while the server's total exceeds the stations held.
                        // For example, a total of 25 with 20 loaded calls loadMoreComplete, and a
                        // total of 20 calls loadMoreEnd. A response with null data calls
                        // loadMoreFail.
                        if (it.totalElements > stations.size) {
                            pickupStationAdapter.loadMoreComplete()
                        } else {
                            pickupStationAdapter.loadMoreEnd()
                        }
                    } ?: pickupStationAdapter.loadMoreFail()
                } catch (e: Exception) {
                }
            }
    }

    fun addFilterView(view: OrderPickupFilterView) {
        // A view can have only one parent, so it is removed from any former parent before being
        // added here.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }

        viewBinding.layoutFilter.addView(
            view,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        )

        // Hides the filter view's own label while it is placed in this list's filter bar.
        view.findViewById<TextView>(R.id.tv_filter).isVisible = false
    }

    fun removeFilterView() {
        // Removes every child of the filter container, including any that were not added through
        // addFilterView.
        viewBinding.layoutFilter.removeAllViews()
    }

    fun onUpdateRequestBody(): PublishSubject<GetPagePickupSiteBody> {
        return updateRequestBodySubject
    }
}
