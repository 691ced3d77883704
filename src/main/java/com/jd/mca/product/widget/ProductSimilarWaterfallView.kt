/*
 * Shows similar products in a SKU waterfall list that reports its own analytics. Exposure goes
 * through the ITrackEvent passed to the superclass, which reports each SKU object once by setting
 * a flag on it. setData loads the items, adds origin SKU, rid and pv_sid to the adapter's track
 * params, and disables paging. Clicks and add-to-cart are reported under goodsdetail events.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.util.AttributeSet
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.cms.widget.CMSSkuItemView
import com.jd.mca.home.base.IViewExposedCallback
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.waterfall.ITrackEvent
import com.jd.mca.waterfall.SkuWaterfallView

class ProductSimilarWaterfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SkuWaterfallView(
    context,
    attrs,
    defStyleAttr,
    object : ITrackEvent {
        override fun trackViewExposed(
            data: AggregateSku,
            position: Int,
            map: Map<String, Any>,
        ) {
            // The flag lives on the SKU object itself, so the same object passed in again is never
            // reported twice.
            if (data.innerExportExposedData) return
            data.innerExportExposedData = true
            JDAnalytics.trackEvent(
                "goodsdetail",
                "goodsdetail_Exposure_similar_goods",
                CMSSkuItemView.buildTrackParams(data, position, map)
            )
        }
    },
    false
), IViewExposedCallback<AggregateSku> {

    // Passed to the exposure check; it stays 0 unless the owner sets it.
    var viewPortBottom = 0

    override fun onViewExposed(data: AggregateSku?, position: Int) {
        // No exposure is checked until the adapter reports the page scroll finished. Exposed
        // positions are mapped back to items through mAdapter.getItem.
        if (!mAdapter.isPageScrollFinished) return
        IViewExposedCallback.doExposedViewsOfRecyclerView(this, viewPortBottom) {
            mAdapter.getItem(it)
        }
    }

    override fun getMoreSkus(index: Int) {
        //load more is disabled for similar products
    }

    fun setData(data: List<AggregateSku>, originSkuId: Long?, rid: String?, pvSid: String?) {
        setInitialData(data, true, true)
        // Copies the existing params so earlier entries are kept. A null originSkuId becomes the
        // string "null", while a null rid or pvSid becomes "". Example: 123 becomes "123".
        val track = mAdapter.trackParams.toMutableMap()
        track["originskuId"] = originSkuId.toString()
        track["rid"] = rid.orEmpty()
        track["pv_sid"] = pvSid.orEmpty()
        mAdapter.trackParams = track
        mAdapter.setEnableLoadMore(false)
    }

    override fun trackItemClick(sku: AggregateSku, position: Int) {
        // Nothing is reported without skuItemVMParams or with a null or empty podID; this check is
        // what the podID!! below relies on.
        val skuItemVMParams = sku.skuItemVMParams ?: return
        if (skuItemVMParams.podID.isNullOrEmpty()) return
        ConstructorUtil.trackRecommendClick(
            skuItemVMParams.podID!!,
            skuItemVMParams.strategyID,
            sku.skuId.toString(),
            skuItemVMParams.variationID,
            skuItemVMParams.sectionName,
            skuItemVMParams.resultID,
            skuItemVMParams.pageSize,
            skuItemVMParams.page,
            skuItemVMParams.totalNum,
            position
        )
    }

    override fun trackItemClick(map: Map<String, Any>) {
        JDAnalytics.trackEvent(
            "goodsdetail",
            "goodsdetail_Click_similar_goods",
            map
        )
    }

    override fun trackAddToCart(map: Map<String, Any>) {
        JDAnalytics.trackEvent(
            "goodsdetail",
            "goodsdetail_Click_similar_addtocart",
            map
        )
    }
}
