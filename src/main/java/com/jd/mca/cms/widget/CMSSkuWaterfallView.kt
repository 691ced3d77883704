/*
 * Shows a paged grid of SKUs for one CMS floor and loads more pages from one of two sources,
 * chosen by the floor's name: a recommendation endpoint or the floor-page SKU service. setData
 * runs later through post and captures the floor id, pool id, rid, pvSid and recommend flag once
 * per init cycle. It also seeds the initial SKUs and builds the adapter's tracking params.
 * getMoreSkus reads that captured state to build its request and appends each returned page.
 * Exposure, click and add-to-cart events are reported through the analytics helpers.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ConstructorRecommendParams
import com.jd.mca.cms.CMSUtil
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.HomeFloorPageSkusBody
import com.jd.mca.components.cms.ICmsService
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.waterfall.ITrackEvent
import com.jd.mca.waterfall.SkuWaterfallView
import com.jd.mca.widget.nested.INestedScrollingParentLayout
import io.reactivex.rxjava3.functions.Consumer

class CMSSkuWaterfallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SkuWaterfallView(context, attrs, defStyleAttr, object : ITrackEvent {
        override fun trackViewExposed(data: AggregateSku, position: Int, map: Map<String, Any>) {
            // The innerExportExposedData flag on the sku object limits exposure reporting to once
            // per object, even if the item scrolls into view again.
            if (!data.innerExportExposedData) {
                data.innerExportExposedData = true
                CMSUtil.trackExposureEvent(context, null, null, CMSSkuItemView.buildTrackParams(data, position, map))
            }
        }
    }), INestedScrollingParentLayout, IViewExposedCallback<CMSEntity> {

    // While true, further setData calls leave the captured floor state and track params untouched;
    // only refreshData clears it.
    private var init = false

    // Resolved from the context on first use; the value "index" decides the request body in
    // getMoreSkus, and the value also prefixes the click and add-to-cart event ids.
    private val mPageId by lazy {
        CommonUtil.getPageId(context)
    }

    private var mFloorId = 0L

    private var mSkuPoolId = 0L

    // Recommendation request ids from the floor value; they stay null when absent and are passed
    // as they are to getCommonRecommend.
    private var mRid: String? = null

    private var mPvSid: String? = null

    // True only when the floor name equals APP_RECOMMEND; it selects the recommend branch of
    // getMoreSkus.
    private var isRecommend = false

    override fun getNestedParentView() = this

    // Reports no scrolling view while the view is detached from a window.
    override fun getScrollingView() = if (isAttachedToWindow) this else null

    init {
        this.isNestedScrollingEnabled = false
    }

    // Clears the flag only, so the next setData captures the floor again; it starts no request and
    // keeps the loaded items.
    fun refreshData() {
        init = false
    }

    // Loads page index and appends it. mPage changes only when a response with data arrives, so
    // after a failure it still holds the last loaded page.
    override fun getMoreSkus(index: Int) {
        if (isRecommend) {
            ApiFactory.getInstance().getCommonRecommend(index, mRid, mPvSid)
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe(Consumer {
                    // A response without data counts as a load failure, not as the end of the
                    // list.
                    it.data?.run {
                        mPage = index
                        // When podID is present, each item gets this page's recommendation params,
                        // which trackItemClick later reads.
                        val data: List<AggregateSku>? = this.pageList?.map { p ->
                            if (!this.podID.isNullOrEmpty()) {
                                p.skuItemVMParams = ConstructorRecommendParams(
                                    this.resultID,
                                    this.podID,
                                    this.strategyID,
                                    this.sectionName,
                                    this.variationID,
                                    this.totalNum,
                                    this.page,
                                    this.pageSize
                                )
                            }
                            p
                        }
                        // mTotalSkus also keeps invalid items, so its size, which is sent as the
                        // view count, can exceed what the adapter shows.
                        data?.let { list ->
                            mTotalSkus.addAll(list)
                        }
                        if (data != null) {
                            stopRecyclerView()
                            mAdapter.addData(data.filter { d -> !d.invalid })
                            if (!this.podID.isNullOrEmpty()) {
                                ConstructorUtil.trackRecommendView(
                                    this.podID,
                                    mTotalSkus.size,
                                    this.page,
                                    this.totalNum,
                                    this.resultID,
                                    this.sectionName
                                )
                            }
                        }
                        // The end is decided on the unfiltered page: a page of 10 items that are
                        // all invalid adds nothing to the adapter but still reports
                        // loadMoreComplete.
                        if (data.isNullOrEmpty()) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                    } ?: run {
                        mAdapter.loadMoreFail()
                    }
                }, Consumer {
                    mAdapter.loadMoreFail()
                })
        } else {
            val service = ApiFactory.getInstance().getService(ICmsService::class.java)
            // The home page omits the sku pool; other pages send mSkuPoolId, which is 0 when the
            // floor had none.
            val body = if (mPageId == "index") {
                HomeFloorPageSkusBody(mFloorId, index)
            } else {
                HomeFloorPageSkusBody(mFloorId, index, mSkuPoolId)
            }
            service.getHomeFloorPageSkus(body)
                .compose(RxUtil.getSchedulerComposer())
                .compose(ApiFactory.getInstance().resultComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe(Consumer { response ->
                    response.data?.data?.let {
                        mPage = index
                        // Only valid items reach the adapter, while the whole page goes into
                        // mTotalSkus.
                        val list = it.pageList?.filter { p ->
                            !p.invalid
                        }
                        it.pageList?.let {
                            mTotalSkus.addAll(
                                it
                            )
                        }
                        list?.let {
                            stopRecyclerView()
                            mAdapter.addData(it)
                        }
                        // As in the recommend branch, end versus complete depends on the
                        // unfiltered page list.
                        if (it.pageList.isNullOrEmpty()) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                    } ?: run {
                        mAdapter.loadMoreFail()
                    }
                }, Consumer {
                    mAdapter.loadMoreFail()
                })
        }
    }

    // The event id is built from the page id, so the home page and other pages report under
    // different ids.
    override fun trackItemClick(map: Map<String, Any>) {
        JDAnalytics.trackEvent(
            mPageId,
            CMSUtil.buildClickEventId(pageId = mPageId),
            CMSUtil.buildEventParam(map)
        )
    }

    // Recommendation clicks are sent only for SKUs whose skuItemVMParams carry a non-empty podID;
    // other SKUs are ignored here.
    override fun trackItemClick(sku: AggregateSku, position: Int) {
        sku.skuItemVMParams?.run {
            if (!podID.isNullOrEmpty()) {
                ConstructorUtil.trackRecommendClick(
                    podID!!,
                    strategyID,
                    sku.skuId.toString(),
                    variationID,
                    sectionName,
                    resultID,
                    pageSize,
                    page,
                    totalNum,
                    position
                )
            }
        }
    }

    override fun trackAddToCart(map: Map<String, Any>) {
        JDAnalytics.trackEvent(
            mPageId,
            CMSUtil.buildAddCartEventId(pageId = mPageId),
            CMSUtil.buildEventParam(map)
        )
    }

    // The work is deferred with post. On the first call after creation or refreshData, it captures
    // the floor identity and recommend mode, seeds the initial SKUs and sets the adapter's
    // tracking params; activitySearchCode is sent as keyword.
    fun setData(
        data: CMSEntity,
        mActivityID: String = "",
        showStock: Boolean = false,
        activitySearchCode: String
    ) {

        post {
            if (!init) {
                mFloorId = data.id
                // When the value or its pool is missing, the pool id becomes 0, which non-home
                // requests then send.
                mSkuPoolId = data.value?.skuPool ?: 0
                mRid = data.value?.rid
                mPvSid = data.value?.pvSid
                isRecommend = data.floorName == "APP_RECOMMEND"

                // Without an initial sku list nothing is seeded, but getMoreSkus still uses the
                // captured floor.
                if (data.value?.skus != null) {
                    setInitialData(
                        data.value!!.skus!!,
                        data.showPromotion == 1,
                        showStock,
                    )
                }
                // In tracking, rid and pv_sid fall back to "-100", while mRid and mPvSid stay null
                // for requests.
                mAdapter.trackParams = (
                    mapOf(
                        Pair("moduleID", data.name),
                        Pair("floorNameSelfSet", data.floorName.orEmpty()),
                        Pair("floorNumber", data.innerIndex.toString()),
                        Pair("activeID", mActivityID),
                        Pair("activeName", ""),
                        Pair("floorId", mFloorId.toString()),
                        Pair("abTest", data.value?.abTest.orEmpty()),
                        Pair("rid", data.value?.rid ?: "-100"),
                        Pair("pv_sid", data.value?.pvSid ?: "-100"),
                        Pair("abPolicy", data.value?.abPolicy.orEmpty()),
                        Pair("keyword", activitySearchCode)
                    )
                )
            }
            // Set even when the block was skipped, so the flag stays true until refreshData.
            init = true
        }
    }

    // Passed unchanged to the exposure scan as the viewport bottom; it stays 0 until set from
    // outside.
    var viewPortBottom = 0

    override fun onViewExposed(data: CMSEntity?, position: Int) {
        // The data argument is ignored. Visible rows are scanned only after the adapter reports
        // that page scrolling has finished, and each index is mapped to its adapter item.
        if (mAdapter.isPageScrollFinished) {
            IViewExposedCallback.doExposedViewsOfRecyclerView(
                this,
                viewPortBottom
            ) { index ->
                mAdapter.getItem(index)
            }
        }
    }

}
