/*
 * Shows the product landing page's recommended SKUs as a paged waterfall grid built on
 * SkuWaterfallView, with a one-time exposure tracker passed to the parent constructor. setData
 * fills the first items and extends the adapter's tracking parameters, and getMoreSkus appends
 * later pages fetched from the common recommendation API. Click and add-to-cart hooks send events
 * to JDAnalytics, and clicks also go to ConstructorUtil when the SKU carries a pod ID. Exposure
 * reporting in onViewExposed waits until the adapter reports page scrolling finished and uses
 * viewPortBottom as the visible edge. The context must be a LifecycleOwner, because the request is
 * auto-disposed on it.
 */
package com.jd.mca.landing.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ConstructorRecommendParams
import com.jd.mca.api.entity.LandingModuleEntity
import com.jd.mca.api.entity.LandingModuleInfo
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.RxUtil
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.waterfall.ITrackEvent
import com.jd.mca.waterfall.SkuWaterfallView
import com.jd.mca.widget.nested.INestedScrollingParentLayout

class LandingPageRecommendWaterfallView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SkuWaterfallView(context, attrs, defStyleAttr, object : ITrackEvent {
    override fun trackViewExposed(data: AggregateSku, position: Int, map: Map<String, Any>) {
        // The flag is set before tracking, so a later exposure call for the same SKU object sends
        // nothing.
        if (!data.innerExportExposedData) {
            data.innerExportExposedData = true

            // Copies the incoming map so the caller's tracking map is left unchanged.
            val taskProtocol = map.toMutableMap()
            taskProtocol["skuName"] = data.skuName
            taskProtocol["skuID"] = data.skuId.toString()
            taskProtocol["positionNumber"] = position.toString()
            JDAnalytics.trackEvent("skulandingpage", "skulandingpage_floorExposure", taskProtocol)
        }
    }
}, false), INestedScrollingParentLayout, IViewExposedCallback<LandingModuleEntity> {

    // Bottom edge used by the exposure check in onViewExposed; it stays 0 until the host assigns
    // it.
    var viewPortBottom: Int = 0

    init {
        isNestedScrollingEnabled = false
    }

    // mPage is updated only when the response has data, so a failed page leaves the previous page
    // number in place.
    override fun getMoreSkus(index: Int) {
        ApiFactory.getInstance()
            .getCommonRecommend(index)
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context = context as LifecycleOwner))
            .subscribe {
                it.data?.let { rec ->
                    mPage = index
                    // When podID is non-empty, every SKU in the page is tagged with the response's
                    // recommendation parameters, which trackItemClick reads later.
                    rec.pageList?.map { sku ->
                        if (rec.podID.isNullOrEmpty().not()) {
                            sku.skuItemVMParams = ConstructorRecommendParams(rec.resultID, rec.podID, rec.strategyID, rec.sectionName, rec.variationID, rec.totalNum, rec.page, rec.pageSize)
                        }
                        sku
                    }?.let {
                        mTotalSkus.addAll(it)
                    }
                    // All SKUs go into mTotalSkus, but only valid ones reach the adapter; for a
                    // page of 10 with 2 invalid, mTotalSkus grows by 10 and the adapter by 8.
                    rec.pageList?.filter { it.invalid.not() }?.let { goods ->
                        stopRecyclerView()
                        mAdapter.addData(goods)
                        if (rec.podID.isNullOrEmpty().not()) {
                            // The count reported here is the running mTotalSkus size, invalid SKUs
                            // included.
                            ConstructorUtil.trackRecommendView(rec.podID, mTotalSkus.size, rec.page, rec.totalNum, rec.resultID, rec.sectionName)
                        }
                    }
                    // A null or empty page list ends load-more, and null response data marks the
                    // load as failed.
                    if (rec.pageList.isNullOrEmpty().not()) {
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                } ?: mAdapter.loadMoreFail()
            }
    }

    // A null skuList leaves the list untouched, but the tracking parameters are still updated.
    fun setData(landingInfo: LandingModuleInfo, mainSkuId: Long, abTest : String) {
        landingInfo.skuList?.let {
            setInitialData(it, true, true)
        }
        // Builds a new map from a copy and assigns it back, adding the main SKU, the A/B value and
        // the module ID.
        val params = mAdapter.trackParams.toMutableMap()
        params["mainSkuID"] = mainSkuId.toString()
        params["abTest10"] = abTest
        params["moduleID"] = "waterFallsModule"
        mAdapter.trackParams = params
    }

    override fun trackItemClick(map: Map<String, Any>) {
        JDAnalytics.trackEvent("skulandingpage", "skulandingpage_Click_module", map)
    }

    override fun trackItemClick(sku: AggregateSku, position: Int) {
        // Does nothing for SKUs without skuItemVMParams or with an empty podID.
        sku.skuItemVMParams?.apply {
            if (podID.isNullOrEmpty().not()) {
                ConstructorUtil.trackRecommendClick(podID!!, strategyID, sku.skuId.toString(), variationID, sectionName, resultID, pageSize, page, totalNum, position)
            }
        }
    }

    override fun trackAddToCart(map: Map<String, Any>) {
        JDAnalytics.trackEvent("skulandingpage", "skulandingpage_Click_addtocart", map)
    }

    override fun getNestedParentView() = this

    // Offers itself as the scrolling view only while attached to a window.
    override fun getScrollingView() = if (isAttachedToWindow) this else null

    override fun onViewExposed(data: LandingModuleEntity?, position: Int) {
        if (mAdapter.isPageScrollFinished) {
            // Each exposed adapter item is cast to AggregateSku before it is passed to the
            // exposure callback.
            IViewExposedCallback.doExposedViewsOfRecyclerView(this, viewPortBottom) {
                mAdapter.getItem(it) as AggregateSku
            }
        }
    }
}
