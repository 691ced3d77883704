/*
 * Shows recommended SKUs on the search page by extending SkuWaterfallView with its own exposure
 * tracker and search-specific analytics. setData saves the keyword, loads the list, attaches
 * search tracking fields to the adapter and turns load-more off. getMoreSkus also keeps load-more
 * off, so the list never pages. Clicks and add-to-cart events go to JDAnalytics, and clicks that
 * carry a podID also go to ConstructorUtil. onViewExposed scans the visible rows only after the
 * adapter reports that page scrolling has finished.
 */
package com.jd.mca.search.widget

import android.content.Context
import android.util.AttributeSet
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.cms.widget.CMSSkuItemView
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.waterfall.ITrackEvent
import com.jd.mca.waterfall.SkuWaterfallView

class SearchRecommendWaterfallView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SkuWaterfallView(context, attrs, defStyleAttr, object : ITrackEvent {
    override fun trackViewExposed(data: AggregateSku, position: Int, map: Map<String, Any>) {
        // Report each sku's exposure only once
        if (!data.innerExportExposedData) {
            // The flag is set before the event is sent, so repeated exposure callbacks for the
            // same object never report it again.
            data.innerExportExposedData = true
            JDAnalytics.trackEvent(
                    "searchgoodslist",
                    "mca_recommend_Exposure_goods",
                    CMSSkuItemView.buildTrackParams(data, position, map)
            )
        }
    }
}, false), IViewExposedCallback<AggregateSku> {
    var mKeyword = ""

    fun setData(data: List<AggregateSku>, keyword: String, phraseKeyword: String, abPolicy: String, rid: String?, pvSid: String?) {
        mKeyword = keyword
        setInitialData(data, true)

        // "relate" is "1" only when phraseKeyword is non-empty, and a null rid or pvSid is sent as
        // "-100".
        mAdapter.trackParams = (
                mapOf("keywords" to mKeyword,
                        "relatekeywords" to phraseKeyword,
                        "relate" to if (phraseKeyword.isEmpty()) "0" else "1",
                        "source" to "1000",
                        "abPolicy" to abPolicy,
                        "rid" to (rid ?: "-100"),
                        "pv_sid" to (pvSid ?: "-100")
                )
        )
        // Load-more is switched off after every data set, so loading new data never starts paging.
        mAdapter.setEnableLoadMore(false)
    }

    private fun setLoadMoreEnable(enable: Boolean) {
        mAdapter.setEnableLoadMore(enable)
        // Clearing the footers also removes any load-more footer left from an earlier state.
        mAdapter.removeAllFooterView()
    }

    override fun trackItemClick(map: Map<String, Any>) {
        JDAnalytics.trackEvent("searchgoodslist", "mca_recommend_Click_goods", map)
    }

    override fun trackItemClick(sku: AggregateSku, position: Int) {
        // Returns without tracking when skuItemVMParams is missing or podID is null or empty.
        val skuItemVM = sku.skuItemVMParams ?: return
        val recommendId = skuItemVM.podID
        if (recommendId.isNullOrEmpty()) return

        ConstructorUtil.trackRecommendClick(
                recommendId,
                skuItemVM.strategyID,
                "${sku.skuId}",
                skuItemVM.variationID,
                skuItemVM.sectionName,
                skuItemVM.resultID,
                skuItemVM.pageSize,
                skuItemVM.page,
                skuItemVM.totalNum,
                position
        )
    }

    override fun trackAddToCart(map: Map<String, Any>) {
        JDAnalytics.trackEvent("searchgoodslist", "mca_recommend_Click_addtocart", map)
    }

    override fun getMoreSkus(index: Int) {
        setLoadMoreEnable(false)
    }

    // Passed as the lower bound to the exposure scan, and it stays 0 until a caller sets it.
    var viewPortBottom: Int = 0

    override fun onViewExposed(data: AggregateSku?, position: Int) {
        // The scan looks rows up by index and ignores the data and position arguments.
        if (mAdapter.isPageScrollFinished) {
            IViewExposedCallback.doExposedViewsOfRecyclerView(this, viewPortBottom) { index -> mAdapter.getItem(index) }
        }
    }
}
